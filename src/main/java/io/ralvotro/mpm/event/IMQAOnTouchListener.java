/*
 * Wraps a View.OnTouchListener, calling startEvent with the wrapped class's simple name, "onTouch"
 * and lineNumber before delegating, and then endEvent afterwards. The wrapped result is returned
 * unchanged.
 */
package io.ralvotro.mpm.event;

import android.view.MotionEvent;
import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class IMQAOnTouchListener implements View.OnTouchListener {
    private View.OnTouchListener listener;
    private int lineNumber;

    public IMQAOnTouchListener(View.OnTouchListener listener, int lineNumber) {
        this.listener = listener;
        this.lineNumber = lineNumber;
    }

    public static IMQAOnTouchListener newInstance(View.OnTouchListener listener, int lineNumber) {
        return new IMQAOnTouchListener(listener, lineNumber);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent(listener.getClass().getSimpleName(), "onTouch", lineNumber);
        // This runs for every touch event passed in, so each movement in a gesture gets its own
        // start and end pair.
        boolean ret = listener.onTouch(v, event);
        IMQAMpmAgent.getInstance().endEvent(listener.getClass().getSimpleName(), "onTouch");
        return ret;
    }
}
