/*
 * Lists the delivery stores for a city in a dialog shown as a child of
 * RetailStoreAddressSelectFragment, sharing that fragment's view model and prefs. The arguments
 * carry the city, the current store id and the address. The list is fetched when the view is made,
 * and a tapped store id is passed with the address to switchDeliveryStoreContinuation. View model
 * states drive the list, the header, the empty view and the progress, and the switch event goes to
 * DismissPopupLambda.
 */
package com.nineyi.px.selectstore.storelistpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nineyi.R
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.nineyi.views.OptionsCheckGroup
import kotlinx.coroutines.launch
import px.storelist.popup.DismissPopupLambda
import px.storelist.popup.EmptyStateLambda
import px.storelist.popup.RetailStoreAdapter
import px.storelist.popup.ShowStoreListLambda
import px.storelist.popup.ShowStoreListWithHeaderLambda
import px.storelist.popup.ToggleProgressLambda
import px.storelist.popup.ViewClickListener
import retail.address.fetchDeliveryStoreList
import retail.address.switchDeliveryStoreContinuation

/** The stores of the delivery address's city; tapping one switches the delivery to it. */
class RetailStoreListPopup : DialogFragment() {
    /** The popup's views. */
    class Binding(root: View) {
        val storeListView: RecyclerView = root.findViewById(R.id.retail_store_list_popup_list)
        val emptyView: View = root.findViewById(R.id.retail_store_list_popup_empty)
        val headerView: View = root.findViewById(R.id.retail_store_list_popup_header)
        val progressView: View = root.findViewById(R.id.retail_store_list_popup_progress)
    }

    lateinit var binding: Binding
    internal lateinit var adapter: RetailStoreAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_store_list_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Works only when shown from RetailStoreAddressSelectFragment's child fragment manager;
        // with any other parent the cast fails.
        val host = requireParentFragment() as RetailStoreAddressSelectFragment
        val viewModel = host.viewModel
        val args = requireArguments()
        // A missing address becomes empty text.
        val address = args.getString(ADDRESS).orEmpty()
        binding = Binding(view)
        adapter = RetailStoreAdapter(host.pxPrefs)
        adapter.onItemClick = { storeId ->
            viewModel.viewModelScope.launch { switchDeliveryStoreContinuation(true, viewModel, address, storeId) }
        }
        binding.storeListView.layoutManager = LinearLayoutManager(context)
        binding.storeListView.adapter = adapter
        view.findViewById<View>(R.id.retail_store_list_popup_close).setOnClickListener(ViewClickListener(this, 0))
        val filter = OptionsCheckGroup(
            requireContext(),
            getString(R.string.retail_store_delivery_store_filter_all),
            (1..4).map { getString(R.string.retail_store_delivery_store_filter_option, it) },
        )
        filter.allBox.setOnClickListener(ViewClickListener(filter, 1))
        filter.allBox.isClickable = true
        view.findViewById<FrameLayout>(R.id.retail_store_list_popup_filter).addView(filter)

        // Each state goes through observeNew, so a value left over from an earlier popup does not
        // replay here.
        observeNew(viewModel.loadingState, ShowStoreListLambda(this))
        observeNew(viewModel.messageState, ShowStoreListWithHeaderLambda(this))
        observeNew(viewModel.errorState, EmptyStateLambda(this))
        observeNew(viewModel.getPopupLoadingLiveData(), ToggleProgressLambda(this))
        observeNew(viewModel.switchDeliveryStoreEvent, DismissPopupLambda(this))
        viewModel.viewModelScope.launch {
            // The store id is -1 when the host has no store chosen.
            viewModel.fetchDeliveryStoreList(true, args.getString(CITY), args.getInt(STORE_ID))
        }
    }

    /** Observes the events sent from now on, not one an earlier popup already had. */
    private fun <T> observeNew(events: LiveData<T>, handler: (T) -> Unit) {
        // LiveData hands its current value to each new observer. When a value is already held at
        // the start, that first delivery is skipped; for example, a switch event left from an
        // earlier popup would otherwise reach this popup's handler at once. When nothing is held,
        // every value is handled.
        var seen = events.value != null
        events.observe(this) { if (seen) seen = false else handler(it) }
    }

    companion object {
        private const val CITY = "cityCodeName"
        private const val STORE_ID = "storeId"
        private const val ADDRESS = "address"

        /**
         * cityCodeName may be null.
         */
        fun newInstance(cityCodeName: String?, storeId: Int, address: String) = RetailStoreListPopup().apply {
            arguments = Bundle().apply {
                putString(CITY, cityCodeName)
                putInt(STORE_ID, storeId)
                putString(ADDRESS, address)
            }
        }
    }
}
