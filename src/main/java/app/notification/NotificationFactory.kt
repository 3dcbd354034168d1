package app.notification

import android.app.Notification
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.res.DrawableResources

object NotificationFactory {

    /**
     * Create the NotificationBuilder,
     * but don't set the text on it.
     */
    @JvmStatic
    @JvmOverloads
    fun createNotification(
        context: Context
    ): NotificationCompat.Builder {
        // Set defaults for the notification light and vibration,
        // with a short vibration pattern.
        val notifyBuilder = NotificationCompat.Builder(
            context,
            "nineyi-notification")
            .setWhen(System.currentTimeMillis())
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            .setVibrate(longArrayOf(0, 300))
            .setLights(Color.GREEN, 300, 1000)
            .setAutoCancel(true)

        // A small icon is required, and posting a notification without one fails.
        notifyBuilder.setSmallIcon(DrawableResources.ic_notification)

        return notifyBuilder
    }
}
