/*
 * Suspending call returning the web API service's album detail for the id, without going through
 * ResponseParser.
 */
package api.suspend

public suspend fun getAlbumDetail(id: Int) =
    ApiServiceHolder.webApiService.getAlbumDetail(id)
