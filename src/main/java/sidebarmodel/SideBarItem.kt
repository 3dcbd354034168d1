package sidebarmodel

import android.os.Bundle

/** A side menu entry: its title and the route it opens. */
data class SideBarItem(val sideBarTitle: String, val navigateName: String, val bundle: Bundle? = null)
