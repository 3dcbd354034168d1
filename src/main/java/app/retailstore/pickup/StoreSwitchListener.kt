/*
 * Turns radio-group checks into a sort type on the pickup fragment. The store-name button selects
 * Name, and any other checked id selects Area, including -1, which RadioGroup reports when the
 * check is cleared.
 */
package app.retailstore.pickup

import android.widget.RadioGroup

import com.nineyi.px.selectstore.pickuplist.RetailStorePickupMainFragment

import pickupres.R

class StoreSwitchListener(val fragment: RetailStorePickupMainFragment) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.retail_store_pickup_switch_store_name ->
                fragment.switchSortType(RetailStorePickupMainFragment.SortType.Name)
            else -> fragment.switchSortType(RetailStorePickupMainFragment.SortType.Area)
        }
    }
}
