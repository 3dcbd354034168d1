/*
 * Dialog button handler that only clears the controller's loading flag; the dialog and the pressed
 * button are ignored.
 */
package couponlist;

import android.content.DialogInterface;

import com.nineyi.module.coupon.ui.list.CouponListScreen;

public final class CouponListNegativeListener implements DialogInterface.OnClickListener {

    public final CouponListScreen fragment;

    public CouponListNegativeListener(CouponListScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.controller.setLoading(false);
    }
}
