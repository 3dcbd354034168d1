package cateringorders

import android.content.Context
import buyagain.BuyAgainItemDecoration

/** The same spacing as the buy-again list. */
class CateringReservationOrderItemDecoration(context: Context, listSize: Int) : BuyAgainItemDecoration(context, listSize)
