/*
 * Requests one page of articles in a category and returns the raw service result.
 */
package api.suspend

class ArticleListCoroutine(private val categoryId: Int, private val page: Int, private val pageSize: Int) {
    suspend operator fun invoke() = WebApiClient.webApiService.getArticleList(categoryId, page, pageSize)
}
