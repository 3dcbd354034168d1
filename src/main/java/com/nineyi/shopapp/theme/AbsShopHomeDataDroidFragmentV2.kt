/*
 * A base fragment that requests the hot-sale ranking and passes the reply to HotSaleMapper for a
 * second step, then hands the resulting buy-again products to a callback on the main thread. The
 * subscription is kept so that onDestroyView can dispose of it, which stops the callback once the
 * view is gone.
 */
package com.nineyi.shopapp.theme

import androidx.fragment.app.Fragment
import app.rx.HotSaleMapper
import cmsmodel.BuyAgainProduct
import com.nineyi.retrofit.NineYiApiClient
import config.AppConfig
import hotsale.HotSaleItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import responses.HotSaleResponse

class ShopHomeRequestParams(val shopId: Int)

/** The shop home's data: the hot-sale ranking, then the products to buy again. */
abstract class AbsShopHomeDataDroidFragmentV2 : Fragment() {
    @JvmField
    var hotSaleList: List<HotSaleItem> = emptyList()
    private var disposable: Disposable? = null

    fun getRequestParams() = ShopHomeRequestParams(AppConfig.getShopId())

    /** Loads the ranking into hotSaleList, then the buy-again products; an error gives an empty list. */
    protected fun loadHomeData(onLoaded: (List<BuyAgainProduct>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val next = HotSaleMapper(this, 1) as Function<HotSaleResponse, Observable<List<BuyAgainProduct>>>
        disposable = NineYiApiClient.hotSaleRanking(AppConfig.getShopId())
            .flatMap(next)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded(it) }, { onLoaded(emptyList()) })
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
