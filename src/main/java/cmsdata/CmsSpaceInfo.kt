package cmsdata

/** A CMS module's background and spacing; custom paddings are percents of the screen size. */
class CmsSpaceInfo(
    val backgroundColor: String = "#FFFFFF",
    val backgroundType: String = "color",
    val backgroundImage: CmsImage? = null,
    val spacingSetting: String = "default",
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
    val paddingLeft: Int? = null,
    val paddingRight: Int? = null,
)

class CmsImage(val imageUrl: String? = null)
