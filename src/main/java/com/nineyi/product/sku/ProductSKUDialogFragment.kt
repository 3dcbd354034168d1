/*
 * Shows a product's option names as a list. Picking one adds that option to the cart, then
 * refreshes the cart count and runs onAdded; on failure it shows the error message in a snackbar.
 * newInstance packs the sale page id and the options into the arguments.
 */
package com.nineyi.product.sku

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cart.ShoppingCart
import com.nineyi.R
import kotlinx.coroutines.launch
import productcard.model.ProductInfo
import shoppingcart.AddToCartMode
import snackbar.SnackbarHelper

/** The option picker of a product with options: a chosen option goes into the cart. */
class ProductSKUDialogFragment : DialogFragment() {
    /** Runs once the picked option is in the cart. */
    var onAdded: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val skus = args.getStringArrayList(SKUS).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.product_sku_title))
            .setItems(skus.toTypedArray()) { _, which ->
                val activity = requireActivity()
                // Launched in the activity's scope because the dialog closes on the tap, and the
                // add must not be cut off when this fragment goes with it.
                activity.lifecycleScope.launch {
                    runCatching { ShoppingCart.add(args.getInt(SALE_PAGE_ID), skus[which]) }
                        .onSuccess { ShoppingCart.refreshCount(); onAdded() }
                        .onFailure { SnackbarHelper.showMessage(activity, it.message) }
                }
            }
            .create()
    }

    companion object {
        private const val SALE_PAGE_ID = "salePageId"
        private const val SKUS = "skus"

        fun newInstance(product: ProductInfo, mode: AddToCartMode, source: String, extras: Bundle?) =
            ProductSKUDialogFragment().apply {
                // extras are put in last, so any key in extras that matches one of these replaces
                // its value.
                arguments = bundleOf(SALE_PAGE_ID to product.salePageId, SKUS to ArrayList(product.skus), "source" to source).apply {
                    extras?.let { putAll(it) }
                }
            }
    }
}
