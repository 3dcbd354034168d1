/*
 * Search module attributes; only CmsModuleData's title and optional spacing.
 */
package app.cms.search

import app.cms.module.CmsModuleData

class SearchModule : CmsModuleData()
