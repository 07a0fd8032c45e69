/*
 * Wraps a View.OnKeyListener, calling startEvent before and endEvent after the wrapped onKey, both
 * labelled with the wrapped class's simple name and "onKey". The result of the wrapped listener is
 * returned unchanged.
 */
package io.ralvotro.mpm.event;

import android.view.KeyEvent;
import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class IMQAOnKeyListener implements View.OnKeyListener {
    private View.OnKeyListener listener;
    private int lineNumber;

    public IMQAOnKeyListener(View.OnKeyListener listener, int lineNumber) {
        this.listener = listener;
        this.lineNumber = lineNumber;
    }

    public static IMQAOnKeyListener newInstance(View.OnKeyListener listener, int lineNumber) {
        return new IMQAOnKeyListener(listener, lineNumber);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance().startEvent(listener.getClass().getSimpleName(), "onKey", lineNumber);
        // The result is held until endEvent has run, so the caller still receives the wrapped
        // listener's consume decision.
        boolean ret = listener.onKey(v, keyCode, event);
        IMQAMpmAgent.getInstance().endEvent(listener.getClass().getSimpleName(), "onKey");
        return ret;
    }
}
