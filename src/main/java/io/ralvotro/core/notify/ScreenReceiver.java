package io.ralvotro.core.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.ralvotro.core.CoreContext;

/**
 * Follows the screen turning on and off, so a pause caused by the screen going off does not count
 * as the app leaving the foreground.
 */
public class ScreenReceiver extends BroadcastReceiver {
    private static final ScreenReceiver screenReceiver = new ScreenReceiver();
    private boolean screenOn = true;

    public static ScreenReceiver getInstance() {
        return screenReceiver;
    }

    public void init() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        CoreContext.getInstance().getAppContext().registerReceiver(this, filter);
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
    }
}
