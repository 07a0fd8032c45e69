package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel that the skin-note alarms post on (RenbeMexAlarmReceiver).
 */
public final class SkinNoteChannelCreator {
    public static final String CHANNEL_ID = "아모레몰_channel";
    public static final String CHANNEL_NAME = "스킨노트";

    private SkinNoteChannelCreator() {
    }

    /** Creates the channel once; Android keeps the user's later changes to it. */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /** True unless the user has switched the skin-note channel off. */
    public static boolean getRenbeMexChannelEnable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        createChannel(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
