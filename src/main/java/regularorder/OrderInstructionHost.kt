package regularorder

import android.content.Context

/** A screen that opens the regular-order instructions. */
interface OrderInstructionHost {
    val context: Context?
}
