/*
 * A field-free event whose type alone carries the meaning.
 */
package retail.address

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ShowEmptyEvent
