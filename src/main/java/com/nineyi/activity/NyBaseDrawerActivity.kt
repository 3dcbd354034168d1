package com.nineyi.activity

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.Analytics
import com.nineyi.R
import com.nineyi.nineyirouter.RouteMeta
import sidebar.SideBarMenu
import sidebarmodel.SideBarItem
import ui.click.DrawerClickListener

/** An activity with the side menu: the menu's items open their routes. */
abstract class NyBaseDrawerActivity : NyBaseActionBarActivity(), SideBarMenu.OnItemClickListener {
    lateinit var drawerLayout: DrawerLayout

    /** The side menu opens from the side the route asks for. */
    object RouteConfig : (RouteMeta) -> Unit {
        const val GRAVITY = "com.nineyi.drawer.gravity"

        override fun invoke(meta: RouteMeta) = meta.extras.putInt(GRAVITY, Gravity.START)
    }

    /** Sets up the drawer in the content view, with the side menu's items from the resources. */
    protected fun setUpDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout)!!
        val toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.side_bar_open, R.string.side_bar_close)
        drawerLayout.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle.syncState()
        val titles = resources.getStringArray(R.array.side_bar_titles)
        val routes = resources.getStringArray(R.array.side_bar_routes)
        SideBarMenu(findViewById<ViewGroup>(R.id.side_menu_items)!!, this)
            .setItems(titles.indices.map { SideBarItem(titles[it], routes[it]) })
    }

    fun openDrawer(gravity: Int = Gravity.START) = drawerLayout.openDrawer(gravity)

    /** The menu button in the action bar opens the side menu. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        DrawerClickListener(this, 0).onClick(window.decorView)
        return true
    }

    override fun trackClick(category: String, action: String?, label: String?, value: String?) {
        Analytics.get().logEvent(category, action, label, null, value, null)
    }

    override fun onItemClick(position: Int, navigateName: String, bundle: Bundle?) {
        drawerLayout.closeDrawers()
        RouteMeta(navigateName, bundle ?: Bundle()).navigate(this, null)
    }
}
