/*
 * Wraps the platform NotificationManager to create, list and delete notification channels and to
 * cancel notifications. Two fixed channels, "po" at default importance and "pho" at high
 * importance, are created only when absent. Channels made for a custom sound get ids prefixed
 * "AIQUA_" and built from a hash, and deleteChannel removes only channels with that prefix. A
 * single shared instance is built lazily through double-checked locking on the companion object.
 */
package com.minevel.aiqua.sdk.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.minevel.aiqua.sdk.AiquaUtils

class NotificationChannelManager(
    private val notificationManager: NotificationManager,
    private val notificationManagerCompat: NotificationManagerCompat
) {
    constructor(context: Context) : this(
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
        notificationManagerCompat = NotificationManagerCompat.from(context)
    )

    val areNotificationsEnabled: Boolean
        get() = notificationManagerCompat.areNotificationsEnabled()

    fun createDefaultChannels() {
        // Ids of the existing channels, leaving out the "AIQUA_" ones, so each fixed channel is
        // created only when it is missing.
        val definedChannels = notificationChannels.map(NotificationChannel::getId)
            .filterNot { it.startsWith("AIQUA_") }
            .toHashSet()

        if (!definedChannels.contains("po")) {
            val normalChannel = NotificationChannel(
                "po",
                "Your Personalized Offers",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(normalChannel)
        }

        if (!definedChannels.contains("pho")) {
            val headsupChannel = NotificationChannel(
                "pho",
                "Your Personalized Heads Up Offers",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(headsupChannel)
        }
    }

    /**
     * Deletes the SDK-managed channels of the active AIQUA push notifications.
     */
    fun removeAiquaNotifications() {
        // Each shown notification with the fixed push id has its channel deleted, but
        // deleteChannel skips ids without the "AIQUA_" prefix, so "po" and "pho" are kept even
        // when such a notification was posted on them.
        notificationManager.activeNotifications.filter { notification ->
            // notification id used for AIQUA push messages
            notification.id == 281739
        }.forEach { notification ->
            val channelId: String = notification.notification.channelId
            deleteChannel(channelId)
        }
    }

    fun getChannelMap(): Map<String, NotificationChannel> {
        // Gives an empty map when the user has turned off notifications for the app; otherwise
        // maps id to channel, leaving out channels set to IMPORTANCE_NONE, which are blocked.
        return if (areNotificationsEnabled) {
            notificationChannels.filter { it.importance != NotificationManager.IMPORTANCE_NONE }
                .associateBy { it.id }
        } else {
            emptyMap()
        }
    }

    fun createChannel(soundUri: Uri, headsUp: Boolean): String {
        // The id depends only on the heads-up flag and the sound, e.g. headsUp true with sound u
        // hashes "1" followed by u, so the same pair always gives the same id.
        val sdkManagedChannelId = "AIQUA_${AiquaUtils.hash((if (headsUp) "1" else "0") + soundUri)}"

        val importance = if (headsUp) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_DEFAULT
        }


        val sdkManagedChannel = NotificationChannel(
            sdkManagedChannelId,
            "Offers and Updates",
            importance
        )

        sdkManagedChannel.setSound(
            soundUri,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )

        notificationManager.createNotificationChannel(sdkManagedChannel)

        return sdkManagedChannelId
    }

    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    fun deleteChannel(channelId: String) {
        // we only can delete the channel created by SDK
        if (!channelId.startsWith("AIQUA_")) return

        notificationManager.deleteNotificationChannel(channelId)
    }

    val notificationChannels: List<NotificationChannel>
        get() = notificationManager.notificationChannels

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile private var instance: NotificationChannelManager? = null

        private fun getInstance(): NotificationChannelManager? {
            return instance
        }

        private fun setInstance(newInstance: NotificationChannelManager) {
            instance = newInstance
        }

        @JvmStatic
        fun getInstance(context: Context): NotificationChannelManager {
            // The volatile read avoids locking once the instance is set, and the second read
            // inside synchronized stops two threads from each building one.
            return getInstance() ?: synchronized(this) {
                getInstance() ?: NotificationChannelManager(context).apply {
                    setInstance(this)
                }
            }
        }
    }
}
