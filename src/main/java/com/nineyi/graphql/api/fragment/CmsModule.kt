package com.nineyi.graphql.api.fragment

import app.cms.json.JsonAttributes

/** One CMS module of the home, as the CMS GraphQL query returns it. */
class CmsModule(
    val id: String?,
    val moduleKey: String?,
    val attributes: JsonAttributes?,
    val data: List<JsonAttributes?>?,
)
