/*
 * Supplier for the lazy empty-data state; each call builds a new StateLiveData.
 */
package searchresult

import state.StateLiveData

class EmptyStateSupplier : () -> StateLiveData<Any> {
    override fun invoke(): StateLiveData<Any> = StateLiveData()
}
