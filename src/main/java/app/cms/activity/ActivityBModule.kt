/*
 * ActivityB module attributes, nothing beyond the title and spacing of CmsModuleData.
 */
package app.cms.activity

import app.cms.module.CmsModuleData

class ActivityBModule : CmsModuleData()
