/*
 * RxJava Function that applies function1 to each value through FunctionInvoker.invokeWithChecks
 * and casts the result by kind: 0 expects ECouponDetail and every other kind expects ApiResult.
 */
package app.rx;

import com.nineyi.data.model.ecoupon.ECouponDetail;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import results.ApiResult;

import kotlin.jvm.functions.Function1;

public final class ECouponDetailMapper implements Function {
  public final int kind;

  public final Function1 function1;

  public ECouponDetailMapper(Function1 function1, int kind) {
    this.kind = kind;
    this.function1 = function1;
  }

  @Override public final Object apply(Object value) {
    // The result must be an instance of the type that kind selects, or ClassCastException is
    // thrown; kinds 1 and 5 both select ApiResult.
    switch (this.kind) {
      default: return (ApiResult) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
      case 0: return (ECouponDetail) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
    }
  }
}
