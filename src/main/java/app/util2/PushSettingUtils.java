package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import channel.SkinNoteChannelCreator;

/**
 * Opens the system screens where the user turns the app's notifications and permissions on.
 */
public final class PushSettingUtils {
    private PushSettingUtils() {
    }

    /** The app's notification settings; the result comes back under requestCode. */
    public static void gotoSystemPushSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /** The skin-note alarm channel's settings; the result comes back under requestCode. */
    public static void gotoRenbeMexPushSetting(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            gotoSystemPushSetting(activity, requestCode);
            return;
        }
        SkinNoteChannelCreator.createChannel(activity);
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, SkinNoteChannelCreator.CHANNEL_ID);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The app's details screen, where its permissions are. */
    public static void gotoSystemAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** The app's details screen, where its permissions are; the result comes back under requestCode. */
    public static void gotoSystemAppSetting2(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    /** The app's details screen, as a task of its own. */
    public static void gotoSystemAppSettingNew(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** The app's store page, in the store app when there is one, else on the web. */
    public static void gotoGoogleStoreSetting(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
