package app.cms.json

import com.google.gson.Gson

/** A CMS value carried as raw JSON. */
class JsonAttributes(val json: Any?) {
    companion object {
        val gson = Gson()
    }
}
