/*
 * Handles Firebase Cloud Messaging events for the app. Token refreshes are forwarded to
 * PushTokenSync. Each incoming message goes to the Salesforce Marketing Cloud SDK if that SDK
 * recognises it, and otherwise to enqueueQgPush. enqueueQgPush filters the message and hands
 * qualifying payloads to NotificationJobIntentService. The static createPushChannel registers a
 * high-importance channel and its group, and it works independently of message handling.
 */
package com.alvobex.amorepacificmall.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.minevel.aiqua.sdk.NotificationJobIntentService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syleza.sdk.QG;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import app.util2.AppLog;
import app.util2.PushTokenSync;

import java.util.Map;

import app.prefs.PrefHelper;

public class ApmallMessagingService extends FirebaseMessagingService {

    /**
     * These are the id and user-visible name of the channel that createPushChannel registers.
     * Re-registering an existing id does not reset importance settings the user has already
     * changed.
     */
    public static final String mChannelId = "amore_mall";
    public static final String mChannelName = "AMOREMALL";

    @SuppressLint("ResourceAsColor")
    public static void createPushChannel(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels and channel groups exist only from API 26. On older devices
            // this method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The group id and name are both "message". The group is created before the
                // channel, which refers to it through setGroup.
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("message", "message"));

                /* 알림 채널 설정 */
                NotificationChannel notificationChannel = new NotificationChannel(mChannelId, mChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setGroup("message");
                // VISIBILITY_PUBLIC lets the full notification content show on a locked screen.
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                /* 알림 채널 생성 */
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            // Failures, such as a null NotificationManager, are only logged, so the caller carries
            // on without the channel.
            AppLog.error(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        // FCM calls this when it issues or rotates the device token.
        PushTokenSync.updateToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message == null)
            return;


        // Any exception below is logged, so a malformed payload never crashes the service.
        try {
            AppLog.debug("onMessageReceived", message.getData().toString());

            // Marketing Cloud pushes are passed to the SDK's push module through its asynchronous
            // callback and never reach the QG path.
            if (PushMessageManager.isMarketingCloudPush(message)) {
                SFMCSdk.requestSdk(sfmcSdk -> sfmcSdk.mp(pushModuleInterface -> pushModuleInterface.getPushMessageManager().handleMessage(message)));
            }else{
                // Every other message goes to the QG path, which applies its own filters and may
                // drop the message.
                enqueueQgPush(message);
            }
        } catch (Exception e) {
            AppLog.error(e);

        }
    }

    public final void enqueueQgPush(RemoteMessage message){
        // Any message carrying the "af-uinstall-tracking" data key is discarded without showing
        // anything.
        if (message.getData().containsKey("af-uinstall-tracking"))
            return;

        String tokenId = message.getFrom();
        Map<String, String> data = message.getData();

        // All three conditions are required: a "message" entry, QG recognising it, and stored
        // marketing consent. Otherwise nothing is enqueued.
        if (data.containsKey("message") && QG.isQGMessage(data.get("message").toString()) && PrefHelper.isMarketingAgreed()){

            Bundle notificationBundle = new Bundle();
            notificationBundle.putString("message", data.get("message").toString());

            Context context = getApplicationContext();
            // A message with no sender, or no available application context, is dropped even after
            // passing the checks above.
            if (tokenId == null || context == null) {
                return;
            }

            Intent intent = new Intent(context, NotificationJobIntentService.class);
            intent.setAction("QG");
            intent.putExtras(notificationBundle);
            // JobIntentService requires the same job id (1000 here) for all work enqueued to a
            // given service class. The "QG" action and the "message" extra are what the receiving
            // service gets.
            JobIntentService.enqueueWork(context, NotificationJobIntentService.class, 1000, intent);
        }

    }
}
