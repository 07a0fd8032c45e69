/*
 * Runnable whose fixed type picks an action on PipWindowHolder's static state: it either shows the
 * holder's view and posts a ViewActionRunnable on the holder's handler after 3000 ms, or records
 * the current width and height of sizedView's view.
 */
package app.scheduling;

import android.view.View;

import app.store.ViewActionRunnable;

public final class DelayedTaskRunnable implements Runnable {
    public final int type;

    public DelayedTaskRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        // type selects the action. 0 shows PipWindowHolder.view, 1 stores the current view size,
        // and any other value does nothing.
        switch (this.type) {
            case 0:
                View view = PipWindowHolder.view;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // The follow-up runs on PipWindowHolder.handler, not on the view itself, and
                    // only when a view was present.
                    PipWindowHolder.handler.postDelayed(new ViewActionRunnable(view, 18), 3000L);
                }
                return;
            case 1:
                PipWindowHolder.SizedView sizedView = PipWindowHolder.sizedView;
                if (sizedView != null) {
                    PipWindowHolder pipWindowHolder = PipWindowHolder.INSTANCE;
                    // Stays null if sizedView has no view, so pipWindowHolder.value receives null
                    // for the height in that case.
                    Integer number = null;
                    View widthView = sizedView.getView();
                    // The view is fetched separately for width and height; each call to value gets
                    // the measured size, or null when there is no view.
                    sizedView.setWidth(pipWindowHolder.value(widthView != null ? Integer.valueOf(widthView.getWidth()) : null));
                    View heightView = sizedView.getView();
                    if (heightView != null) {
                        number = Integer.valueOf(heightView.getHeight());
                    }
                    sizedView.setHeight(pipWindowHolder.value(number));
                }
                return;
            default:
                return;
        }
    }
}
