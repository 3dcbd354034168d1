/*
 * Compares IntentHandlers by their getPriority values, leaving the ordering rule to
 * AndroidUtils.compareNullable.
 */
package app.callbacks

import app.ui.extras.AndroidUtils

class HandlerPriorityComparator<T> : Comparator<IntentHandler> {
    override fun compare(o1: IntentHandler, o2: IntentHandler): Int {
        return AndroidUtils.compareNullable(o1.getPriority(), o2.getPriority())
    }
}
