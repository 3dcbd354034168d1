package com.nineyi.data.model.cms.model.data

/** One choice of a CMS picker. */
data class CmsPickItem(val title: String)
