/*
 * Fetches one article's detail and returns the service result as is, without unwrapBody.
 */
package api.suspend

class ArticleDetailCoroutine(private val articleId: Int) {
    suspend operator fun invoke() = WebApiClient.webApiService.getArticleDetail(articleId)
}
