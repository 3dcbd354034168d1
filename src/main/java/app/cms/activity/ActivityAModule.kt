/*
 * ActivityA module attributes: only the title and optional spacing shared by all modules.
 */
package app.cms.activity

import app.cms.module.CmsModuleData

class ActivityAModule : CmsModuleData()
