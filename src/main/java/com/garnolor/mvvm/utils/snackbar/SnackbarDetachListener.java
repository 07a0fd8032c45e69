package com.garnolor.mvvm.utils.snackbar;

import android.view.View;

/**
 * A {@code SnackbarLayout.OnAttachStateChangeListener} for Snackbar detachment.
 */
public final class SnackbarDetachListener implements TBSnackbar.SnackbarLayout.OnAttachStateChangeListener {
    public final TBSnackbar snackbar;

    public SnackbarDetachListener(TBSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Do nothing
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The dismissal is posted, so it runs on a later pass of the handler's loop rather than
        // inside the detach callback. Event code 3 goes to dispatchDismiss.
        if (snackbar.isShownOrQueued()) {
            // If the Snackbar is currently shown, or is about to be shown, dismiss it
            TBSnackbar.handler.post(new Runnable() {
                @Override
                public void run() {
                    snackbar.dispatchDismiss(3);
                }
            });
        }
    }
}
