/*
 * Keys that UrlParams.hasUtmParam matches exactly against query names; any new entry counts as a
 * UTM key.
 */
package app.utm

/**
 * Utm(Urchin Tracking Module) parameter keys.
 */
enum class UtmParameter(val key: String) {
    UTM_SOURCE("utm_source"),
    GCLID("gclid"),
    ACLID("aclid"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_MEDIUM("utm_medium"),
    UTM_TERM("utm_term"),
    UTM_CONTENT("utm_content"),
    CP1("cp1"),
    FBCLID("fbclid"),
}
