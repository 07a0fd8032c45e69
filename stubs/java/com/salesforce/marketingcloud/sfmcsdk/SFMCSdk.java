package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK (no registry here serves it): only the members
 * the app calls. configure() makes the SDK ready; requestSdk() hands it to a listener then (at once
 * when it is ready already). Its push module shows Marketing Cloud pushes as notifications through
 * the app's notification builder; nothing is sent to any server.
 */
public class SFMCSdk {
    private static SFMCSdk sdk;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    private final Identity identity = new Identity();
    private final PushModuleInterface pushModule;

    private SFMCSdk(Context context, NotificationManager.NotificationBuilder notificationBuilder) {
        PushMessageManager pushMessageManager = new PushMessageManager(context, notificationBuilder);
        pushModule = () -> pushMessageManager;
    }

    public static void configure(Context context, NotificationManager.NotificationBuilder notificationBuilder,
                                 Function1<? super InitializationStatus, Unit> onInitializationStatus) {
        List<SFMCSdkReadyListener> listeners;
        synchronized (SFMCSdk.class) {
            sdk = new SFMCSdk(context.getApplicationContext(), notificationBuilder);
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (onInitializationStatus != null) {
            onInitializationStatus.invoke(new InitializationStatus(InitializationStatus.SUCCESS));
        }
        for (SFMCSdkReadyListener listener : listeners) {
            listener.ready(sdk);
        }
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk ready;
        synchronized (SFMCSdk.class) {
            ready = sdk;
            if (ready == null) {
                waiting.add(listener);
            }
        }
        if (ready != null) {
            listener.ready(ready);
        }
    }

    public Identity getIdentity() {
        return identity;
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }
}
