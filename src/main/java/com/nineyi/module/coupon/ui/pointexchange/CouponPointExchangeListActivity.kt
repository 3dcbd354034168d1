package com.nineyi.module.coupon.ui.pointexchange

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.CouponApiClient
import com.nineyi.R
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity
import config.AppConfig
import kotlinx.coroutines.launch

/**
 * The coupons that the member's loyalty points can be exchanged for, each with its points; a
 * coupon opens its detail, where it is exchanged (or its points refunded).
 */
class CouponPointExchangeListActivity : AppCompatActivity() {
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.coupon_point_exchange_title)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** Reloaded on each return, as an exchange or refund on the detail changes what the member holds. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val coupons = runCatching { CouponApiClient.getPointExchangeECouponList(AppConfig.getShopId()) }
            list.removeAllViews()
            coupons.onFailure { list.addView(TextView(this@CouponPointExchangeListActivity).apply { setText(R.string.coupon_point_exchange_load_error) }) }
            coupons.getOrNull()?.forEach { coupon ->
                list.addView(TextView(this@CouponPointExchangeListActivity).apply {
                    text = coupon.Name
                    setOnClickListener { startActivity(CouponDetailActivity.intent(context, coupon.Id, coupon.SlaveId)) }
                })
                list.addView(TextView(this@CouponPointExchangeListActivity).apply { text = getString(R.string.coupon_point_exchange_points, coupon.ExchangePoint) })
            }
        }
    }
}
