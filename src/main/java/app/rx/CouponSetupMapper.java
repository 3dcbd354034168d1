/*
 * RxJava Function that runs a CouponSetupRepo, held as a Kotlin Function1, on each value through
 * FunctionInvoker.invokeWithChecks and returns the typed setup data.
 */
package app.rx;

import com.nineyi.data.model.ecoupon.MemberCouponSetupReturnData;

import com.nineyi.module.coupon.service.CouponSetupRepo;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class CouponSetupMapper implements Function {
  public final Function1 function1;

  /**
   * Storing the argument in a Function1 field compiles only because CouponSetupRepo is a Function1
   * subtype.
   */
  public CouponSetupMapper(CouponSetupRepo function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not MemberCouponSetupReturnData throws
   * ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (MemberCouponSetupReturnData) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
