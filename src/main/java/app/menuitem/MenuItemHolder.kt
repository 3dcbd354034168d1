package app.menuitem

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/** A menu item with the provider and icon view of its action. */
interface MenuItemHolder {
    val menuItem: MenuItem

    fun getActionProvider(): ActionProvider?

    fun getIcon(): View?
}
