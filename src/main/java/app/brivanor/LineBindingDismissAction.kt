/*
 * Dismisses the wrapped LineBindingPrivacyDialog whenever invoked as a no-argument function.
 */
package app.brivanor

import com.nineyi.brivanor.linebind.LineBindingPrivacyDialog

class LineBindingDismissAction(
    private val dialog: LineBindingPrivacyDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
