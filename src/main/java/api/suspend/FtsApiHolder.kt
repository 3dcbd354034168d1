package api.suspend

import com.nineyi.retrofit.apiservice.FtsApiService

object FtsApiHolder {
    /**
     * Must be assigned before any FTS call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ftsApiService: FtsApiService
}

/** The FTS client under the name some callers use. */
typealias FtsApiClient = FtsApiHolder
