package notification

import android.content.Context

/** A notification channel whose system settings the app can open. */
class NotificationChannelSettings(val context: Context, val channelId: String?)
