/*
 * Turns a shop home dialog event into a ShopHomeDialogFragment. Each event first stamps the last
 * trigger time. A branch per event kind then marks its own shown flag, picks texts, an image and a
 * coupon id, and for a drawn e-coupon appends it to the stored promotion list. The shared tail
 * packs the texts into fragment arguments and wires up a ShopHomeDialogClickListener built from
 * the same event, helper and coupon id.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import com.nineyi.MainActivity
import com.nineyi.data.model.ecoupon.ECouponDetail
import com.nineyi.data.model.ecoupon.ECouponShopECoupon
import com.nineyi.data.model.ecoupon.ECouponShopECouponList
import com.nineyi.views.ShopHomeDialogFragment
import java.util.ArrayList
import json.GsonHolder
import shophome.ECouponTexts
import shophome.ShopHomeDialogClickListener
import shophome.ShopHomeDialogEvent
import shophome.ShopHomeDialogHelper

class ECouponDialogObserver(
    val activity: MainActivity
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any value that is not a ShopHomeDialogEvent fails here with ClassCastException.
        val payload = value as ShopHomeDialogEvent
        val helper = ShopHomeDialogHelper(activity)
        // The trigger time is written and committed synchronously before the event kind is
        // checked, so it is stored even for kinds that return without a dialog.
        val now = System.currentTimeMillis()
        val prefs = helper.prefs
        val editor = prefs.sharedPreferences.edit()
        editor.putLong("com.ecouponshare.last.trigger", now)
        editor.commit()
        // Each val below is assigned exactly once in every branch that reaches the dialog, and the
        // compiler checks this.
        val imageRes: Int?
        val sharedPreferences = prefs.sharedPreferences
        val bigTitle: String?
        val title: String?
        val subtitle: String?
        val buttonText: String?
        var couponId = -1L
        when (payload) {
            // 第一次下載優惠券彈跳 (v2)
            is ShopHomeDialogEvent.FirstDownloadV2 -> {
                // Each first-download branch records its own shown flag before it builds the
                // texts.
                val editor = sharedPreferences.edit()
                editor.putBoolean("com.ecoupon.is.firstdownload.v2.dialog.showed", true)
                editor.commit()
                bigTitle = activity.getString(R.string.shop_home_ecoupon_first_download_v2_dialog)
                title = ""
                subtitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_sub_title_v2)
                buttonText = activity.getString(R.string.shop_home_ecoupon_first_download_v2_dialog_login)
                imageRes = R.drawable.info_gift
            }
            // 第一次下載優惠券彈跳
            is ShopHomeDialogEvent.FirstDownloadECoupon -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true)
                editor.commit()
                val detail = payload.detail
                detail?.let { couponId = detail.Id.toLong() }
                // Several coupons get the plural title with the count; for example, count 3
                // formats the string with "3". A single coupon uses its detail's big title, and
                // neither case gives an empty title.
                bigTitle = when {
                    payload.count > 1 -> {
                        activity.getString(
                            R.string.shop_home_ecoupon_first_download_dialog_big_title_ecoupons,
                            payload.count.toString()
                        )
                    }
                    detail != null -> ECouponTexts.getBigTitle(activity, detail)
                    else -> ""
                }
                title = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_title_v3_coupon)
                subtitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_sub_title_v2)
                buttonText = activity.getString(R.string.shop_home_dialog_right_btn)
                imageRes = R.drawable.info_gift
            }
            // 第一次下載折價券彈跳
            is ShopHomeDialogEvent.FirstDownloadCoupon -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean("com.coupon.is.firstdownload.dialog.showed", true)
                editor.commit()
                bigTitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_big_title_coupon)
                title = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_title_v3_coupon)
                subtitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_sub_title_v2)
                buttonText = activity.getString(R.string.shop_home_dialog_right_btn)
                // A null coupon leaves couponId at -1.
                payload.coupon?.let { couponId = it.id.toLong() }
                imageRes = R.drawable.info_gift
            }
            // 電子優惠券中獎彈跳
            is ShopHomeDialogEvent.ECouponDrawOut -> {
                val detail = payload.detail
                if (detail != null) {
                    var promotion = prefs.getPromotionList()
                    // With no stored promotion, a list with one shop holding an empty coupon list
                    // is built, so index 0 exists for the append below.
                    if (promotion == null) {
                        promotion = ECouponShopECouponList()
                        val shops = ArrayList<ECouponShopECoupon>()
                        val shop = ECouponShopECoupon()
                        val coupons = ArrayList<ECouponDetail>()
                        shop.ECouponList = coupons
                        shops.add(shop)
                        promotion.ShopECouponList = shops
                    }
                    promotion.ShopECouponList?.get(0)?.ECouponList?.add(detail)
                    val editor = sharedPreferences.edit()
                    // The whole promotion, including the new detail, is saved back as JSON under
                    // the promotion key.
                    editor.putString("com.ecouponshare.promotion", GsonHolder.gson.toJson(promotion))
                    editor.commit()
                    bigTitle = ECouponTexts.getBigTitle(activity, detail)
                    title = activity.getString(R.string.shop_home_ecoupon_draw_out_dialog_title)
                    subtitle = activity.getString(R.string.shop_home_ecoupon_draw_out_dialog_sub_title)
                    buttonText = activity.getString(R.string.shop_home_dialog_right_btn_draw_out)
                    couponId = detail.Id.toLong()
                    imageRes = R.drawable.info_reward
                } else {
                    bigTitle = ""
                    title = ""
                    subtitle = ""
                    buttonText = ""
                    imageRes = null
                }
            }
            else -> return
        }
        val dialog = ShopHomeDialogFragment()
        val args = Bundle()
        args.putString("ShopHomeDialogFragment.BigTittle", bigTitle)
        args.putCharSequence("ShopHomeDialogFragment.Tittle", title)
        args.putString("ShopHomeDialogFragment.SubTittle", subtitle)
        args.putString("ShopHomeDialogFragment.PositiveText", buttonText)
        // The image key is set only when an image was chosen, so otherwise the fragment sees it as
        // absent.
        imageRes?.let { args.putInt("ShopHomeDialogFragment.IMAGE", it) }
        dialog.setArguments(args)
        // The listener gets the original event, the same helper and the resolved coupon id.
        dialog.onBtnClickListener = ShopHomeDialogClickListener(payload, helper, couponId)
        dialog.show(activity.supportFragmentManager, "ShopHomeDialog")
    }
}
