package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Stand-in (see SFMCSdk): how a push becomes a notification. */
public class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

    /** The app's own way of building the notification of a push. */
    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage message);
    }

    public static String createDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationCompat.Builder getDefaultNotificationBuilder(Context context, NotificationMessage message,
                                                                           String channelId, int smallIcon) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(message.title())
                .setContentText(message.alert())
                .setAutoCancel(true);
    }

    /** The intent that opens the push; the stand-in records no open, so it is the app's intent itself. */
    public static PendingIntent redirectIntentForAnalytics(Context context, PendingIntent pendingIntent,
                                                           NotificationMessage message, boolean autoCancel) {
        return pendingIntent;
    }
}
