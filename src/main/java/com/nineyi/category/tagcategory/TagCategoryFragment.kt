/*
 * Shows the products for a list of tag keys taken from the arguments, and sets the keys,
 * comma-joined, as the activity title. Each key is searched on the IO dispatcher. The results are
 * merged and deduplicated by salePageId, then one ProductCardSmallView per product is added to a
 * vertical list inside a ScrollView, back on the main thread.
 */
package com.nineyi.category.tagcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.WebApiClient
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import productcard.ProductCardSmallView
import productcard.model.ProductInfo
import java.math.BigDecimal

/** A smart tag's category page: the products carrying its tags, as small cards. */
class TagCategoryFragment : Fragment() {
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No keys means an empty title and no searches, so the list stays empty.
        val keys = arguments?.getStringArray(TAG_CATEGORY_KEY).orEmpty()
        activity?.title = keys.joinToString(", ")
        viewLifecycleOwner.lifecycleScope.launch {
            val products = withContext(Dispatchers.IO) {
                // Each key is searched on its own for its first 50 results. A failing search
                // yields no products for that key only. If keys "A" and "B" both return sale page
                // 7, distinctBy keeps the first copy, so one card shows.
                keys.flatMap { key ->
                    runCatching {
                        WebApiClient.webApiService.searchProducts(AppConfig.getShopId(), key, 0, 50, null, null, null, null, "", "")
                            .execute().body()?.Products.orEmpty()
                    }.getOrDefault(emptyList())
                }.distinctBy { it.salePageId }
            }
            products.forEach { product ->
                list.addView(ProductCardSmallView(requireContext()).apply {
                    // A null suggestPrice stays null; picList defaults to empty.
                    setup(ProductInfo(product.salePageId, product.title, BigDecimal.valueOf(product.price),
                        product.suggestPrice?.let(BigDecimal::valueOf), product.picList.orEmpty(), product.soldOut, product.isComingSoon))
                })
            }
        }
    }

    companion object {
        const val TAG_CATEGORY_KEY = "com.nineyi.extra.tagCategoryKey"
    }
}
