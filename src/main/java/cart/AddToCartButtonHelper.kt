package cart

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.nineyi.R
import kotlinx.coroutines.launch

/** Refreshes the cart count after a card added to the cart; the button then shows it. */
class AddToCartButtonHelper(private val context: Context, private val view: View) {
    fun update() {
        val owner = context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            ShoppingCart.refreshCount()
            (view as? TextView)?.text = context.getString(R.string.product_card_add_to_cart_count, ShoppingCart.count.value ?: 0)
        }
    }
}
