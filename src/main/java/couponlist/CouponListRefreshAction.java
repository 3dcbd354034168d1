/*
 * Kotlin no-argument callback that asks the screen's controller to refresh and returns Unit, as
 * Function0 requires.
 */
package couponlist;

import kotlin.jvm.functions.Function0;

import com.nineyi.module.coupon.ui.list.CouponListScreen;

import kotlin.Unit;

public final class CouponListRefreshAction implements Function0 {

    public final CouponListScreen fragment;

    public CouponListRefreshAction(CouponListScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.controller.refresh();
        return Unit.INSTANCE;
    }
}
