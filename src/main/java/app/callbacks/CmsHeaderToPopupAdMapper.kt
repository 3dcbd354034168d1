/*
 * Builds a popup ad from the CMS header query. It parses the first header entry's attributes into
 * a payload and fills the wrapper from the payload's first content item, using empty strings,
 * zeros and a link page of 1 for missing fields.
 */
package app.callbacks

import cmsdata.CmsAttributes
import com.nineyi.graphql.api.GetCmsHeaderQuery
import com.nineyi.popupad.PopupAdWrapper
import popupcms.CmsHeaderPayload

object CmsHeaderToPopupAdMapper :
    (GetCmsHeaderQuery.Data) -> PopupAdWrapper {
    override fun invoke(data: GetCmsHeaderQuery.Data): PopupAdWrapper {
        val imageRoutePath = data.getCmsTheme()?.getImageRoutePath()
        val attributes = data.getCmsTheme()?.getHeader()?.getData()
            ?.firstOrNull()?.getAttributes()
        val payload = attributes?.let {
            // Attributes may hold raw JSON text or an already parsed structure, so a structure is
            // turned into a JSON tree before it is parsed.
            if (it.json is String) CmsAttributes.gson.fromJson(it.json, CmsHeaderPayload::class.java)
            else CmsAttributes.gson.fromJson(CmsAttributes.gson.toJsonTree(it.json), CmsHeaderPayload::class.java)
        }

        val items = payload?.content?.items
        // Without a first item the ad falls back to an empty wrapper
        val firstItem = items?.firstOrNull() ?: return PopupAdWrapper(0)

        return PopupAdWrapper(
            firstItem.title ?: "",
            firstItem.description ?: "",
            firstItem.imagePath?.let { imageRoutePath + it } ?: "",
            firstItem.bottomButtonDescription ?: "",
            firstItem.url ?: "",
            firstItem.appPage ?: 0,
            firstItem.link?.action ?: 0,
            firstItem.link?.objectType ?: 0,
            firstItem.linkPara ?: "",
            firstItem.linkPage ?: 1
        )
    }
}
