package menuitem

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import app.menu.ReloadMenuItem
import app.menuitem.MenuItemHolder

/** Adds a toolbar action item of a type to a menu. */
object ActionMenuItemFactory {
    fun create(activity: Activity, menu: Menu, type: ActionMenuType): ActionMenuItem {
        val item = menu.add(Menu.NONE, type.itemId, Menu.NONE, type.titleRes)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        type.provider(barContext(activity))?.let { MenuItemCompat.setActionProvider(item, it) }
        return ActionMenuItem(if (type == ActionMenuType.Reload) ReloadMenuItem(item) else IconMenuItem(item, type.iconId))
    }

    /** The action bar's own themed context, so the items' views take the bar's text colours. */
    fun barContext(activity: Activity): Context = (activity as? AppCompatActivity)?.supportActionBar?.themedContext ?: activity

    private class IconMenuItem(override val menuItem: MenuItem, private val iconId: Int) : MenuItemHolder {
        override fun getActionProvider() = MenuItemCompat.getActionProvider(menuItem)

        override fun getIcon(): View? = menuItem.actionView?.findViewById(iconId)
    }
}

/** An added action item: its menu item, its current provider and its icon view. */
class ActionMenuItem(private val holder: MenuItemHolder) {
    val menuItem: MenuItem get() = holder.menuItem
    val actionProvider get() = holder.getActionProvider()
    val icon get() = holder.getIcon()
}
