/*
 * Exposes four row view ids of the product page as static fields, copied from the generated R
 * class so Java code can read them directly.
 */
package productres

import com.nineyi.R

/** View ids of the product page's rows, taken from R. */
object ProductIds {
    @JvmField val tv_product_activity_viewholder_event_tag = R.id.tv_product_activity_viewholder_event_tag
    @JvmField val tv_product_activity_viewholder_event_name = R.id.tv_product_activity_viewholder_event_name
    @JvmField val iv_product_activity_viewholder_gift_thumbnail = R.id.iv_product_activity_viewholder_gift_thumbnail
    @JvmField val tv_product_activity_viewholder_gift_soldout = R.id.tv_product_activity_viewholder_gift_soldout
}
