package action

import android.content.Context

/** Something a link, a push message or a tap opens. */
interface TargetAction {
    fun execute(context: Context?)

    fun isEnabled(): Boolean

    /** Whether it should wait for the window to have focus; none of the app's targets do. */
    fun requiresFocus(): Boolean = false
}
