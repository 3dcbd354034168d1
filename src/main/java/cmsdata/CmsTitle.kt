package cmsdata

/** A CMS module's title settings. */
class CmsTitle(
    val text: String = "",
    val isTurnOn: Boolean = false,
    val isHide: Boolean = false,
    val isBuildIn: Boolean = false,
)
