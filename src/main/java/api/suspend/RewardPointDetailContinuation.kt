/*
 * Asks the web API service for a member's reward-point detail and returns ResponseParser's parse
 * of it.
 */
package api.suspend

import network.ResponseParser

public suspend fun getRewardPointDetail(memberId: Int) = ResponseParser.parse(ApiServiceHolder.webApiService.getRewardPointDetail(memberId))
