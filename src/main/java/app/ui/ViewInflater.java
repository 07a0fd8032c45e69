/*
 * Static helpers with no instances. Every event method ends in one of two postEvent overloads,
 * which build a MessageItem with or without the flag and hand it to the bus they are given.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.EventBus;
import app.data.MessageItem;

/**
 * Inflates item layouts, and posts a MessageItem (with its flag) on the bus it is handed. The
 * event methods differ in name only.
 */
public final class ViewInflater {

    /**
     * Private so that the class is used only through its static methods.
     */
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parent supplies only the Context. The view is inflated against root, and with
        // attachToRoot true LayoutInflater returns root itself rather than the new item view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static void postEvent(String msg, EventBus bus) {
        bus.post(new MessageItem(msg));
    }

    public static void postEvent(String msg, boolean isType, EventBus bus) {
        bus.post(new MessageItem(msg, isType));
    }

    public static void post(String msg, EventBus bus) {
        postEvent(msg, bus);
    }

    public static void post(String msg, boolean isType, EventBus bus) {
        postEvent(msg, isType, bus);
    }

    public static void sendEvent(String msg, EventBus bus) {
        postEvent(msg, bus);
    }

    public static void sendEvent(String msg, boolean isType, EventBus bus) {
        postEvent(msg, isType, bus);
    }

    public static void postEventWithValue(String msg, boolean isType, EventBus bus) {
        postEvent(msg, isType, bus);
    }

    public static void showToast(String msg, EventBus bus) {
        postEvent(msg, bus);
    }

    public static void p(String msg, EventBus bus) {
        postEvent(msg, bus);
    }

    public static void q(String msg, boolean isType, EventBus bus) {
        postEvent(msg, isType, bus);
    }
}
