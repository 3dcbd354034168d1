package rxutil

import com.nineyi.graphql.api.search.Android_searchFiltersQuery
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ApolloFlowables {
    /** The answer's data; an answer without data is an error. */
    @JvmStatic
    fun unwrapData(flowable: Flowable<Android_searchFiltersQuery.Response>): Flowable<Android_searchFiltersQuery.Data> =
        flowable.map { it.data ?: throw IllegalStateException("No data") }
}

object RxSchedulers {
    /** Works in the background and answers on the main thread. */
    @JvmStatic
    fun <T : Any> applySchedulers(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
