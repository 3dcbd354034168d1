/*
 * Forwards all six arguments, credentials included, in order to the web API service's
 * quick-checkout order request and returns ResponseParser's parse.
 */
package api.suspend

import network.ResponseParser

public suspend fun getQuickCheckoutOrderInfo(cid: Int, account: String, password: String, reserved02: String, reserved03: String, value: Int) = ResponseParser.parse(ApiServiceHolder.webApiService.getQuickCheckoutOrderInfo(cid, account, password, reserved02, reserved03, value))
