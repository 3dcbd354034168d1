package cmsdata

import com.google.gson.Gson

/** Reads CMS attribute JSON. */
object CmsAttributes {
    @JvmField
    val gson = Gson()
}
