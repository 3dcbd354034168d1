package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nineyi.R
import com.nineyi.data.model.ecoupon.ECouponDetail
import com.nineyi.data.model.ecoupon.ECouponProduct
import com.nineyi.data.model.newo2o.LocationListDataList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A coupon detail's content: shows a loading text until the loaded coupon is bound part by part;
 * the code area shows the barcode once the coupon is verified at a store; [bottomView] holds the
 * actions.
 */
class LoadingHost(context: Context) : LinearLayout(context) {
    @JvmField
    var loading = true

    var detail: ECouponDetail? = null
    var stores: List<LocationListDataList> = emptyList()
    var products: List<ECouponProduct> = emptyList()
    var categories: List<String> = emptyList()

    private val loadingText = TextView(context).apply { setText(R.string.coupon_detail_loading) }
    private val content = LinearLayout(context).apply { orientation = VERTICAL }
    private val codeView = LinearLayout(context).apply { orientation = VERTICAL }
    private val barcode = ImageView(context)
    private val codeText = TextView(context)
    private val verifyText = TextView(context)
    private val message = TextView(context).apply { visibility = View.GONE }

    @JvmField
    val bottomView = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        listOf(barcode, codeText, verifyText).forEach { codeView.addView(it) }
        listOf(loadingText, codeView, message, content, bottomView).forEach { addView(it) }
        codeView.visibility = View.GONE
    }

    private fun text(value: CharSequence?) = TextView(context).also {
        it.text = value
        content.addView(it)
    }

    private fun date(time: Long) = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time))

    fun resetViews() {
        content.removeAllViews()
        message.visibility = View.GONE
        loadingText.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun bindTitle() {
        text(detail?.Name)
    }

    /** A point-exchange coupon has no price of its own: no price line. */
    fun bindPrice() {
        val coupon = detail?.takeIf { it.ExchangePoint <= 0 } ?: return
        text(context.getString(R.string.coupon_detail_price, coupon.DiscountPrice.toLong(), coupon.ECouponUsingMinPrice.toLong()))
    }

    fun bindPeriod() {
        val coupon = detail ?: return
        text(context.getString(R.string.coupon_using_period, date(coupon.UsingStartDateTime.timeLong), date(coupon.UsingEndDateTime.timeLong)))
    }

    fun setCodeVisible(visible: Boolean) {
        codeView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun addDetailItem(content: CharSequence, title: String) {
        text(title)
        text(content)
    }

    /** The shop, and the stores where the coupon can be used. */
    fun bindShopInfo() {
        text(detail?.ShopName)
        if (stores.isEmpty()) return
        text(context.getString(R.string.coupon_detail_stores))
        stores.forEach { text("${it.name}, ${it.address}") }
    }

    /** The rules, and the products and categories the coupon applies to. */
    fun bindRules() {
        detail?.Rules?.let { addDetailItem(it, context.getString(R.string.coupon_detail_rules)) }
        if (products.isNotEmpty()) {
            text(context.getString(R.string.coupon_detail_products, products.size))
            products.forEach { text(it.title) }
        }
        if (categories.isNotEmpty()) text(context.getString(R.string.coupon_detail_categories, categories.joinToString(", ")))
    }

    fun bindFooter() {
        text(context.getString(R.string.coupon_detail_footer))
    }

    /** The binding is done: the loading text goes and the clicked view's screen shows the content. */
    fun finishBinding(view: View) {
        loading = false
        loadingText.visibility = View.GONE
        view.invalidate()
    }

    /** The verified coupon's code, drawn as [bitmap], with when and at which store it was verified. */
    fun showCode(bitmap: Bitmap?, code: String?, verifyTime: String?, store: String?) {
        barcode.setImageBitmap(bitmap)
        codeText.text = code
        verifyText.text = context.getString(R.string.coupon_detail_verified, verifyTime.orEmpty(), store.orEmpty())
        message.visibility = View.GONE
        setCodeVisible(true)
    }

    /** Why the coupon can't be shown or used, in place of its code. */
    fun showMessage(text: CharSequence) {
        message.text = text
        message.visibility = View.VISIBLE
        setCodeVisible(false)
    }
}
