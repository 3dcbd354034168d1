/*
 * Builds the shop home as a RecyclerView fed by one CmsAdapter, wrapped with a delivery order
 * panel when a store id is saved. onViewCreated fetches the CMS modules through GraphQL, and
 * fetches catering reservation orders only when a module of that type is present. It then lets the
 * base class load the buy-again products and hands everything to the adapter in one setData call.
 * The fragment serves as each of the adapter's click listeners, routing product, order, staff
 * board card and footer taps to their screens.
 */
package com.nineyi.shopapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.suspend.WebApiClient
import app.prefs.PxPreferences
import app.cms.module.CmsModuleMapper
import cmsdata.StaffBoardFooterData
import cmslist.CmsAdapter
import cmsmodel.BuyAgainProduct
import com.nineyi.R
import com.nineyi.data.model.cms.CmsModuleEnum
import com.nineyi.graphql.api.CmsModulesQuery
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.shopapp.theme.AbsShopHomeDataDroidFragmentV2
import com.nineyi.product.ProductPageActivity
import config.AppConfig
import deliveryorder.DeliveryOrderPanel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import router.Routes
import staffboarddata.StaffBoardCardData
import web.WebViewLauncher

/**
 * The shop home: the CMS modules in order, then the hot-sale ranking. A product opens its page,
 * an order its web page, a staff board card its page, the staff board's "see more" the staff board list.
 */
class ShopMainFragmentV2 : AbsShopHomeDataDroidFragmentV2(),
    CmsAdapter.OnCmsBuyAgainProductClickListener,
    CmsAdapter.OnCmsCateringReservationOrderClickListener,
    CmsAdapter.OnCmsStaffBoardItemClickListener,
    CmsAdapter.OnCmsStaffBoardFooterClickListener {
    private val cmsAdapter = CmsAdapter(this, this, this, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            id = R.id.shop_home_list
            layoutManager = LinearLayoutManager(context)
            adapter = cmsAdapter
        }
        // With a delivery store chosen, its trades-order panel shows above the modules.
        if (PxPreferences(inflater.context).currentStoreId() == 0) return list
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(DeliveryOrderPanel(context))
            // A height of 0 with weight 1 gives the list all the height left below the panel.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val shopId = AppConfig.getShopId()
            val query = GraphQLRequest(CmsModulesQuery.OPERATION_NAME, CmsModulesQuery.QUERY, mapOf("shopId" to shopId))
            // A failed request yields null and so an empty module list. Null entries are dropped,
            // and so are modules that mapModule maps to null.
            val modules = runCatching { WebApiClient.webApiService.getCmsModules(query) }.getOrNull()
                ?.data?.cmsModules.orEmpty().filterNotNull().mapNotNull(CmsModuleMapper::mapModule)
            // If no module has the CateringReservationOrders type, no order request is made; a
            // failed request also gives an empty list.
            val orders = if (modules.none { it.type == CmsModuleEnum.CateringReservationOrders }) emptyList()
                else runCatching { WebApiClient.webApiService.getCateringReservationOrders(shopId) }.getOrDefault(emptyList())
            // This throws CancellationException if the view's scope was cancelled during the
            // requests, so a destroyed view never starts loadHomeData.
            ensureActive()
            loadHomeData { buyAgain ->
                cmsAdapter.setData(modules, buyAgain, orders, hotSaleList, getString(R.string.hot_sale_ranking))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so returning from another screen restores the app
        // name.
        requireActivity().setTitle(R.string.app_name)
    }

    override fun onProductClick(product: BuyAgainProduct) {
        val page = Routes.of(Routes.routingProductPage)
        // The product page reads the sale page id and title from the route's extras.
        page.extras.putInt(ProductPageActivity.SALE_PAGE_ID, product.salePageId)
        page.extras.putString(ProductPageActivity.TITLE, product.title)
        page.navigate(context, null)
    }

    override fun onOrderClick(url: String) = WebViewLauncher.open(requireContext(), url, false)

    /**
     * The id, title and staffName keys must match the ones StaffBoardCardFragment reads from its
     * arguments.
     */
    override fun onItemClick(data: StaffBoardCardData) = WebViewLauncher.create(com.nineyi.staffboard.StaffBoardCardFragment::class.java,
        Bundle().apply { putInt("id", data.id); putString("title", data.title); putString("staffName", data.staffName) }).navigate(context)

    override fun onEventFooter(data: StaffBoardFooterData) = Routes.of(Routes.routingStaffBoardList).navigate(context, null)
}
