/*
 * Fetches collection ids in a suspend call and delivers them to a Single emitter on the main
 * thread. On failure it calls onError on the error emitter, logging the error first only when
 * logErrors is set.
 */
package app.rx

import app.error.ErrorHandler
import collection.CollectionIdFetcher
import io.reactivex.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchCollectionIdCoroutine(
        private val logErrors: Boolean,
        private val resultEmitter: SingleEmitter<List<Long>>,
        private val errorEmitter: SingleEmitter<List<Long>>,
) {

    suspend fun fetch() {
        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            val collectionIdList = CollectionIdFetcher()
                    .fetchCollectionIds()

            withContext(Dispatchers.Main) {
                resultEmitter.emitCollectionIds(collectionIdList)
            }
        } catch (error: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(error)
            }
            errorEmitter.onError(error)
        }
    }
}
