/*
 * Defines the GetCmsHeader query and the shape of its reply: cmsTheme holds the image route and a
 * header whose data entries each carry attributes, and every getter can return null.
 */
package com.nineyi.graphql.api

/** The CMS GraphQL query for the shop's header: the popup ad's attributes and the image route. */
object GetCmsHeaderQuery {
    const val OPERATION_NAME = "GetCmsHeader"
    const val QUERY = "query GetCmsHeader(\$shopId: Int!) { cmsTheme(shopId: \$shopId) { imageRoutePath header { data { attributes { json } } } } }"

    class Data(private val cmsTheme: CmsTheme?) {
        fun getCmsTheme() = cmsTheme
    }

    class CmsTheme(private val imageRoutePath: String?, private val header: Header?) {
        fun getImageRoutePath() = imageRoutePath
        fun getHeader() = header
    }

    class Header(private val data: List<HeaderData>?) {
        fun getData() = data
    }

    class HeaderData(private val attributes: Attributes?) {
        fun getAttributes() = attributes
    }

    /**
     * json is typed Any?, so callers must check its runtime type before using it.
     */
    class Attributes(val json: Any?)

    class Response(val data: Data?)
}
