/*
 * Immutable data holder wrapping one WidgetAction, with generated equality, hashing and copy.
 */
package app.callbacks

import common.WidgetAction

data class WidgetActionDialog(
    val widgetAction: WidgetAction,
)
