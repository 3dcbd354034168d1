/*
 * Lets the shopper pick a delivery address from a saved address, from one used before, or from the
 * current location. Each choice asks the view model to switch the delivery, and its delivery
 * LiveData then sets the store name and turns the buttons on or off. Change store opens a popup of
 * the city's stores as a child dialog, and that popup shares this fragment's view model. Confirm
 * sends the chosen city, store and address. When a selected store comes back, it is saved, the
 * address goes into the history and the activity closes.
 */
package com.nineyi.px.selectstore.delivery

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PxPreferences
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.nineyi.R
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import kotlinx.coroutines.launch
import retail.address.AddressBookAdapter
import retail.address.AddressBookPopupLambda
import retail.address.AddressBooksVisibilityLambda
import retail.address.AddressEditTextLambda
import retail.address.AddressHistoryAdapter
import retail.address.DeliveryViewModelFactory
import retail.address.LocationSettingsLambda
import retail.address.RemoveSuccessToastLambda
import retail.address.RetailStoreDeliveryRepoViewModel
import retail.address.ToastMessageLambda
import retail.address.confirmAddress
import retail.address.data.DeliveryStore
import retail.address.getAddressBooks

/** Delivery: the address (saved, used before, or the current location) and the store that delivers to it. */
class RetailStoreAddressSelectFragment : Fragment() {
    /**
     * Lazy, so it must first be used after the fragment is attached.
     */
    val pxPrefs by lazy { PxPreferences(requireContext()) }
    /**
     * Scoped to this fragment. RetailStoreListPopup reaches it through its parent fragment, so
     * both work on the same state.
     */
    val viewModel by lazy {
        ViewModelProvider(this, DeliveryViewModelFactory(requireActivity().application, pxPrefs))[RetailStoreDeliveryRepoViewModel::class.java]
    }
    // Built with this screen's application: the shared default factory keeps the first application it was given.
    val locationViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[DeliveryLocationViewModel::class.java]
    }
    // The location is read once the shopper allows it.
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) LocationServices.getSettingsClient(requireActivity())
            .checkLocationSettings(LocationSettingsRequest.Builder().build())
            .addOnSuccessListener { LocationSettingsLambda(this)(it) }
    }
    lateinit var addressEditText: TextView
    lateinit var addressBooksRecyclerView: RecyclerView
    private val historyAdapter = AddressHistoryAdapter()

    /** The address and store that the last switch chose. */
    val delivery: DeliveryStore? get() = viewModel.repo.delivery.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_store_address_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addressEditText = view.findViewById(R.id.retail_store_address_edit)
        addressBooksRecyclerView = view.findViewById<RecyclerView>(R.id.retail_store_address_books).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AddressBookAdapter(viewLifecycleOwner, viewModel)
        }
        view.findViewById<RecyclerView>(R.id.retail_store_address_history).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        // The history is read once, when the view is made.
        historyAdapter.addresses = pxPrefs.addressHistory()
        // A history row does the same as a current-location result: it fills the text and switches
        // the delivery.
        historyAdapter.onItemClick = { address ->
            addressEditText.text = address
            viewModel.launchSwitchDelivery(address)
        }
        view.findViewById<View>(R.id.retail_store_address_current_location).setOnClickListener {
            // This only asks for the permission; the rest happens in the permission callback
            // above.
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        val storeName = view.findViewById<TextView>(R.id.retail_store_address_store_name)
        val changeStore = view.findViewById<View>(R.id.retail_store_address_change_store)
        val confirm = view.findViewById<View>(R.id.retail_store_address_confirm)
        changeStore.setOnClickListener {
            val d = delivery ?: return@setOnClickListener
            // When no store has been chosen yet, -1 is passed as the store id.
            RetailStoreListPopup.newInstance(d.cityCodeName, d.storeId ?: -1, d.address).show(childFragmentManager, "RetailStoreListPopup")
        }
        confirm.setOnClickListener {
            val d = delivery ?: return@setOnClickListener
            // Runs in the view model's scope, so it keeps going even if this view goes away.
            viewModel.viewModelScope.launch { confirmAddress(viewModel, d.cityCodeName, d.storeId, d.addressId) }
        }

        // Each handler is made with this fragment and called with the new value. All of them are
        // tied to the view's lifecycle.
        viewModel.addressBookList.observe(viewLifecycleOwner) { AddressBooksVisibilityLambda(this)(it) }
        viewModel.removeAddressBookEvents.observe(viewLifecycleOwner) { AddressBookPopupLambda(this)(it) }
        viewModel.addressBookEvents.observe(viewLifecycleOwner) { RemoveSuccessToastLambda(this)(it) }
        viewModel.storeSelectionState.observe(viewLifecycleOwner) { ToastMessageLambda(this)(it) }
        viewModel.addressBookSelection.observe(viewLifecycleOwner) { AddressEditTextLambda(this)(it) }
        viewModel.storeListState.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.retail_store_address_progress).isVisible = it.isLoading
        }
        // For example, a delivery with a city but no store shows the no-store text, enables change
        // store and keeps confirm disabled.
        viewModel.repo.delivery.observe(viewLifecycleOwner) {
            storeName.text = it.storeName ?: getString(R.string.retail_store_delivery_no_store)
            changeStore.isEnabled = it.cityCodeName != null
            confirm.isEnabled = it.storeId != null
        }
        viewModel.selectedStoreState.observe(viewLifecycleOwner) {
            // The store id and the address are saved before the activity is finished.
            pxPrefs.setCurrentStoreId(it.storeId)
            pxPrefs.addAddressHistory(it.address)
            activity?.finish()
        }
        locationViewModel.currentAddress.observe(viewLifecycleOwner) {
            addressEditText.text = it
            // Each new current address switches the delivery again.
            viewModel.launchSwitchDelivery(it)
        }
        // The delivery observer above runs only once the view is started, which happens after this
        // method. So a delivery that is already held still enables the buttons.
        changeStore.isEnabled = false
        confirm.isEnabled = false
        // Runs in the view model's scope, so the address book load is not tied to this view.
        viewModel.viewModelScope.launch { viewModel.getAddressBooks(true) }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back when the shopper returns to this screen.
        requireActivity().setTitle(R.string.retail_store_delivery_title)
    }
}
