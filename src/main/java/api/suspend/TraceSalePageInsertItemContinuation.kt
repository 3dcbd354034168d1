/*
 * Reports a trace insert-item call through a producer channel: it sends the body and then closes
 * on success, and on failure it closes with the HTTP message.
 */
package api.suspend

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun traceSalePageInsertItemContinuation(
    channel: ProducerScope<String?>,
    shopApiAppKey: String,
    data: String,
) {
    val response = WebApiClient.webApiService.getTraceSalePageInsertItem(
        shopApiAppKey = shopApiAppKey,
        data = data,
    )
    if (!response.isSuccessful) {
        channel.close(Throwable(response.message()))
    } else {
        response.body()?.let {
            // Closing after the send lets the collector finish.
            channel.send(it)
            channel.close()
        }
    }
}
