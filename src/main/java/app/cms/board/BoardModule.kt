package app.cms.board

import app.cms.module.CmsModuleData

/** The staff board module: its footer ("see more") text; its cards come as the module's items. */
class BoardModule(val footerText: String = "") : CmsModuleData()
