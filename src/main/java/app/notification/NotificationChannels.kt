/*
 * Registers two notification channels, each of default importance and named from string resources,
 * through the system NotificationManager; NotificationChannel exists only from API level 26, so
 * this must run only on such devices.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.res.StringRes

/**
 * This class creates NotificationChannel which is supported from Android 8.0 (Api level 26).
 */
object NotificationChannels {

    /**
     * create notification channel
     *
     * @param context app context
     */
    fun createChannels(context: Context) {
        // The first ID must match the channel ID that NotificationFactory gives its builders, or
        // their notifications have no registered channel.
        val nineyiChannelId = "nineyi-notification"
        val emarsysChannelId = "emarsys-notification"
        val nineyiChannelName = context.getString(StringRes.channel_name)
        val emarsysChannelName = context.getString(StringRes.emarsys_channel_name)

        val nineyiChannel = NotificationChannel(
            nineyiChannelId,
            nineyiChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val emarsysChannel = NotificationChannel(
            emarsysChannelId,
            emarsysChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = context.getSystemService(
            NotificationManager::class.java)!!

        // Creating an ID that already exists updates its name instead of adding a channel, so
        // repeat calls are allowed.
        notificationManager.createNotificationChannel(nineyiChannel)
        notificationManager.createNotificationChannel(emarsysChannel)
    }
}
