package ui2

import com.google.android.material.snackbar.Snackbar
import com.nineyi.R

/** Holds a snackbar whose Close action hides and dismisses it. */
class SnackbarHolder(val snackbar: Snackbar) {
    init {
        snackbar.setAction(R.string.action_close, HandlerClickListener(this, 0))
    }
}
