package productcard.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.suspend.deleteTraceItem
import api.suspend.getShoppingCartProductQty
import api.suspend.traceSalePageInsertItemContinuation
import cart.ShoppingCart
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import productcard.dependency.ProductCardDependencies
import productcard.model.ProductInfo
import productcard.model.ProductState
import productcard.model.StoreInfo
import app.prefs.PxPreferences
import shoppingcart.AddToCartMode

/**
 * The cards of one screen: each position has its product and its state. initialize picks the
 * position whose productInfo and productState the next binder observes.
 */
class ProductCardViewModel(
    private val context: Context,
    private val dependencies: ProductCardDependencies,
) : ViewModel() {
    private val infos = mutableMapOf<Int, MutableLiveData<ProductInfo>>()
    private val states = mutableMapOf<Int, MutableLiveData<ProductState>>()
    private var current = 0

    val productInfo: LiveData<ProductInfo> get() = info(current)
    val productState: LiveData<ProductState> get() = state(current)

    fun initialize(position: Int) {
        current = position
    }

    /** The screen's product at a position; the same product already there keeps its state. */
    fun setProduct(position: Int, product: ProductInfo) {
        if (info(position).value?.salePageId != product.salePageId) info(position).value = product
    }

    fun dispatch(position: Int, callback: (Int, ProductInfo) -> Unit) {
        info(position).value?.let { callback(position, it) }
    }

    fun needsConfirm(position: Int): Boolean = info(position).value?.needsConfirm == true

    /** Saves the favourite; a failure turns the heart back off with its message. */
    suspend fun addFavorite(position: Int) {
        val product = info(position).value ?: return
        runCatching {
            channelFlow<String?> {
                traceSalePageInsertItemContinuation(this, dependencies.shopApiAppKey, product.salePageId.toString())
            }.first()
        }.onSuccess { traceId ->
            info(position).value = product.copy(isFavorite = true, traceId = traceId?.toIntOrNull() ?: 0)
            emit(position, ProductState.TrackEvent(position, product, ProductState.Action.AddToFavorite))
        }.onFailure {
            info(position).value = product.copy(isFavorite = false)
            emit(position, ProductState.ShowMessage(it.message.orEmpty()))
        }
    }

    /** Removes the favourite; a failure turns the heart back on with its message. */
    suspend fun removeFavorite(position: Int) {
        val product = info(position).value ?: return
        val failure = runCatching { deleteTraceItem(dependencies.memberId, product.traceId) }
            .fold({ if (it.isSuccessful) null else it.message() }, { it.message.orEmpty() })
        if (failure == null) {
            info(position).value = product.copy(isFavorite = false, traceId = 0)
            emit(position, ProductState.TrackEvent(position, product, ProductState.Action.RemoveFavorite))
        } else {
            info(position).value = product.copy(isFavorite = true)
            emit(position, ProductState.ShowMessage(failure))
        }
    }

    /** Adds one to the cart, or opens the option picker when the product has options. */
    suspend fun addToCart(position: Int) {
        val product = info(position).value ?: return
        if (product.skus.isNotEmpty()) {
            // The picked option's add shows on the card as a plain add does.
            return emit(position, ProductState.ShowSkuDialog(product, AddToCartMode(), "productCard", null) {
                viewModelScope.launch { refreshQty(position); emit(position, ProductState.Completed) }
            })
        }
        emit(position, ProductState.ShowProgress)
        val added = runCatching { ShoppingCart.add(product.salePageId, "") }
        emit(position, ProductState.HideProgress)
        added.onSuccess {
            refreshQty(position)
            emit(position, ProductState.TrackEvent(position, product, ProductState.Action.AddToCart))
            emit(position, ProductState.Completed)
        }.onFailure { emit(position, ProductState.ShowMessage(it.message.orEmpty())) }
    }

    /** A group card's tapped item, handed to tracking as the item shown. */
    fun showGroupItem(position: Int, salePageId: Int) {
        info(position).value?.let { emit(position, ProductState.ShowItems(listOf(it.copy(salePageId = salePageId)))) }
    }

    private suspend fun refreshQty(position: Int) {
        val product = info(position).value ?: return
        getShoppingCartProductQty(dependencies.shopId).onSuccess { list ->
            info(position).value = product.copy(cartQty = list.firstOrNull { it.salePageId == product.salePageId }?.qty ?: 0)
        }
    }

    /** Hands a state to the card's observer once; the state then rests. */
    private fun emit(position: Int, state: ProductState) {
        state(position).value = state
        state(position).value = ProductState.Idle
    }

    /** The current store, which the nearby-stock link starts from; null before one is chosen. */
    fun getStoreInfo(): StoreInfo? =
        PxPreferences(context).currentStoreId().takeIf { it != 0 }?.let { StoreInfo(it, null, null) }

    private fun info(position: Int) = infos.getOrPut(position) { MutableLiveData() }
    private fun state(position: Int) = states.getOrPut(position) { MutableLiveData() }
}
