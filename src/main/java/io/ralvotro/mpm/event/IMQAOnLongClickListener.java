/*
 * Wraps a View.OnLongClickListener, calling startEvent before and endEvent after the wrapped
 * handler, both labelled with its simple class name and "onLongClick". The wrapped listener's
 * boolean result is passed back unchanged.
 */
package io.ralvotro.mpm.event;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class IMQAOnLongClickListener implements View.OnLongClickListener {
    private View.OnLongClickListener listener;
    private int lineNumber;

    public IMQAOnLongClickListener(View.OnLongClickListener listener, int lineNumber) {
        this.listener = listener;
        this.lineNumber = lineNumber;
    }

    public static IMQAOnLongClickListener newInstance(View.OnLongClickListener listener, int lineNumber) {
        return new IMQAOnLongClickListener(listener, lineNumber);
    }

    @Override
    public boolean onLongClick(View v) {
        IMQAMpmAgent.getInstance().startEvent(listener.getClass().getSimpleName(), "onLongClick", lineNumber);
        // The result is kept in ret so that endEvent can run before the wrapped listener's answer
        // is returned.
        boolean ret = listener.onLongClick(v);
        IMQAMpmAgent.getInstance().endEvent(listener.getClass().getSimpleName(), "onLongClick");
        return ret;
    }
}
