/*
 * Adapts a menu item to MenuItemHolder, giving access to its reload action provider and the icon
 * in its action view.
 */
package app.menu

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.nineyi.base.menu.reloadview.ReloadActionProvider
import app.menuitem.MenuItemHolder

class ReloadMenuItem(override val menuItem: MenuItem) : MenuItemHolder {
    override fun getActionProvider(): ActionProvider? {
        // Returns null instead of failing when the provider is missing or of another type.
        return MenuItemCompat.getActionProvider(menuItem) as? ReloadActionProvider
    }

    override fun getIcon(): View? {
        return menuItem.actionView?.findViewById<TextView>(ReloadMenuIds.reloadIconId)
    }
}
