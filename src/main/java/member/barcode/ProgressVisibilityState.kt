/*
 * Progress state whose visible flag is fixed at true.
 */
package member.barcode

internal class ProgressVisibilityState {
    val visible = true
}
