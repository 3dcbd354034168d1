/*
 * Builds the side menu's rows. setItems clears the container, then inflates one TextView row for
 * each SideBarItem and shows its title. Each row gets a DispatchClickListener holding a
 * MenuItemHolder, which carries the listener, the whole item list and that row's position. The
 * listener handles both click tracking and item clicks.
 */
package sidebar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cms.view.DispatchClickListener
import com.nineyi.R
import sidebarmodel.SideBarItem

/** The side menu: a row per item, each sending its click on to the listener. */
class SideBarMenu(private val container: ViewGroup, private val listener: OnItemClickListener) {

    interface OnItemClickListener {
        fun trackClick(category: String, action: String?, label: String?, value: String?)

        fun onItemClick(position: Int, navigateName: String, bundle: Bundle?)
    }

    /** A row's place in the menu. */
    class MenuItemHolder(
        @JvmField val listener: OnItemClickListener,
        @JvmField val items: List<SideBarItem>,
        @JvmField val position: Int,
    ) {
        companion object {
            @JvmField
            val STABILITY = 0
        }
    }

    fun setItems(items: List<SideBarItem>) {
        // Clearing first means each call replaces the rows rather than adding to them, and an
        // empty list leaves the menu empty.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        items.forEachIndexed { position, item ->
            val row = inflater.inflate(R.layout.side_bar_item, container, false) as android.widget.TextView
            row.text = item.sideBarTitle
            row.setOnClickListener(DispatchClickListener(1, MenuItemHolder(listener, items, position), row))
            container.addView(row)
        }
    }
}
