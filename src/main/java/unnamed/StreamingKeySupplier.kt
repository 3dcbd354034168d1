package unnamed

import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager

class StreamingKeySupplier : TinkBugException.ThrowingSupplier<Any> {
    override fun get(): Any {
        // Adapts this key manager call to Tink's ThrowingSupplier interface.
        return AesCtrHmacStreamingKeyManager.d()
    }
}
