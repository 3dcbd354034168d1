/*
 * Take-coupon callback that checks login first: a logged-in user takes the coupon at once, while
 * anyone else sees a login dialog.
 */
package couponlist;

import com.nineyi.module.coupon.ui.list.CouponListScreen;

import couponres.DetailStringResources;

import couponmodel.Coupon;

import dialog.DialogHelper;

import coupontake.CouponTakeCallback;

public final class CouponTakeListener implements CouponTakeCallback {

    public final CouponListScreen fragment;

    public CouponTakeListener(CouponListScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTake(Coupon item) {
        if (!fragment.controller.isLoggedIn()) {
            // The dialog's listener calls takeCoupon with the same item when clicked.
            DialogHelper.showDialog(fragment.getContext(),
                fragment.getContext().getString(DetailStringResources.coupon_take_login_dialog_message),
                new LoginDialogListener(fragment, item));
        } else {
            fragment.controller.takeCoupon(item);
        }
    }
}
