package app.cms.module

import cmsdata.CmsSpaceInfo
import cmsdata.CmsTitle

/** What every CMS module's attributes carry: its title and spacing. */
open class CmsModuleData(
    val title: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo? = null,
)
