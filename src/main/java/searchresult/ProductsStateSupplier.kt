/*
 * Supplier for the lazy recommend state; each new instance starts from a default
 * RecommendProducts().
 */
package searchresult

import recommend.RecommendProducts
import state.StateLiveData

/**
 * Products state supplier
 */
class ProductsStateSupplier : () -> StateLiveData<RecommendProducts> {
    override fun invoke() = StateLiveData(RecommendProducts())
}
