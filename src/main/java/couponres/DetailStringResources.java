package couponres;

import com.nineyi.R;

/** The coupon screens' strings. */
public final class DetailStringResources {
    public static int coupon_take_login_dialog_message = R.string.coupon_take_login_dialog_message;
}
