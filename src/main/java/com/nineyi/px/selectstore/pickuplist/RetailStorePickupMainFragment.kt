/*
 * Shows the shop's pickup stores as rows built in code. A first fetch runs at once with whatever
 * location the device has, and it runs again after the shopper grants location; a search sends the
 * keyword instead. When the view model reports the list, showStores copies its stores into the
 * filtered list, sorted by the chosen type, and rebuilds the rows. A tapped row becomes the
 * current store, and the rows are drawn again to move the mark.
 */
package com.nineyi.px.selectstore.pickuplist

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.retailstore.pickup.RetailStorePickupListViewModel
import app.prefs.PxPreferences
import app.retailstore.pickup.StoreSwitchListener
import app.retailstore.pickup.fetchRetailStorePickupList
import app.retailstore.pickup.searchRetailStoreList
import com.nineyi.R
import com.nineyi.px.selectstore.model.RetailStoreWrapper
import kotlinx.coroutines.launch
import state.notifyChanged

/** Pickup: the shop's stores near the shopper, or those a keyword finds, sorted by name or by area. */
class RetailStorePickupMainFragment : Fragment() {
    enum class SortType { Name, Area }

    /**
     * Uses the default factory and is scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[RetailStorePickupListViewModel::class.java] }

    /** None keeps the order the list comes in: nearest first. */
    private var sortType: SortType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_store_pickup_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val keyword = view.findViewById<EditText>(R.id.retail_store_pickup_search)
        view.findViewById<View>(R.id.retail_store_pickup_search_button).setOnClickListener {
            // The keyword is trimmed first, so "  milk " searches for "milk".
            viewModel.viewModelScope.launch { viewModel.searchRetailStoreList(keyword.text.toString().trim()) }
        }
        view.findViewById<RadioGroup>(R.id.retail_store_pickup_switch).setOnCheckedChangeListener(StoreSwitchListener(this))
        // The value itself is not used; any update redraws the list.
        viewModel.showPickupList.observe(viewLifecycleOwner) { showStores() }
        viewModel.showEmptyView.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.retail_store_pickup_empty).isVisible = it.shouldShow
        }
        // Runs before the permission answer, with a null location when there is no fix yet.
        fetchStores()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /** Once the shopper allows the location, the stores near it. */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) fetchStores() }

    private fun fetchStores() {
        val location = lastLocation()
        // Latitude and longitude are both null when there is no location.
        viewModel.viewModelScope.launch { viewModel.fetchRetailStorePickupList(location?.latitude, location?.longitude) }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.retail_store_pickup_title)
    }

    fun switchSortType(type: SortType) {
        sortType = type
        // Re-sorts the stores already loaded; nothing is fetched again.
        showStores()
    }

    private fun showStores() {
        // Does nothing once the view is gone.
        val list = view?.findViewById<LinearLayout>(R.id.retail_store_pickup_list) ?: return
        val stores = viewModel.retailStores.value
        // The filtered list is cleared and refilled in place from retailStores. The sorts return
        // new lists and leave retailStores as it is.
        viewModel.filteredStores.value.run {
            clear()
            addAll(when (sortType) {
                SortType.Name -> stores.sortedBy { it.name }
                // Sorted by area, then by name within an area: stores (B, North), (A, South) and
                // (C, North) come out as B, C, A.
                SortType.Area -> stores.sortedWith(compareBy({ it.area }, { it.name }))
                null -> stores
            })
        }
        viewModel.filteredStores.notifyChanged()
        // Every call rebuilds all the rows.
        list.removeAllViews()
        viewModel.filteredStores.value.forEach { list.addView(row(it)) }
    }

    private fun row(store: RetailStoreWrapper) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, 16, 0, 16)
        addView(TextView(context).apply { text = store.name; textSize = 16f })
        // Only a known distance adds " · " and the formatted distance.
        val distance = store.distance?.let { " · " + getString(R.string.retail_store_pickup_distance, it) }.orEmpty()
        addView(TextView(context).apply { text = "${store.area} · ${store.address}$distance" })
        // A tapped row becomes the pickup store: the current store.
        if (PxPreferences(context).currentStoreId() == store.id) addView(TextView(context).apply { setText(R.string.retail_store_delivery_store_list_popup_current_store) })
        // Saves the store and redraws, so the current-store mark moves to this row.
        setOnClickListener { PxPreferences(context).setCurrentStoreId(store.id); showStores() }
    }

    /** The device's last known location; none without a fix or the location permission. */
    private fun lastLocation(): Location? = try {
        val manager = requireContext().getSystemService(LocationManager::class.java)
        // Providers are tried in the order they are returned, and the first one with a cached fix
        // wins, even if another provider has a newer fix.
        manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    } catch (e: SecurityException) {
        // Without the location permission the read throws SecurityException, which is treated as
        // no location.
        null
    }
}
