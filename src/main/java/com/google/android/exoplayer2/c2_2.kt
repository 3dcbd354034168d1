package com.google.android.exoplayer2

import com.google.gson.Gson

/** JSON parsing of a value that must be there. */
object c2_2 {
    private val gson = Gson()

    /** The json as the class; the value named name must not be null. */
    @JvmStatic
    fun <T> a(value: Any?, name: String, json: String?, type: Class<T>): T {
        requireNotNull(value) { "$name must not be null" }
        return gson.fromJson(json, type)
    }
}
