package app.callbacks

import com.nineyi.popupad.PopupAdWrapper

/** The popup ad to show, built from the CMS header. */
class PopupAdEvent(val wrapper: PopupAdWrapper)

/** Time to ask for the notification permission. */
class PostNotificationEvent

/** A new screenshot was found. */
class ScreenshotEvent

/** A page asks the shopper to log in. */
class BlurNotifyEvent
