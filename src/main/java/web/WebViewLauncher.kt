package web

import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import app.navigation.UrlNavigation
import app.navigation.WebViewNavigation
import com.nineyi.web.WebViewContentActivity

/** Opens web pages: in the app's web view, or outside it. */
object WebViewLauncher {
    /** Opens the url in the app's web view, or in another app when external. */
    @JvmStatic
    fun open(context: Context, url: String?, external: Boolean) {
        if (external) {
            UrlNavigation(url).execute(context)
        } else {
            WebViewNavigation().apply {
                extras = Bundle().apply { putString(WebViewContentActivity.URL, url) }
            }.execute(context)
        }
    }

    /** Opens a web page outside the app or in its web view. */
    @JvmStatic
    fun navigateExternal(context: Context?, url: String, inApp: Boolean) {
        if (context != null) open(context, url, !inApp)
    }

    /** Opens the member level description of the given type. */
    @JvmStatic
    fun open(context: Context?, descriptionType: String) {
        create(com.nineyi.brivanor.v2.level.MemberLevelDescriptionFragment::class.java, Bundle().apply { putString("type", descriptionType) })
            .navigate(context)
    }

    /** A page shown in the content holder, with its arguments. */
    @JvmStatic
    fun create(target: Class<*>, args: Bundle): app.navigation.ContentFragmentNavigation =
        app.navigation.ContentFragmentNavigation.forTarget(target).also { it.extras = args }

    /** Frees memory before a new screen opens, when memory runs low. */
    @JvmStatic
    fun prepare(context: Context) {
        (context.applicationContext as ComponentCallbacks2).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
    }
}
