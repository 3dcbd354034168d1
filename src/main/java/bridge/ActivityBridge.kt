package bridge

import android.app.Activity

/** An activity handed to a module as its context. */
class ActivityBridge(val activity: Activity)
