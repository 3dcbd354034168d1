package productcard.viewmodel

import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines a card's taps launch in its view model's scope. Each takes the card's position
 * (twice, as its callers pass it: the tapped position and the position the result goes to).
 */

class FavoriteOnBlock(
    private val restartable: Boolean,
    private val completion: Any?,
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val target: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addFavorite(target)
}

class FavoriteOffBlock(
    private val restartable: Boolean,
    private val completion: Any?,
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val target: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFavorite(target)
}

class ShoppingCartBlock(
    private val restartable: Boolean,
    private val completion: Any?,
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val index: Int,
    private val target: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addToCart(target)
}

class GroupItemBlock(
    private val restartable: Boolean,
    private val completion: Any?,
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val salePageId: Int,
    private val target: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showGroupItem(target, salePageId)
}
