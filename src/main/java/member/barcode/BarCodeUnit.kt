/*
 * Marker value passed to BarCodeDialogLambda to request a barcode render.
 */
package member.barcode

internal object BarCodeUnit
