/*
 * RxJava Function that applies function1 to each value through FunctionInvoker.invokeWithChecks;
 * kind 0 casts the result to MemberInfo and every other kind casts it to ApiResult.
 */
package app.rx;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import results.ApiResult;

import com.nineyi.data.model.brivanor.MemberInfo;

import kotlin.jvm.functions.Function1;

public final class MemberMapper implements Function {
  public final int kind;

  public final Function1 function1;

  public MemberMapper(Function1 function1, int kind) {
    this.kind = kind;
    this.function1 = function1;
  }

  @Override public final Object apply(Object value) {
    // The result must be an instance of the type that kind selects, or ClassCastException is
    // thrown; kinds 1 and 7 both select ApiResult.
    switch (this.kind) {
      default: return (ApiResult) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
      case 0: return (MemberInfo) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
    }
  }
}
