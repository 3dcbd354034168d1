/*
 * Builds a section view in code from its arguments: a vertical column of text rows, with the title
 * first when there is one and then each line. Callers put the TITLE and LINES keys into the
 * arguments before the fragment is shown.
 */
package com.nineyi.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A section of the product page: its title and lines, from the arguments. */
open class ProductBaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments the section is empty instead of failing.
        val args = arguments ?: Bundle()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 16, 32, 16)
            (listOfNotNull(args.getString(TITLE)) + args.getStringArrayList(LINES).orEmpty()).forEach {
                addView(TextView(context).apply { text = it })
            }
        }
    }

    companion object {
        const val TITLE = "com.nineyi.product.section.title"
        const val LINES = "com.nineyi.product.section.lines"
    }
}
