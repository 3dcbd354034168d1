/*
 * Quick entry module attributes, with no fields beyond title and spacing.
 */
package app.cms.quickentry

import app.cms.module.CmsModuleData

class QuickEntryModule : CmsModuleData()
