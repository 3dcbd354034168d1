/*
 * Shows the dialog's progress bar when the posted state is visible and hides it otherwise.
 */
package member.barcode

import android.view.View

import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

internal class BarCodeProgressLambda(
    private val fragment: MemberBarCodeDialogFragment,
) : (ProgressVisibilityState) -> Unit {
    override fun invoke(state: ProgressVisibilityState) {
        if (state.visible) fragment.progressBar.value.visibility = View.VISIBLE
        else fragment.progressBar.value.visibility = View.GONE
    }
}
