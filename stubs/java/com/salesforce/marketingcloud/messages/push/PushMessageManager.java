package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

/**
 * Stand-in (see SFMCSdk): tells Marketing Cloud pushes (data "_sid" = "SFMC") apart and shows them
 * through the app's notification builder.
 */
public class PushMessageManager {
    private final Context context;
    private final NotificationManager.NotificationBuilder notificationBuilder;

    public PushMessageManager(Context context, NotificationManager.NotificationBuilder notificationBuilder) {
        this.context = context;
        this.notificationBuilder = notificationBuilder;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** The stand-in sends nothing, so the device's token isn't kept. */
    public void setPushToken(String token) {
    }

    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        NotificationMessage notificationMessage = new NotificationMessage(message.getData());
        NotificationManagerCompat.from(context).notify(notificationMessage.hashCode(),
                notificationBuilder.setupNotificationBuilder(context, notificationMessage).build());
        return true;
    }
}
