/*
 * Calls getTelreMexByIds on the injected client with the fixed arguments 0, null and false.
 */
package api.suspend

class TelreMexByIdsContinuation(private val client: WebApiClient) {
    suspend operator fun invoke() = client.getTelreMexByIds(0, null, false)
}
