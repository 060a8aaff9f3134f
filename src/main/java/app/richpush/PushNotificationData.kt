/*
 * Groups a notification payload, its builder and a click intent.
 */
package app.richpush

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.NotificationPayload

class PushNotificationData(
    private val payload: NotificationPayload,
    private val notificationBuilder: NotificationCompat.Builder,
    private val clickIntent: Intent
) {
    /**
     * Hands out the stored builder itself, not a copy, so changes a caller makes show up for every
     * other holder.
     */
    fun getNotificationBuilder(): NotificationCompat.Builder {
        return notificationBuilder
    }

    fun getPayload(): NotificationPayload {
        return payload
    }
}
