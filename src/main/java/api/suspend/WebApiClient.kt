package api.suspend

import com.nineyi.retrofit.apiservice.WebApiService

/** The shop's web API client, built when the application starts. */
object WebApiClient {
    lateinit var webApiService: WebApiService
}

/** The same holder under the name that other callers use. */
typealias ApiServiceHolder = WebApiClient
