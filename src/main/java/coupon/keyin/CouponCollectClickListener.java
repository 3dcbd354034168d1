/*
 * Positive-button handler for the alert built in CouponKeyinView: on click it hands the stored
 * coupon code to that view's presenter for collection.
 */
package coupon.keyin;

import android.content.DialogInterface;

public final class CouponCollectClickListener implements DialogInterface.OnClickListener {
    public final String couponCode;
    public final CouponKeyinView view;

    public CouponCollectClickListener(CouponKeyinView view, String couponCode) {
        this.view = view;
        this.couponCode = couponCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.view.presenter.collectCoupon(this.couponCode);
    }
}
