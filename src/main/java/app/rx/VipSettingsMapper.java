package app.rx;

import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class VipSettingsMapper implements Function {
  public final Function1 function1;

  public VipSettingsMapper(VipSettingsFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes p0 to function1; a result that is not VIPMemberDisplaySettingsData throws
   * ClassCastException.
   */
  @Override public final Object apply(Object p0) {
    return (VIPMemberDisplaySettingsData) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", p0, "p0", p0);
  }
}
