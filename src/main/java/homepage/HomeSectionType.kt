package homepage

/** The shop home's sections, named in analytics as "MobileHome_" plus the name. */
enum class HomeSectionType {
    SpBanner,
    SpThemeAAd, SpThemeBAd, SpThemeCAd, SpThemeDAd,
    SpThemeAPd, SpThemeBPd, SpThemeCPd, SpThemeDPd,
    SpHotSpotAAd, SpHotSpotBAd, SpHotSpotEAd, SpHotSpotFAd,
    SpHotSpotAText, SpHotSpotBText, SpHotSpotEText, SpHotSpotFText,
    SpBlogOfficial,
    SpRcmdCatOfficial,
}
