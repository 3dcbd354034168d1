/*
 * Loads recommended products for the current keyword into the view model's recommend state.
 * Products already held are reused rather than requested again; new results are saved to the
 * repository first.
 */
package searchresult

import app.error.ErrorHandler
import livedata.notifyValue

suspend fun SearchResultViewModel.fetchRecommendProducts(isRetry: Boolean) {
    try {
        notifyValue(emptyDataState.value)

        // Products already loaded: only notify the current value again
        val products = recommendDataState.value.value?.products
        if (products != null && !products.isEmpty()) {
            notifyValue(recommendDataState.value)
            return
        }

        val result = searchRepo.recommendDataSource.getRecommendProducts(this.keyword.value)
        searchRepo.saveRecommendProducts(result.products)
        recommendDataState.value.value = result
    } catch (e: Throwable) {
        // A failure is dropped silently on the first attempt; only a retry hands it to
        // ErrorHandler.
        if (isRetry) {
            ErrorHandler.handleError(e)
        }
    }
}
