package com.garnolor.mvvm.utils.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * A {@code SwipeDismissBehavior.OnDismissListener} for Snackbar swipe-related callbacks.
 */
public final class SnackbarSwipeListener implements SwipeDismissBehavior.OnDismissListener {
    /**
     * The snackbar whose manager callback gets every dismiss and timeout call below.
     */
    public final TBSnackbar snackbar;

    public SnackbarSwipeListener(TBSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        // Event code 0 marks a swipe dismissal. The manager ignores it unless this snackbar is its
        // current or next record.
        SnackbarManager.getInstance().dismiss(snackbar.managerCallback, 0);
    }

    @Override
    public void onDragStateChanged(int state) {
        // Dragging and settling pause the auto-dismiss timer. Only a return to idle restarts it,
        // with the full duration. Other states change nothing.
        switch (state) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                // If the view is being dragged or settling, cancel the timeout
                SnackbarManager.getInstance().cancelTimeout(snackbar.managerCallback);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                // If the view has been released and is idle, restore the timeout
                SnackbarManager.getInstance().restoreTimeout(snackbar.managerCallback);
                break;
        }
    }
}
