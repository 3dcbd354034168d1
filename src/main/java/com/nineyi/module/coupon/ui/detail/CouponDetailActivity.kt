package com.nineyi.module.coupon.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.CouponApiClient
import app.detail.DetailClickListener
import app.detail.PresenterHolder
import app.rx.CategoryListMapper
import app.rx.ProductListMapper
import app.widget.LoadingHost
import com.nineyi.R
import com.nineyi.module.coupon.service.CouponVerifyException
import com.nineyi.module.coupon.service.CouponVerifyException.ErrorType
import coupon.CouponOfflineUseRepo
import couponres.DetailStringResources
import ja.WelcomeLauncher
import kotlinx.coroutines.launch
import prefs.LocationPrefs

/**
 * A coupon's detail: its title, price, period, use range, shop and stores, rules, products and
 * categories; "Use in store" verifies it and shows its code as a barcode. A point-exchange coupon
 * is bound by [DetailClickListener], with the point-exchange notice and no actions.
 */
class CouponDetailActivity : AppCompatActivity() {
    private lateinit var host: LoadingHost
    private lateinit var repo: CouponOfflineUseRepo
    private val holder = PresenterHolder()
    private var campaignId = 0L
    private var slaveId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.coupon_detail_title)
        campaignId = intent.getLongExtra(EXTRA_COUPON_ID, 0L)
        slaveId = intent.getLongExtra(EXTRA_SLAVE_ID, 0L)
        repo = CouponOfflineUseRepo(LocationPrefs(this), this)
        host = LoadingHost(this)
        setContentView(ScrollView(this).apply { addView(host) })
        holder.activity = this
        holder.presenter = DetailClickListener().also { it.host = host }
        lifecycleScope.launch { load() }
    }

    private suspend fun load() {
        try {
            val detail = repo.getCouponDetail(campaignId, slaveId)
            host.detail = detail
            host.stores = repo.getLocationDetailList(detail.LocationIds)
            host.products = ProductListMapper(runCatching { CouponApiClient.getECouponProductList(campaignId) }.getOrNull()).productList.orEmpty()
            host.categories = CategoryListMapper(runCatching { CouponApiClient.getECouponProductCategoryList(campaignId) }.getOrNull()).map { it.title }
            if (detail.ExchangePoint > 0) holder.presenter!!.onViewClick(host) else bind()
        } catch (error: CouponVerifyException) {
            host.finishBinding(host)
            host.showMessage(messageOf(error))
        }
    }

    private fun bind() {
        host.loading = false
        host.resetViews()
        host.bindTitle()
        host.bindPrice()
        host.bindPeriod()
        host.setCodeVisible(false)
        host.addDetailItem(getString(DetailStringResources.detail_item_content_use_range), getString(DetailStringResources.detail_item_title_use_range))
        host.bindShopInfo()
        host.bindRules()
        host.bindFooter()
        host.bottomView.removeAllViews()
        host.bottomView.addView(Button(this).apply {
            setText(R.string.coupon_detail_use)
            setOnClickListener { lifecycleScope.launch { use() } }
        })
        host.finishBinding(host)
    }

    /** Verifies the coupon at the store and shows its code (the custom code when it has one), or why it can't be used. */
    private suspend fun use() {
        try {
            val coupon = repo.verifyCoupon(campaignId, slaveId)
            val store = host.stores.firstOrNull { it.id.toLong() == coupon.exchangeLocationId }?.name ?: coupon.verifyStore
            val code = if (coupon.isCustomCode) coupon.code1 else coupon.code
            val size = WelcomeLauncher.requestCode(this)
            WelcomeLauncher().launch(object : WelcomeLauncher.Callback {
                override fun onLoaded(bitmap: Bitmap?) = host.showCode(bitmap, code, coupon.verifyDateTime, store)
                override fun onFailed() = host.showCode(null, code, coupon.verifyDateTime, store)
            }, size, size, code, coupon.barcodeType, 0)
        } catch (error: CouponVerifyException) {
            host.showMessage(messageOf(error))
        }
    }

    private fun messageOf(error: CouponVerifyException): String = when (error.errorType) {
        ErrorType.GET_DATA_ERROR -> getString(R.string.coupon_verify_get_data_error)
        ErrorType.OVER_USE_DATE -> getString(R.string.coupon_verify_over_use_date)
        ErrorType.COUPON_TYPE_UNKNOWN -> getString(R.string.coupon_verify_type_unknown)
        null -> getString(R.string.coupon_verify_error_code, error.errorCode)
    }

    companion object {
        private const val EXTRA_COUPON_ID = "couponId"
        private const val EXTRA_SLAVE_ID = "slaveId"

        /** Opens the detail of the coupon, as the member holds it (slave id 0 when not taken). */
        @JvmStatic
        fun intent(context: Context, couponId: Long, slaveId: Long): Intent =
            Intent(context, CouponDetailActivity::class.java).putExtra(EXTRA_COUPON_ID, couponId).putExtra(EXTRA_SLAVE_ID, slaveId)
    }
}
