package co.ab180.airbridge;

import android.net.Uri;

/** Stand-in (see Airbridge): decides whether a deep link received after install is opened. */
public interface OnDeferredDeeplinkReceiveListener {
    boolean shouldLaunchReceivedDeferredDeeplink(Uri uri);
}
