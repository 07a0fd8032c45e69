/*
 * Wraps a View.OnFocusChangeListener, calling startEvent with the wrapped class's simple name,
 * "onFocusChange" and the stored lineNumber before delegating, and then endEvent afterwards. The
 * focus flag is passed through unchanged.
 */
package io.ralvotro.mpm.event;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class IMQAOnFocusChangeListener implements View.OnFocusChangeListener {
    private View.OnFocusChangeListener listener;
    private int lineNumber;

    public IMQAOnFocusChangeListener(View.OnFocusChangeListener listener, int lineNumber) {
        this.listener = listener;
        this.lineNumber = lineNumber;
    }

    public static IMQAOnFocusChangeListener newInstance(View.OnFocusChangeListener listener, int lineNumber) {
        return new IMQAOnFocusChangeListener(listener, lineNumber);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The lineNumber given at construction is reported only with the start event.
        IMQAMpmAgent.getInstance().startEvent(listener.getClass().getSimpleName(), "onFocusChange", lineNumber);
        listener.onFocusChange(v, hasFocus);
        IMQAMpmAgent.getInstance().endEvent(listener.getClass().getSimpleName(), "onFocusChange");
    }

}
