/*
 * Mutable holder for UTM and click-ID values; every field defaults to an empty string.
 */
package app.utm

data class UtmInfo(
    var utmMedium: String = "",
    var utmCampaign: String = "",
    var utmSource: String = "",
    var utmContent: String = "",
    var utmTerm: String = "",
    var utmACLID: String = "",
    var utmCP1: String = "",
    var utmGCLID: String = "",
    var utmFBCLID: String = "",
)
