/*
 * Buy-again product module attributes, limited to the shared title and spacing.
 */
package app.cms.product

import app.cms.module.CmsModuleData

class BuyAgainProductModule : CmsModuleData()
