package unnamed

/**
 * Its Tink supplier called a private lambda that the served Tink does not have
 * (AesCtrHmacStreamingKeyManager.d): dropped, with the ThrowingSupplier interface it served.
 */
class StreamingKeySupplier
