/*
 * Reads the coupon id and slave id from the intent, builds a LoadingHost with a point bar under it
 * in a scroll view, and runs load in lifecycleScope. load fetches the detail, stores, products and
 * categories. A coupon with ExchangePoint above zero goes to the DetailClickListener presenter and
 * loadPoints; any other coupon goes to bind, which adds the Use button that calls use.
 * exchangeOrRefund rewrites slaveId and reruns load, so slaveId is the shared state that decides
 * between exchange and refund. A CouponVerifyException from loading or using is turned into text
 * by messageOf.
 */
package com.nineyi.module.coupon.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.CouponApiClient
import app.detail.DetailClickListener
import app.detail.PresenterHolder
import app.brivanor.ui.LoyaltyPointService
import app.callbacks.FlowableHelper
import app.rx.CategoryListMapper
import app.rx.PriceFunction
import app.rx.PriceMapper
import app.rx.RefundExchangePointMapper
import app.rx.RefundMapper
import app.rx.TotalBalancePointMapper
import app.rx.ProductListMapper
import app.widget.LoadingHost
import barcode.BarcodeRenderer
import com.nineyi.R
import com.nineyi.data.model.ecoupon.ECouponDetail
import com.nineyi.data.model.ecoupon.ECouponTakeReply
import com.nineyi.data.model.newo2o.RefundECouponExchangePointEnabled
import com.nineyi.module.coupon.service.CouponVerifyException
import com.nineyi.module.coupon.service.CouponVerifyException.ErrorType
import coupon.CouponOfflineUseRepo
import config.AppConfig
import couponres.DetailStringResources
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.launch
import prefs.LocationPrefs
import returncode.RefereeReturnCode
import java.math.BigDecimal

/**
 * A coupon's detail: its title, price, period, use range, shop and stores, rules, products and
 * categories; "Use in store" verifies it and shows its code as a barcode. A point-exchange coupon
 * is bound by [DetailClickListener], with the point-exchange notice; below it the member's points
 * and the exchange for them, or, for the member's unused one, the refund of its points when the shop
 * refunds them.
 */
