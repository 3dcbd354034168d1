/*
 * RxJava Function that runs a VipSettingsFunction, held as a Kotlin Function1, on each value
 * through FunctionInvoker.invokeWithChecks and returns the typed VIP display settings.
 */
package app.rx;

import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class VipSettingsMapper implements Function {
  public final Function1 function1;

  /**
   * The field assignment compiles only because VipSettingsFunction is a Function1 subtype.
   */
  public VipSettingsMapper(VipSettingsFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; a result that is not VIPMemberDisplaySettingsData throws
   * ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (VIPMemberDisplaySettingsData) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
