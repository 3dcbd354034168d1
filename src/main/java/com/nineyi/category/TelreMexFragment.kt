/*
 * Shows a category's sale pages as one-line rows in a RecyclerView. The category id is read from
 * the arguments under TargetRegistryImpl.TARGET_FIELD. onViewCreated calls Presenter.refresh,
 * which fetches the first PAGE_SIZE sale pages in the view's lifecycle scope. On success, the
 * fetched pages replace the adapter's items; a failure leaves the list unchanged. Presenter is an
 * inner class so it can reach the fragment's arguments, view lifecycle and adapter.
 */
package com.nineyi.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.salepage.PxTelreMexRepository
import app.sort.SalePageOrderBy
import com.nineyi.px.telremex.data.TelreMexSalePage
import kotlinx.coroutines.launch
import registryimpl.TargetRegistryImpl
import sort.OrderBy

/** A sale-page category (its id in the target field): its sale pages, a row each, in the presenter's order. */
class TelreMexFragment : Fragment() {
    val salePageAdapter = SalePageAdapter()
    val presenter = Presenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = salePageAdapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = presenter.refresh()

    /** Loads the category's first page of sale pages in [orderBy] into the list. */
    inner class Presenter {
        var orderBy: OrderBy? = null
        private val repository = PxTelreMexRepository()

        fun refresh() {
            // A missing or non-numeric id ends the refresh with nothing loaded.
            val categoryId = arguments?.getString(TargetRegistryImpl.TARGET_FIELD)?.toIntOrNull() ?: return
            // Only a SalePageOrderBy carries a sortType. A null orderBy or any other OrderBy uses
            // 0.
            val sortType = (orderBy as? SalePageOrderBy)?.sortType ?: 0
            // The view lifecycle scope cancels the fetch when the view is destroyed. refresh must
            // therefore run while a view exists, since viewLifecycleOwner throws otherwise.
            viewLifecycleOwner.lifecycleScope.launch {
                // Always asks for offset 0 and PAGE_SIZE items, so at most the first 20 sale pages
                // are shown.
                runCatching { repository.getSalePages(0, PAGE_SIZE, categoryId, sortType, "") }
                    .onSuccess { salePageAdapter.clear(); salePageAdapter.items.addAll(it.SalePageList); salePageAdapter.notifyDataSetChanged() }
            }
        }
    }

    /** A row per sale page: its title and price. */
    class SalePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<TelreMexSalePage>()

        @SuppressLint("NotifyDataSetChanged")
        fun clear() {
            items.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

        /**
         * For example, Title "Tea" with Price 199.9 shows "Tea  $199", since toInt drops the
         * fraction.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].Title + "  $" + items[position].Price.toInt()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
