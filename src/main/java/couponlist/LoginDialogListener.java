/*
 * Dialog click handler that takes the coupon it was built with, whatever button was pressed; it
 * does not check login again.
 */
package couponlist;

import android.content.DialogInterface;

import com.nineyi.module.coupon.ui.list.CouponListScreen;

import couponmodel.Coupon;

public final class LoginDialogListener implements DialogInterface.OnClickListener {

    public final CouponListScreen fragment;

    public final Coupon coupon;

    public LoginDialogListener(CouponListScreen fragment, Coupon coupon) {
        this.fragment = fragment;
        this.coupon = coupon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.controller.takeCoupon(coupon);
    }
}
