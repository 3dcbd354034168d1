/*
 * Shows the shop information as tabs in a ViewPager with a TabLayout and a progress view. All
 * three are found in onCreateView and are public, so ShopInfoTabsSubscriber can fill them from the
 * reply. onViewCreated requests the information for the configured shop id and code. The
 * subscription is disposed in onDestroyView.
 */
package com.nineyi.shopinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.shopinfo.ShopInfoTabsSubscriber
import app.shopinfo.ShopInformationEvent
import com.google.android.material.tabs.TabLayout
import com.nineyi.R
import com.nineyi.retrofit.NineYiApiClient
import config.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import returncode.RefereeReturnCode
import snackbar.SnackbarHelper

/**
 * The shop information screen: its tabs come from the shop information reply (ShopInfoTabsSubscriber);
 * a reply with an error code shows its message.
 */
class ShopInformationTabFragment : Fragment() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var progressView: View
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.shop_information_tab, container, false)
        viewPager = view.findViewById(R.id.shop_information_pager)
        tabLayout = view.findViewById(R.id.shop_information_tabs)
        progressView = view.findViewById(R.id.shop_information_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        request = NineYiApiClient.getShopInformation(AppConfig.getShopId(), AppConfig.getShopCode())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it.ReturnCode != RefereeReturnCode.API0001.name) SnackbarHelper.showMessage(requireActivity(), it.Message) }
            .map { ShopInformationEvent(it, null) }
            .subscribeWith(ShopInfoTabsSubscriber(this))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.shop_information)
    }

    override fun onDestroyView() {
        // Disposing stops any late reply from reaching the subscriber after the views are gone.
        request?.dispose()
        super.onDestroyView()
    }
}
