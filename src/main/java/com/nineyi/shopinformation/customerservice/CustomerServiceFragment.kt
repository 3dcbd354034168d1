/*
 * Lists the customer service entries passed as a parcelable list in the arguments. Each entry gets
 * a title row and a content row, stacked in a padded vertical list inside a ScrollView.
 */
package com.nineyi.shopinformation.customerservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nineyi.data.model.shopintroduction.CustomerService

/** The customer service tab: each way to reach the shop, its title above the contact. */
class CustomerServiceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val services = requireArguments().getParcelableArrayList<CustomerService>("com.nineyi.shopintroduction.customer")
        val list = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        // A missing list gives no rows, leaving only the padded empty scroll view; entries keep
        // the order they arrived in.
        services.orEmpty().forEach { service ->
            list.addView(TextView(inflater.context).apply { text = service.Title; textSize = 16f })
            // The content row's 24 px bottom padding separates one entry from the next.
            list.addView(TextView(inflater.context).apply { text = service.Content; setPadding(0, 0, 0, 24) })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }
}
