package global

import com.google.gson.Gson
import config.AppConfig

/** App-wide singletons. */
object AppGlobals {
    val gson = Gson()

    /** The shop's settings (domain, shop id). */
    val shopConfig get() = AppConfig
}
