/*
 * Turns each ProductState emitted by the view model into UI or tracking: snackbars, alerts,
 * confirm dialogs, a progress dialog, the SKU dialog fragment, analytics calls and a completion
 * callback. One progress dialog is built when the observer is created and is reused, so progress
 * states only show or dismiss it. The binder sets onCompleteCallback before registering the
 * observer. States not matched below are ignored.
 */
package productcard.binding

import alert.AlertDialogHelper
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.callbacks.IdRes2
import app.res.ColorResources
import com.nineyi.product.ProductDialogHelper
import com.nineyi.product.sku.ProductSKUDialogFragment
import productcard.dialog.ProductProgressDialog
import productcard.model.ProductState
import snackbar.SnackbarHelper
import tracking.AnalyticsTracker

class ProductStateObserver(
    private val context: Context,
) : Observer<ProductState> {

    /**
     * A dialog with a transparent background and zero dim that holds only a progress bar, so just
     * the spinner appears over the screen.
     */
    private val dialog = ProductProgressDialog(context).apply {
        val progressBar = ProgressBar(this@ProductStateObserver.context).apply {
            id = IdRes2.product_progress_bar
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        addContentView(progressBar, params)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundResource(ColorResources.transparent)
        window?.setDimAmount(0f)
    }

    var onCompleteCallback: (() -> Unit)? = null

    override fun onChanged(value: ProductState) {
        when (value) {

            is ProductState.ShowMessage -> {
                SnackbarHelper.showMessage(context, value.message)
            }

            is ProductState.ShowAlert -> {
                AlertDialogHelper.show(context, value.message, null)
            }

            is ProductState.ShowConfirm -> {
                // The ConfirmClickListener runs the state's onConfirm when the user confirms.
                ProductDialogHelper.showConfirmDialog(
                    context,
                    ConfirmClickListener(value))
            }

            is ProductState.ShowProgress -> {
                // With these guards, a second ShowProgress does not call show again, and a
                // HideProgress while hidden does nothing.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }

            is ProductState.HideProgress -> {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            is ProductState.ShowSkuDialog -> {
                (context as? AppCompatActivity)
                    ?.supportFragmentManager
                    ?.let {
                        // Runs only when the context is an AppCompatActivity; otherwise the state
                        // is dropped. The state's onAdded is handed to the fragment before it is
                        // shown.
                        ProductSKUDialogFragment.Companion.newInstance(value.product, value.mode, value.source, value.extras)
                            .apply { onAdded = value.onAdded }
                            .show(it, "SkuFragment")
                    }
            }

            is ProductState.Completed -> {
                // When no callback is set, Completed does nothing.
                onCompleteCallback?.apply { invoke() }
            }

            is ProductState.ShowItems -> {
                AnalyticsTracker.trackItems(context, value.items)
            }

            is ProductState.TrackEvent -> {
                // The action is tracked by its name.
                AnalyticsTracker.trackEvent(context, value.index, value.product, value.action.name)
            }

            else -> {}
        }
    }

}
