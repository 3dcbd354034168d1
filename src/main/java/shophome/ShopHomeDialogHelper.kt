package shophome

import android.content.SharedPreferences
import com.nineyi.MainActivity
import com.nineyi.data.model.ecoupon.ECouponShopECouponList
import json.GsonHolder

/** The shop home dialog's host and the values it saves. */
class ShopHomeDialogHelper(val activity: MainActivity) {
    val prefs = ECouponPreferences(activity.appPrefs.preferences)
}

/** The saved e-coupon values: dialogs shown, the promotion list of drawn e-coupons. */
class ECouponPreferences(val sharedPreferences: SharedPreferences) {
    fun getPromotionList(): ECouponShopECouponList? = sharedPreferences.getString("com.ecouponshare.promotion", null)
        ?.let { GsonHolder.gson.fromJson(it, ECouponShopECouponList::class.java) }
}
