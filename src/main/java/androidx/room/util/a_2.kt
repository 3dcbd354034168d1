package androidx.room.util

import com.google.gson.Gson

/** The app's own JSON helper: reads a JSON value (text or parsed tree) as the given class. */
object a_2 {
    @JvmStatic
    fun b(gson: Gson, json: Any?, cls: Class<*>, name: String): Any? =
        if (json is String) gson.fromJson(json, cls) else gson.fromJson(gson.toJsonTree(json), cls)
}
