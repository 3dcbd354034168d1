package app.cms.banner

import app.cms.module.CmsModuleData
import banner.BannerItem

/** The banner module variants; they share their banners and differ only in layout. */
open class BannerModule(val banners: List<BannerItem>? = null) : CmsModuleData()

class BannerAModule : BannerModule()
class BannerBModule : BannerModule()
class BannerCModule : BannerModule()
class BannerDModule : BannerModule()
class BannerEModule : BannerModule()
class BannerFModule : BannerModule()
