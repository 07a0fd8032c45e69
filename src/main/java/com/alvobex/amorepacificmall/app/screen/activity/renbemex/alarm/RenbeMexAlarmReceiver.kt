/*
 * Turns an alarm broadcast into a notification and then hands the same alarm data back to the
 * scheduler. onReceive reads the id, title, msg, hour and min extras and acts only when an id of
 * zero or more is present. showNotification builds a notification whose tap opens SchemeActivity
 * with the skin-note URL. Any exception in either method is sent to Crashlytics, so a failed
 * broadcast is recorded rather than crashing the receiver.
 */
package com.alvobex.amorepacificmall.app.screen.activity.renbemex.alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity

import app.config.AppUrls
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.extension.ViewExtensions.vectorToBitmap
import app.renbemex.RenbeMexAlarmScheduler
import app.util2.AppUiUtils

class RenbeMexAlarmReceiver: BroadcastReceiver() {

    companion object{
        const val TAG = "ALARM RenbeMexAlarmReceiver"
        const val NOTIFICATION_ID = "amoremall_notification_id"
        private fun showNotification(context: Context, id: Int, title: String?, msg: String?){
            try {
                val mBitmap = context.vectorToBitmap(R.drawable.ic_notification_small)
                val intent = Intent(context, SchemeActivity::class.java)
                intent.putExtra("link_url", AppUrls.URL_SKIN_NOTE)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification posted here
                // share one PendingIntent, with its extras refreshed each time.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, AppUiUtils.getImmutablePendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
                val notificationBuilder = NotificationCompat.Builder(context, "아모레몰_channel")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setLargeIcon(mBitmap)
                    .setSmallIcon(R.mipmap.launcher_icon)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The alarm id is the notification id, so a repeat of the same alarm replaces its
                // earlier notification instead of adding another.
                notificationManager.notify(id, notificationBuilder.build())
            }
            catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // A missing id extra yields -1, which the check below treats as not an alarm.
            val notificationId = intent.getIntExtra("id", -1)
            val title = intent.getStringExtra("title")
            val msg = intent.getStringExtra("msg")
            // Missing hour or min extras default to 0, so the reschedule would target midnight.
            val hour = intent.getIntExtra("hour", 0)
            val min = intent.getIntExtra("min", 0)
            if(notificationId>-1) {
                showNotification(context.applicationContext, notificationId, title, msg)
                // Re-arm the alarm for its next occurrence
                val scheduler = RenbeMexAlarmScheduler(context.applicationContext)
                // If title or msg is missing, !! throws here after the notification is already
                // shown; the catch records it and no new schedule is set.
                scheduler.setSchedule(notificationId, title!!, msg!!, hour, min)
            }
        }
        catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
