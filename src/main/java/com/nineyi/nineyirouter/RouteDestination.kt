/*
 * Describes where each route leads and how it is opened. Each subclass implements open in its own
 * way: an activity of its own, a fragment in a holder activity, a root page of MainActivity, a web
 * page, a fragment in the current activity's container, or the drawer. RouteMeta.navigate checks
 * needsLogin before calling open, so open itself never checks login. All of them take their
 * arguments from the RouteMeta's extras.
 */
package com.nineyi.nineyirouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.ActivityNavigation
import app.navigation.ContentFragmentNavigation
import app.navigation.WebViewNavigation
import com.nineyi.MainActivity
import com.nineyi.activity.NyBaseDrawerActivity
import com.nineyi.base.router.args.MainActivityArgs
import com.nineyi.web.WebViewContentActivity
import config.AppConfig

/** The screen a route name opens, and how. */
sealed class RouteDestination(val needsLogin: Boolean) {
    /**
     * Called only after the login check has passed.
     */
    abstract fun open(context: Context, meta: RouteMeta)

    /** An activity of its own. */
    class Screen(private val activity: Class<out Activity>, needsLogin: Boolean = false) : RouteDestination(needsLogin) {
        override fun open(context: Context, meta: RouteMeta) {
            ActivityNavigation().apply {
                activityClass = activity
                extras = meta.extras
            }.execute(context)
        }
    }

    /** A screen shown in ContentFragmentHolderActivity. */
    class Content(private val fragment: Class<out Fragment>, needsLogin: Boolean = false) : RouteDestination(needsLogin) {
        override fun open(context: Context, meta: RouteMeta) {
            ContentFragmentNavigation.forTarget(fragment).apply { extras = meta.extras }.execute(context)
        }
    }

    /** A root page shown in MainActivity's content frame. */
    class Root(val fragment: Class<out Fragment>, needsLogin: Boolean = false) : RouteDestination(needsLogin) {
        override fun open(context: Context, meta: RouteMeta) {
            // Already in MainActivity: its root page is switched in place instead of starting
            // another MainActivity.
            if (context is MainActivity) {
                context.showRootPage(fragment, meta.extras)
            } else {
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, drops the
                // activities above it, and hands it the route in the intent extras.
                context.startActivity(
                    Intent(context, MainActivity::class.java)
                        .putExtras(MainActivityArgs(meta).toBundle())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
        }
    }

    /** One of the shop's web pages, by its path, or the url in the extras. */
    class Web(private val title: Int, private val path: String, needsLogin: Boolean = false) : RouteDestination(needsLogin) {
        override fun open(context: Context, meta: RouteMeta) {
            WebViewNavigation().apply {
                // A copy of the extras, so the title and the default url are not written into the
                // route's own bundle.
                extras = Bundle(meta.extras).apply {
                    putString(WebViewContentActivity.TITLE, context.getString(title))
                    // An explicit URL in the extras wins. Otherwise the url is the shop's base url
                    // plus path.
                    if (getString(WebViewContentActivity.URL) == null) {
                        putString(WebViewContentActivity.URL, AppConfig.apiBaseUrl + path)
                    }
                }
            }.execute(context)
        }
    }

    /** A screen shown in the navigating activity's container (RouteMeta.CONTAINER), on its back stack. */
    class InContainer(private val fragment: Class<out Fragment>, needsLogin: Boolean = false) : RouteDestination(needsLogin) {
        override fun open(context: Context, meta: RouteMeta) {
            // Does nothing unless the context is a FragmentActivity.
            val activity = context as? androidx.fragment.app.FragmentActivity ?: return
            // The container id and back stack name come from the extras. A missing CONTAINER reads
            // as 0, and a missing BACK_STACK adds an unnamed entry.
            activity.supportFragmentManager.beginTransaction()
                .replace(meta.extras.getInt(RouteMeta.CONTAINER), fragment, meta.extras)
                .addToBackStack(meta.extras.getString(RouteMeta.BACK_STACK))
                .commit()
        }
    }

    /** The side menu of the drawer activity that navigates. */
    object Drawer : RouteDestination(false) {
        /**
         * Gravity defaults to START, and a context that is not a NyBaseDrawerActivity does
         * nothing.
         */
        override fun open(context: Context, meta: RouteMeta) {
            (context as? NyBaseDrawerActivity)?.openDrawer(meta.extras.getInt(NyBaseDrawerActivity.RouteConfig.GRAVITY, android.view.Gravity.START))
        }
    }
}
