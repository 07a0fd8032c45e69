package com.minevel.aiqua.sdk

import android.content.Intent
import androidx.core.app.JobIntentService

/**
 * Shows an AIQUA push off the messaging service's thread: the work's "message" extra is the
 * push's payload.
 */
class NotificationJobIntentService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        val message = intent.getStringExtra("message") ?: return
        EventLogger.getInstance(this).handleRemoteMessagePayload(message)
    }
}
