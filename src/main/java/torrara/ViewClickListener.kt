package torrara

import android.view.View

/** A click on a view of the screen that holds it. */
interface ViewClickListener : View.OnClickListener
