package com.facebook.share.widget

import android.os.Bundle

object a_2 {
    /** A Bundle of string pairs: key, value, key, value. */
    @JvmStatic
    fun a(key1: String, value1: String?, key2: String, value2: String?): Bundle =
        Bundle().apply {
            putString(key1, value1)
            putString(key2, value2)
        }
}
