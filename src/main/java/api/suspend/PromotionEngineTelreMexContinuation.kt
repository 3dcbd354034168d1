/*
 * Fetches one page of promotion-engine items from the CDN service rather than the web API service,
 * and returns ResponseParser's parse of the response.
 */
package api.suspend

import network.ResponseParser

/**
 * Arguments go through positionally and several share a type, so swapping two Ints or Strings
 * still compiles.
 */
public suspend fun getPromotionEngineTelreMex(
    shopId: Int,
    pageIndex: Int,
    pageSize: Int,
    categoryId: Int,
    sortType: Int,
    keyword: String,
    startDate: String,
    endDate: String,
) =
    ResponseParser.parse(
        ApiServiceHolder.webCdnService.getPromotionEngineTelreMex(
            shopId,
            pageIndex,
            pageSize,
            categoryId,
            sortType,
            keyword,
            startDate,
            endDate,
        ),
    )
