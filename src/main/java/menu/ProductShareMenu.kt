/*
 * Creates the product-share menu item, installs a new share action provider on it wired to the
 * given listener, and exposes the item's icon as its view list.
 */
package menu

import android.app.Activity
import android.view.Menu
import android.view.View
import androidx.core.view.MenuItemCompat
import com.nineyi.base.menu.shareview.ProductPageShareActionProvider
import menuitem.ActionMenuItemFactory
import menuitem.ActionMenuType

class ProductShareMenu(activity: Activity, menu: Menu, listener: ProductShareListener) :
    ViewListProvider {

    val menuItem = ActionMenuItemFactory.create(activity, menu, ActionMenuType.ProductShare)
    /**
     * Lazy, so the cast is first evaluated inside init, after the provider has been set on the
     * item.
     */
    private val shareProvider = lazy {
        menuItem.actionProvider as ProductPageShareActionProvider
    }

    val icon = lazy { menuItem.icon }

    init {
        MenuItemCompat.setActionProvider(menuItem.menuItem, ProductPageShareActionProvider(ActionMenuItemFactory.barContext(activity)))
        shareProvider.value.listener = listener
    }

    override fun getViews(): List<View> {
        // Returns an empty list when the icon is null, otherwise a one-element list.
        return listOfNotNull(icon.value)
    }
}
