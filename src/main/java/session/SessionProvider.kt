package session

/** The device's app install id. */
interface SessionProvider {
    fun getGuid(): String
}
