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

/**
 * Binds a product card or group item view to a ProductCardViewModel held in the owner's store.
 */
class ProductCardBinder(
    val context: Context,
    val view: View,
) : Binder {

    /**
     * Collects observer cleanups; release runs every one of them.
     */
    private val listeners = ListenerRegistry()

    /**
     * Read once per binder, so a config change reaches only binders created afterwards.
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

        // ViewModelProvider returns the same instance for the same owner and class. Binders
        // sharing an owner therefore share one view model, and initialize runs with each new
        // position.
        val viewModel = ViewModelProvider(owner, factory).get(ProductCardViewModel::class.java)

        viewModel.initialize(position)

        if (view is ProductCardView) {
            val srcThiz = viewModel.productInfo

            // Kind 0 makes StaffBoardObserver pass each ProductInfo to this view's setup.
            val thiz1 = StaffBoardObserver(this, 0)

            val dst = listeners
            dst.add(srcThiz, lifecycleOwner, position, thiz1)

            val srcThiz1 = viewModel.productState

            val thiz2 = ProductStateObserver(context)

            if (enableAddToCart) {
                val helperView = view.addShoppingCartButton
                val helper = AddToCartButtonHelper(context, helperView)

                // The cart button refreshes only when a Completed state arrives.
                thiz2.onCompleteCallback = {
                    helper.update()
                }
            }

            dst.add(srcThiz1, lifecycleOwner, position, thiz2)

            val thiz3 = view.favoriteButton

            ClickBinder.bindClick(thiz3) {
                val confirmThatCallback = viewModel
                val confirmThatInfoCallback = view.onFavoriteButtonClickListener

                // The external favourite callback runs before the checked state changes.
                if (confirmThatInfoCallback != null) {
                    confirmThatCallback.dispatch(position, InfoCallbackWrapper(confirmThatInfoCallback))
                }

                val confirmThizTarget = view
                val confirmThizTargetButton = confirmThizTarget.favoriteButton

                // The checkbox flips immediately, before the coroutine starts, so the button
                // reflects the tap at once.
                if (confirmThizTargetButton.isChecked) {
                    confirmThizTarget.favoriteButton.setChecked(false)

                    val dstViewModel = viewModel
                    val dstScope = dstViewModel.viewModelScope
                    val dstAction = FavoriteOffBlock(true, null, dstViewModel, position, position)

                    dstScope.launch(block = dstAction)
                } else {
                    confirmThizTarget.favoriteButton.setChecked(true)

                    val confirmDstScope = viewModel.viewModelScope
                    val confirmDstBlock = FavoriteOnBlock(true, null, viewModel, position, position)

                    confirmDstScope.launch(block = confirmDstBlock)
                }
            }

            val thiz4 = view.addShoppingCartButton

            ClickBinder.bindClick(thiz4) {
                val confirmDst = viewModel
                val confirmDstInfo = ShoppingCartInfoAction(position, this, viewModel)

                confirmDst.dispatch(position, confirmDstInfo)
            }

            val thiz6 = view.itemViewClickListener

            // With no item click listener, no click handler is set on the card.
            if (thiz6 != null) {
                val thizListener = ViewModelClickListener(viewModel, position, this, thiz6)

                view.setOnClickListener(thizListener)
            }
        }

        // This check is separate from the product card check. A view implementing both interfaces
        // gets both bindings.
        if (view is GroupItemView) {
            val dstThat = view.salePageGroupView

            dstThat.setOnGroupItemClickListener { dstThiz ->
                val scope = viewModel.viewModelScope

                val block = GroupItemBlock(true, null, viewModel, position, dstThiz, position)

                scope.launch(block = block)
            }
        }
    }
}
