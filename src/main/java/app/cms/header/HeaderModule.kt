/*
 * Header module attributes; adds no fields to CmsModuleData's title and spacing.
 */
package app.cms.header

import app.cms.module.CmsModuleData

class HeaderModule : CmsModuleData()
