package com.garnolor.mvvm.utils.snackbar;

import android.view.View;

/**
 * A {@code SnackbarLayout.OnLayoutChangeListener} used to show the Snackbar once it has been laid out.
 */
public final class SnackbarLayoutListener implements TBSnackbar.SnackbarLayout.OnLayoutChangeListener {
    public final TBSnackbar snackbar;

    public SnackbarLayoutListener(TBSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom) {
        // Remove our OnLayoutChangeListener
        snackbar.view.setOnLayoutChangeListener(null);

        // With accessibility on, the entry animation is skipped and onViewShown is called
        // directly.
        if (snackbar.accessibilityManager.isEnabled()) {
            snackbar.onViewShown();
        } else {
            snackbar.animateViewIn();
        }
    }
}
