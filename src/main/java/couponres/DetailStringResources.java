package couponres;

import com.nineyi.R;

/** The coupon screens' strings. */
public final class DetailStringResources {
    public static int coupon_take_login_dialog_message = R.string.coupon_take_login_dialog_message;
    public static int ecoupon_keyin_hint_first = R.string.ecoupon_keyin_hint_first;
    public static int ecoupon_keyin_hint_second = R.string.ecoupon_keyin_hint_second;
    public static int ecoupon_keyin_hint_third = R.string.ecoupon_keyin_hint_third;
    public static int coupon_detail_collect_success = R.string.coupon_detail_collect_success;
    public static int ecoupon_keyin_empty_alert = R.string.ecoupon_keyin_empty_alert;
    public static int ecoupon_keyin_loading = R.string.ecoupon_keyin_loading;
    public static int ecoupon_get_fail_title = R.string.ecoupon_get_fail_title;
    public static int detail_item_content_use_range = R.string.detail_item_content_use_range;
    public static int detail_item_title_use_range = R.string.detail_item_title_use_range;
    public static int detail_notice_pointexchagne = R.string.detail_notice_pointexchagne;
    public static int detail_item_title_notice = R.string.detail_item_title_notice;
}
