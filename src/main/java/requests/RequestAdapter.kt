package requests

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.HttpException

/** A Retrofit call as a Flowable of its body, run off the main thread. */
object RequestAdapter {
    @JvmStatic
    fun <T : Any> adapt(call: Call<T>): Flowable<T> = Flowable.fromCallable {
        val response = call.execute()
        response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }.subscribeOn(Schedulers.io())
}
