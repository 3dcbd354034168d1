package couponres;

import com.nineyi.R;

/** The coupon screens' view ids. */
public final class CouponIds {
    public static int coupon_keyin_warning_panel = R.id.coupon_keyin_warning_panel;
    public static int coupon_keyin_input_panel = R.id.coupon_keyin_input_panel;
    public static int warning = R.id.warning;
    public static int ecoupon_keyin_input = R.id.ecoupon_keyin_input;
    public static int ecoupon_keyin_get_button = R.id.ecoupon_keyin_get_button;
}
