/*
 * Wraps a View.OnClickListener so that each click calls startEvent before the wrapped listener
 * runs and endEvent after it returns. Both calls are labelled with the wrapped class's simple name
 * and "onClick".
 */
package io.ralvotro.mpm.event;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class IMQAOnClickListener implements View.OnClickListener {
    private View.OnClickListener listener;
    private int lineNumber;

    public IMQAOnClickListener(View.OnClickListener listener, int lineNumber) {
        this.listener = listener;
        this.lineNumber = lineNumber;
    }

    public static IMQAOnClickListener newInstance(View.OnClickListener listener, int lineNumber) {
        return new IMQAOnClickListener(listener, lineNumber);
    }

    @Override
    public void onClick(View v) {
        // If the wrapped listener throws, the exception propagates and endEvent is not reached.
        IMQAMpmAgent.getInstance().startEvent(listener.getClass().getSimpleName(), "onClick", lineNumber);
        listener.onClick(v);
        IMQAMpmAgent.getInstance().endEvent(listener.getClass().getSimpleName(), "onClick");
    }

}
