package productcard.model

import android.os.Bundle
import shoppingcart.AddToCartMode

/** What a card's view model asks its screen to do. */
sealed class ProductState {
    class ShowMessage(val message: String) : ProductState()
    class ShowAlert(val message: String) : ProductState()
    class ShowConfirm(val onConfirm: () -> Unit) : ProductState()
    object ShowProgress : ProductState()
    object HideProgress : ProductState()
    /** onAdded runs once the picked option is in the cart. */
    class ShowSkuDialog(val product: ProductInfo, val mode: AddToCartMode, val source: String, val extras: Bundle?, val onAdded: () -> Unit = {}) : ProductState()
    object Completed : ProductState()
    class ShowItems(val items: List<ProductInfo>) : ProductState()
    class TrackEvent(val index: Int, val product: ProductInfo, val action: Action) : ProductState()

    /** Nothing asked: the state once an event has been handed out. */
    object Idle : ProductState()

    enum class Action { AddToCart, AddToFavorite, RemoveFavorite }
}
