/*
 * Holds the details of one failed API response (status, URL, method, body and error code) as a
 * value whose equality, hash and text form cover all five fields.
 */
package app.logging

class ApiErrorEvent(
    val responseStatus: Int,
    val url: String,
    val method: String,
    val responseBody: String,
    val errorCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiErrorEvent) return false

        if (url != other.url) return false
        if (method != other.method) return false
        if (responseStatus != other.responseStatus) return false
        if (responseBody != other.responseBody) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * Folds the five field hashes together with the multiply-by-31 scheme, using the same fields
     * that equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + responseStatus
        result = 31 * result + responseBody.hashCode()
        result = 31 * result + errorCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoggerApiErrorEvent(" +
                "url=$url, " +
                "method=$method, " +
                "responseStatus=$responseStatus, " +
                "responseBody=$responseBody, " +
                "errorCode=$errorCode" +
                ")"
    }
}
