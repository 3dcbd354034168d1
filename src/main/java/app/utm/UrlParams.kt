package app.utm

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.LinkedHashMap

/**
 * Url parameter parsing related util.
 */
object UrlParams {

    /**
     * Parse query params from input [url].
     *
     * @param url [Uri] for parse query params.
     * @return [Map] with query key and value pair, or null if not found.
     */
    fun parseQueryParams(url: Uri): LinkedHashMap<String?, String?>? {
        val urlParams: List<String>
        var urlStr: String = url.toString()
        if (urlStr.isEmpty()) {
            return null
        }
        // Keep only the query part after "?".
        if (urlStr.contains("?") && urlStr.split("?").size > 1) {
            urlStr = urlStr.split("?")[1]
        }
        when {
            // A fully encoded query (no plain "=") is decoded first, so "a%3D1%26b%3D2" becomes
            // "a=1&b=2"; a plain query keeps its encoded values. An unencoded string with no "="
            // has no pairs and gives null, as does a malformed escape.
            urlStr.contains("%3D") && !urlStr.contains("=") -> try {
                urlStr = URLDecoder.decode(urlStr, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }
            !urlStr.contains("=") -> return null
        }
        urlParams = Regex("[&;]").split(urlStr)
        val queryParams: LinkedHashMap<String?, String?> = linkedMapOf()
        for (param in urlParams) {
            val nameAndValue = param.split("=")
            // Parts without exactly one "=" are dropped, so "a=1=2" and "c" are skipped while "a="
            // stores an empty value. A repeated key keeps its first position but takes the last
            // value.
            if (nameAndValue.size == 2) {
                queryParams[nameAndValue[0]] = nameAndValue[1]
            }
        }
        return queryParams
    }

    /**
     * Check if there has at least one UTM parameter in [intentUri]
     * has utm(Urchin Tracking Module) parameter or not.
     *
     * There is a rule for UTM, defined in [UtmParameter]
     *
     * @param intentUri [Uri] for check.
     * @return true if at least one utm parameter is found, false if none UTM parameter in [intentUri]
     */
    fun hasUtmParam(intentUri: Uri): Boolean {
        // Keys match case-sensitively, and a null parse result counts as having no UTM parameter.
        return parseQueryParams(intentUri)?.let {
            it.keys.forEach { key ->
                UtmParameter.values().forEach { type: UtmParameter ->
                    if (type.key == key) return@hasUtmParam true
                }
            }
            false
        } ?: false
    }
}
