/*
 * Connects one product card view to its ProductCardViewModel. bind gets the view model from the
 * store owner and initializes it with the position. For a ProductCardView, it observes product
 * info and product state through a ListenerRegistry. It also routes favorite, cart and whole-card
 * clicks into view-model dispatches or into blocks launched in the view model's scope. A
 * GroupItemView gets a group-item click handler. release invokes each cleanup the registry holds.
 */
package productcard.binding

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.extras.ClickBinder
import cart.AddToCartButtonHelper
import config.AppConfig
import kotlinx.coroutines.launch
import productcard.binder.Binder
import productcard.dependency.ProductCardDependencies
import productcard.group.GroupItemView
import productcard.registry.ListenerRegistry
import productcard.viewmodel.FavoriteOffBlock
import productcard.viewmodel.FavoriteOnBlock
import productcard.viewmodel.GroupItemBlock
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory

class ProductCardBinder(
    val context: Context,
    val view: View,
) : Binder {

    private val listeners = ListenerRegistry()

    /**
     * Read once when the binder is constructed, so later config changes do not reach this binder.
     */
    private val enableAddToCart = AppConfig.isAddToCartEnabled()

    override fun release() {
        listeners.cleanups.forEach {
            it.invoke()
        }
    }

    override fun bind(owner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, position: Int) {
        val dependencies = ProductCardDependencies()

        val factory = ProductCardViewModelFactory(context, dependencies)

        // ViewModelProvider returns the instance already stored for this owner if there is one, so
        // the new factory and dependencies are used only on first creation.
        val viewModel = ViewModelProvider(owner, factory).get(ProductCardViewModel::class.java)

        viewModel.initialize(position)

        if (view is ProductCardView) {
            val productInfo = viewModel.productInfo

            // Passing this binder lets the observer reach the card view on each info update.
            val infoObserver = StaffBoardObserver(this, 0)

            listeners.add(productInfo, lifecycleOwner, position, infoObserver)

            val productState = viewModel.productState

            val stateObserver = ProductStateObserver(context)

            // A Completed state refreshes the cart button helper only when add-to-cart is enabled;
            // otherwise onCompleteCallback stays null.
            if (enableAddToCart) {
                val helperView = view.addShoppingCartButton
                val helper = AddToCartButtonHelper(context, helperView)

                stateObserver.onCompleteCallback = {
                    helper.update()
                }
            }

            listeners.add(productState, lifecycleOwner, position, stateObserver)

            val favoriteButton = view.favoriteButton

            ClickBinder.bindClick(favoriteButton) {
                val onFavoriteClick = view.onFavoriteButtonClickListener

                // The external favorite callback, when set, is dispatched first; the toggle below
                // runs either way.
                if (onFavoriteClick != null) {
                    viewModel.dispatch(position, InfoCallbackWrapper(onFavoriteClick))
                }

                // The checked state is flipped at once, before the coroutine runs: a checked
                // button launches FavoriteOffBlock, an unchecked one FavoriteOnBlock.
                if (view.favoriteButton.isChecked) {
                    view.favoriteButton.setChecked(false)

                    val scope = viewModel.viewModelScope
                    val block = FavoriteOffBlock(true, null, viewModel, position, position)

                    scope.launch(block = block)
                } else {
                    view.favoriteButton.setChecked(true)

                    val scope = viewModel.viewModelScope
                    val block = FavoriteOnBlock(true, null, viewModel, position, position)

                    scope.launch(block = block)
                }
            }

            val cartButton = view.addShoppingCartButton

            ClickBinder.bindClick(cartButton) {
                // When invoked with the info, the action calls the view's cart callback and
                // launches ShoppingCartBlock.
                val cartAction = ShoppingCartInfoAction(position, this, viewModel)

                viewModel.dispatch(position, cartAction)
            }

            val itemClickListener = view.itemViewClickListener

            // Without an item listener, no click listener is set on the card.
            if (itemClickListener != null) {
                val clickListener = ViewModelClickListener(viewModel, position, this, itemClickListener)

                view.setOnClickListener(clickListener)
            }
        }

        // Checked separately rather than as an else, so a view implementing both interfaces gets
        // both sets of handlers.
        if (view is GroupItemView) {
            val groupView = view.salePageGroupView

            groupView.setOnGroupItemClickListener { salePageId ->
                val scope = viewModel.viewModelScope

                val block = GroupItemBlock(true, null, viewModel, position, salePageId, position)

                scope.launch(block = block)
            }
        }
    }
}
