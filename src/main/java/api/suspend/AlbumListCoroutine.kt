/*
 * Wraps a paged album-list request for one shop as a single suspending call.
 */
package api.suspend

class AlbumListCoroutine(private val shopId: Int, private val page: Int, private val pageSize: Int) {
    suspend operator fun invoke() =
        WebApiClient.webApiService.getAlbumList(shopId, page, pageSize)
}