class CouponDetailActivity : AppCompatActivity() {
    private lateinit var host: LoadingHost
    private lateinit var repo: CouponOfflineUseRepo
    private val holder = PresenterHolder()
    /**
     * The coupon's id from the intent extra, or 0 when the extra is missing.
     */
    private var campaignId = 0L
    /**
     * A value of 0 means the member holds none of this coupon. showPoints and exchangeOrRefund
     * branch on it, and exchangeOrRefund changes it.
     */
    private var slaveId = 0L
    private lateinit var pointBar: LinearLayout
    /**
     * The running points subscription. It is disposed before each new one and in onDestroy.
     */
    private var points: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.coupon_detail_title)
        campaignId = intent.getLongExtra(EXTRA_COUPON_ID, 0L)
        slaveId = intent.getLongExtra(EXTRA_SLAVE_ID, 0L)
        repo = CouponOfflineUseRepo(LocationPrefs(this), this)
        host = LoadingHost(this)
        pointBar = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(host); addView(pointBar) }) })
        holder.activity = this
        // The presenter shares the same host. Its onViewClick binds point-exchange coupons in
        // place of bind.
        holder.presenter = DetailClickListener().also { it.host = host }
        lifecycleScope.launch { load() }
    }

    private suspend fun load() {
        try {
            // Repo calls may throw CouponVerifyException, which is caught below. Other exceptions
            // are not caught in this method.
            val detail = repo.getCouponDetail(campaignId, slaveId)
            host.detail = detail
            host.stores = repo.getLocationDetailList(detail.LocationIds)
            // runCatching turns a failed request into null for the mapper, and orEmpty leaves an
            // empty list, so a product failure does not stop the detail.
            host.products = ProductListMapper(runCatching { CouponApiClient.getECouponProductList(campaignId) }.getOrNull()).productList.orEmpty()
            // A failed category request is absorbed the same way and does not stop the detail.
            host.categories = CategoryListMapper(runCatching { CouponApiClient.getECouponProductCategoryList(campaignId) }.getOrNull()).map { it.title }
            // ExchangePoint above zero marks a point-exchange coupon, which gets the presenter's
            // binding plus the point bar.
            if (detail.ExchangePoint > 0) {
                holder.presenter!!.onViewClick(host)
                loadPoints(detail)
            } else {
                bind()
            }
        } catch (error: CouponVerifyException) {
            // The host's binding is finished even on failure, and then the message is shown.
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
        // The code stays hidden until use verifies the coupon.
        host.setCodeVisible(false)
        host.addDetailItem(getString(DetailStringResources.detail_item_content_use_range), getString(DetailStringResources.detail_item_title_use_range))
        host.bindShopInfo()
        host.bindRules()
        host.bindFooter()
        // The bottom view is emptied first, so it holds only this one Use button.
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
            // Matches the verified exchangeLocationId against the loaded stores. For example, 12
            // picks the store whose id is 12, and with no match the reply's verifyStore is used.
            val store = host.stores.firstOrNull { it.id.toLong() == coupon.exchangeLocationId }?.name ?: coupon.verifyStore
            // A coupon with a custom code shows code1 instead of code.
            val code = if (coupon.isCustomCode) coupon.code1 else coupon.code
            // The same size is used for width and height, so the barcode is square.
            val size = BarcodeRenderer.barcodeSize(this)
            BarcodeRenderer().render(object : BarcodeRenderer.Callback {
                override fun onLoaded(bitmap: Bitmap?) = host.showCode(bitmap, code, coupon.verifyDateTime, store)
                // If rendering fails, the code, time and store are still shown, only without an
                // image.
                override fun onFailed() = host.showCode(null, code, coupon.verifyDateTime, store)
            }, size, size, code, coupon.barcodeType, 0)
        } catch (error: CouponVerifyException) {
            host.showMessage(messageOf(error))
        }
    }

    /** The member's point balance and the shop's refund switch, together. */
    private fun loadPoints(detail: ECouponDetail) {
        val service = LoyaltyPointService()
        // Disposing first keeps a reload from leaving two point subscriptions running.
        points?.dispose()
        // zip emits only when both sources have emitted, pairing the balance with the refund
        // switch.
        points = Flowable.zip(
            service.getLoyaltyPoints(AppConfig.memberId(), null).map(PriceMapper(PriceFunction(TotalBalancePointMapper))),
            service.getRefundECouponExchangePointToggle(AppConfig.getShopId()).map(RefundMapper(RefundExchangePointMapper, 0)),
            BiFunction<Any, Any, Pair<BigDecimal, RefundECouponExchangePointEnabled>> { balance, refund ->
                balance as BigDecimal to refund as RefundECouponExchangePointEnabled
            })
            .compose(FlowableHelper.shouldComputationChecker())
            .subscribe({ (balance, refund) -> showPoints(detail, balance, refund.isEnabled) }, { host.showMessage(it.message.orEmpty()) })
    }

    /** Exchange when the member holds none of it; refund for the member's unused one while the switch is on. */
    private fun showPoints(detail: ECouponDetail, balance: BigDecimal, refundEnabled: Boolean) {
        pointBar.removeAllViews()
        pointBar.addView(TextView(this).apply { text = getString(R.string.coupon_point_exchange_balance, balance.toPlainString()) })
        // slaveId 0 gives the exchange button. A held coupon with refund enabled gives the refund
        // button. A held coupon with refund off returns early with only the balance line.
        val action = when {
            slaveId == 0L -> getString(R.string.coupon_point_exchange_action, detail.ExchangePoint)
            refundEnabled -> getString(R.string.coupon_point_exchange_refund, detail.ExchangePoint)
            else -> return
        }
        pointBar.addView(Button(this).apply {
            text = action
            setOnClickListener { lifecycleScope.launch { exchangeOrRefund() } }
        })
    }

    /** A done exchange or refund reloads the detail as the member now holds it (the new slave id, or none). */
    private suspend fun exchangeOrRefund() {
        val reply: ECouponTakeReply? = runCatching {
            if (slaveId == 0L) CouponApiClient.exchangeECouponByPoint(AppConfig.getShopId(), campaignId)
            else CouponApiClient.refundECouponExchangePoint(campaignId, slaveId)
        }.getOrNull()
        // Only a ReturnCode equal to API0001 counts as success. A failed call leaves reply null,
        // which shows the generic error text.
        if (reply?.ReturnCode != RefereeReturnCode.API0001.toString()) {
            host.showMessage(reply?.Message ?: getString(R.string.coupon_verify_get_data_error))
            return
        }
        // After an exchange, Data is parsed as the new slave id ("5678" gives 5678, and a missing
        // or non-numeric value gives 0). After a refund, slaveId goes back to 0.
        slaveId = if (slaveId == 0L) reply.Data?.toLongOrNull() ?: 0L else 0L
        // The old bar is cleared because load runs loadPoints again and rebuilds it.
        pointBar.removeAllViews()
        load()
    }

    override fun onDestroy() {
        points?.dispose()
        super.onDestroy()
    }

    /**
     * A null errorType means the exception was built from an error code, so that code is shown in
     * the message.
     */
    private fun messageOf(error: CouponVerifyException): String = when (error.errorType) {
        ErrorType.GET_DATA_ERROR -> getString(R.string.coupon_verify_get_data_error)
        ErrorType.OVER_USE_DATE -> getString(R.string.coupon_verify_over_use_date)
        ErrorType.COUPON_TYPE_UNKNOWN -> getString(R.string.coupon_verify_type_unknown)
        null -> getString(R.string.coupon_verify_error_code, error.errorCode)
    }

    companion object {
        private const val EXTRA_COUPON_ID = "com.nineyi.extra.coupon_id"
        private const val EXTRA_SLAVE_ID = "com.nineyi.extra.coupon_slave_id"

        /** Opens the detail of the coupon, as the member holds it (slave id 0 when not taken). */
        @JvmStatic
        fun intent(context: Context, couponId: Long, slaveId: Long): Intent =
            Intent(context, CouponDetailActivity::class.java).putExtra(EXTRA_COUPON_ID, couponId).putExtra(EXTRA_SLAVE_ID, slaveId)
    }
}
