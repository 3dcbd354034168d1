package couponres;

import com.nineyi.R;

/** The coupon screens' layouts. */
public final class CouponLayouts {
    public static int keyin = R.layout.coupon_keyin;
}
