/*
 * Builds the product page in code, then fills it from three shop requests run one after another in
 * one coroutine. The sale page sets the price and swaps in the delivery section. The promotions
 * set a count line that opens a picker dialog, and the size chart fills a text block. The
 * promotions are kept in a field so the dialog can show them later. Reload in the toolbar runs the
 * same requests again, and share sends the product's web link through a chooser.
 */
package com.nineyi.product

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.suspend.WebApiClient
import api.suspend.specChartContinuation
import apiresponse.unwrapBody
import app.product.ProductDeliverGaFragment
import app.product.SalePageShippingTypes
import com.nineyi.R
import com.nineyi.data.model.salepagev2info.SalePageWrapper
import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.nineyi.ui.ProductBottomButton
import config.AppConfig
import kotlinx.coroutines.launch
import menu.BaseMenuListener
import menu.ProductShareListener
import menu.ProductShareMenu
import menu.ShopMenuController
import product.activity.ActivityClickHandler
import product.activity.ColorDividerDecoration
import product.activity.ProductActivityDialog
import product.activity.ProductActivityView
import router.Routes
import ui.click.ActionClickListener
import ui.click.DrawerClickListener

/** A product's page: title, price, its promotions, size chart and delivery, the cart button, with the toolbar's reload, close and share. */
class ProductPageActivity : AppCompatActivity() {
    /**
     * Read from the launching intent, and 0 when the extra is missing. It is used in every request
     * and in the share link.
     */
    private var salePageId = 0
    private lateinit var priceView: TextView
    private lateinit var promotionsView: TextView
    private lateinit var sizeChartView: TextView
    /**
     * Empty until the promotions request succeeds; each successful load replaces it with a new
     * list.
     */
    private var activities: List<ProductApplicableActivityDetailModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        salePageId = intent.getIntExtra(SALE_PAGE_ID, 0)
        val name = intent.getStringExtra(TITLE).orEmpty()
        title = name
        priceView = TextView(this)
        promotionsView = TextView(this).apply {
            // Hidden until a load finds at least one promotion, so a tap always has promotions to
            // list.
            visibility = View.GONE
            setOnClickListener { showActivities() }
        }
        sizeChartView = TextView(this).apply { visibility = View.GONE }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = name })
            addView(priceView)
            addView(promotionsView)
            addView(sizeChartView)
            // showSalePage puts the delivery fragment into this container.
            addView(FrameLayout(context).apply { id = R.id.product_deliver_container })
            // The cart button: logs the cart check, then opens the cart.
            addView(ProductBottomButton(context).apply {
                addView(TextView(context).apply { setText(R.string.product_page_cart) })
                actionListener = ProductBottomButton.ActionListener { Routes.of(Routes.routingShoppingCart).navigate(this@ProductPageActivity, null) }
                // Each tap makes new instances of both listeners with this button and 2, and calls
                // them in that order.
                setOnClickListener { ActionClickListener(this, 2).onClick(it); DrawerClickListener(this, 2).onClick(it) }
            })
        })
        // load() comes after setContentView because its results are written into the views made
        // above.
        load()
    }

    /** Asks the shop for the sale page, its promotions and its size chart. */
    private fun load() {
        val shopId = AppConfig.getShopId()
        // Tied to the activity's lifecycle, so the requests stop when it is destroyed. Each call
        // waits for the one before it, and runCatching keeps one failure from stopping the next. A
        // failed request leaves its views as they were.
        lifecycleScope.launch {
            runCatching { WebApiClient.webApiService.getSalePageV2Info(shopId, salePageId).unwrapBody() }.onSuccess(::showSalePage)
            runCatching { WebApiClient.webApiService.getApplicableActivities(shopId, salePageId).unwrapBody() }.onSuccess {
                activities = it
                // For 3 promotions, the count 3 is formatted into the line.
                promotionsView.text = getString(R.string.product_page_promotions, it.size)
                promotionsView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
            runCatching { specChartContinuation(shopId, salePageId, ENVIRONMENT).getOrThrow() }.onSuccess { rows ->
                sizeChartView.text = (listOf(getString(R.string.product_page_size_chart)) + rows.map { it.joinToString("  ") }).joinToString("\n")
                sizeChartView.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showSalePage(page: SalePageWrapper) {
        // Shown as "$" followed by the whole-number part of the price.
        priceView.text = "$" + page.price.toInt()
        val shippingTypes = SalePageShippingTypes().apply { salePageWrapper = page }
        val names = ArrayList(page.shippingTypeList.indices.map { shippingTypes.getShippingTypeName(it) })
        // The response can arrive after the activity is finishing or its state is saved, and
        // committing a transaction at that point would throw.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        // replace drops any earlier delivery section, so a reload still leaves just one.
        supportFragmentManager.beginTransaction().replace(R.id.product_deliver_container, ProductDeliverGaFragment().apply {
            arguments = Bundle().apply {
                putString(ProductBaseFragment.TITLE, this@ProductPageActivity.getString(R.string.product_page_delivery))
                putStringArrayList(ProductBaseFragment.LINES, names)
            }
        }).commit()
    }

    /** The promotions dialog: tapping one closes it and opens that promotion. */
    private fun showActivities() {
        // The list shows the promotions held when the dialog opens; a later reload does not change
        // a dialog that is already open.
        val dialog = ProductActivityDialog(this)
        dialog.listener = ProductActivityView.ActivityClickListener { openActivity(it) }
        val view = ProductActivityView(this)
        view.setOnActivityClickListener(ActivityClickHandler(dialog))
        // The RecyclerView is set on the view before it is added, because addView reads it back
        // from the view.
        view.recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            // A 2-pixel light grey line separates the rows.
            addItemDecoration(ColorDividerDecoration().apply { dividerHeight = 2; divider = ColorDrawable(Color.LTGRAY) })
            adapter = ActivityListAdapter(activities, view)
        }
        view.addView(view.recyclerView)
        dialog.setTitle(R.string.product_activity_dialog_title)
        dialog.setContentView(view)
        dialog.show()
    }

    private fun openActivity(model: ProductApplicableActivityDetailModel) {
        // The promotion's id goes into the route's extras under PROMOTION_ID before navigating.
        Routes.of(Routes.routingPromotionDetail).apply { extras.putInt(PROMOTION_ID, model.id) }.navigate(this, null)
    }

    private fun share() {
        // The shared text is only the product link. The chooser's title is the activity title,
        // which is the product name set in onCreate.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, productLink())
        startActivity(Intent.createChooser(send, title))
    }

    /** The product's page on the shop's site. */
    fun productLink() = "https://${AppConfig.getDomain()}/SalePage/Index/$salePageId"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Share can be reached from both menus. Reload calls load() again, which requests all
        // three parts anew.
        ShopMenuController(this, menu, object : BaseMenuListener() {
            override fun onReload() = load()
            override fun onShare() = share()
            override fun onClose() = finish()
            override fun onQuestion() = Routes.of(Routes.routingShopInformation).navigate(this@ProductPageActivity, null)
        })
        ProductShareMenu(this, menu, object : ProductShareListener {
            override fun onProductShare() = share()
        })
        return true
    }

    companion object {
        const val SALE_PAGE_ID = "com.nineyi.product.salePageId"
        const val TITLE = "com.nineyi.product.title"
        const val PROMOTION_ID = "com.nineyi.product.promotionId"
        /**
         * Passed to the size chart request.
         */
        private const val ENVIRONMENT = "Production"
    }
}
