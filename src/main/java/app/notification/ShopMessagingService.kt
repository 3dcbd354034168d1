package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nineyi.MainActivity
import com.nineyi.data.model.NotifyMessage

/** Receives the shop's push messages: each becomes a notification that opens its target in the main screen. */
class ShopMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        notify(this, message.data)
    }

    companion object {
        /** The extra under which the main screen's link handler reads a push message. */
        const val EXTRA_NOTIFY_MESSAGE = "com.nineyi.gcm.notify.message"

        /** Builds the message's notification (title, body, its target on tap) and posts it. */
        fun notify(context: Context, data: Map<String, String>) {
            val msg = NotifyMessage().apply {
                TargetType = data["TargetType"]
                CustomField1 = data["CustomField1"]
                TargetTypeCode = data["TargetTypeCode"]
            }
            val id = System.currentTimeMillis().toInt()
            val intent = Intent(context, MainActivity::class.java).putExtra(EXTRA_NOTIFY_MESSAGE, msg)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val open = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationFactory.createNotification(context)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setContentIntent(open)
                .build()
            context.getSystemService(NotificationManager::class.java).notify(id, notification)
        }
    }
}
