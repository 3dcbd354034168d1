package productcard.dialog

import android.app.Dialog
import android.content.Context

/** A dialog that only shows a spinner while a card's request runs. */
class ProductProgressDialog(context: Context) : Dialog(context)
