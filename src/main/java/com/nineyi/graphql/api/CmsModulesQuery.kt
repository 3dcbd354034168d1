package com.nineyi.graphql.api

import com.nineyi.graphql.api.fragment.CmsModule

/** The CMS GraphQL query: the modules of a shop's home page, in order. */
object CmsModulesQuery {
    const val OPERATION_NAME = "CmsModules"
    const val QUERY = "query CmsModules(\$shopId: Int!) { cmsModules(shopId: \$shopId) { id moduleKey attributes { json } data { json } } }"

    class Data(val cmsModules: List<CmsModule?>?)
    class Response(val data: Data?)
}
