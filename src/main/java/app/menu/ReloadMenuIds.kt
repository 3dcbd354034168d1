/*
 * Gathers the resource ids of the reload menu and its icon view.
 */
package app.menu

import app.res.IdResources
import app.res.MenuResources

object ReloadMenuIds {
    val reloadMenuId = MenuResources.reload_menu

    val reloadIconId = IdResources.action_view_reload_icon
}
