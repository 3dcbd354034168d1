/*
 * BlogB module attributes, carrying just CmsModuleData's title and nullable spacing.
 */
package app.cms.blog

import app.cms.module.CmsModuleData

class BlogBModule : CmsModuleData()
