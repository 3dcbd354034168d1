/*
 * Turns a JS bridge event class into a handler. The event name and method come from the class's
 * JsBridgeMethod annotation, parse builds the event object, and onEvent returns the answer string.
 * all() builds the two handlers for the app version and for whether a package is installed.
 */
package appinfo

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import executor.JsBridgeExecutor
import jsbridge.JsBridgeHandler
import jsbridge.JsBridgeMethod
import kotlin.reflect.KClass
import kotlin.reflect.full.findAnnotation

/** Answers one of the page's app-info events, named by the event class's annotation. */
internal class AppInfoHandler<T : Any>(private val type: KClass<T>, private val answer: (T) -> String?) : JsBridgeHandler {
    /**
     * A class without the annotation leaves eventName and method null.
     */
    private val annotation = type.findAnnotation<JsBridgeMethod>()
    override val eventName = annotation?.eventName
    override val method = annotation?.method

    /**
     * An event declared as an object is reused as is; otherwise Gson reads the body JSON into the
     * class, with "{}" standing in for a null body.
     */
    override fun parse(str: String?): Any? = type.objectInstance ?: Gson().fromJson(str ?: "{}", type.java)

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(eventJsonObj: Any?, callbackId: String?): String? = answer(eventJsonObj as T)

    override fun bindExecutor(executor: JsBridgeExecutor) {
    }

    companion object {
        /** The app's version, and whether another app (by package name) is installed. */
        fun all(context: Context): List<JsBridgeHandler> = listOf(
            AppInfoHandler(GetAppVersion::class) { context.packageManager.getPackageInfo(context.packageName, 0).versionName },
            AppInfoHandler(Check3rdPartyAppStatus::class) { event ->
                try {
                    // A missing package throws NameNotFoundException, which becomes the answer
                    // "false".
                    context.packageManager.getPackageInfo(event.appName, 0)
                    "true"
                } catch (e: PackageManager.NameNotFoundException) {
                    "false"
                }
            },
        )
    }
}
