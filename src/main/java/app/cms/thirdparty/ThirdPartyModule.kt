/*
 * Third-party module attributes: title and spacing from CmsModuleData, nothing more.
 */
package app.cms.thirdparty

import app.cms.module.CmsModuleData

class ThirdPartyModule : CmsModuleData()
