package com.nineyi.main

import android.view.View

/** The welcome page's offline notice. */
class WelcomeOfflineView(@JvmField val offlineLayout: View)
