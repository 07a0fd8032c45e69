/*
 * Listens for device boot and for changes to the exact-alarm permission, the two events after
 * which AlarmManager alarms may need setting again; the handler only tells the two actions apart.
 */
package com.alvobex.amorepacificmall.app.screen.activity.renbemex.alarm

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RenbeMexBootReceiver: BroadcastReceiver() {
    companion object{
        const val TAG = "ALARM BootReceiver"
    }
    override fun onReceive(context: Context, intent: Intent) {
        // Neither action currently triggers any work
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
        }
        else if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
        }
    }
}
