/*
 * Keeps at most one child: show removes the old view and asks the adapter for the item at
 * position. A main-thread Handler reposts the next runnable every INTERVAL while rolling. A data
 * observer re-shows the current item and restarts the wait when the adapter reports a change.
 */
package com.alvobex.amorepacificmall.utils.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Shows one item of its adapter at a time and, while rolling, moves on to the next item every
 * few seconds, sliding it in from below.
 */
public class RollingLayout extends FrameLayout {

    /**
     * Milliseconds between items.
     */
    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseAdapter adapter;
    private int position;
    private boolean rolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain: with fewer than two items, no adapter, or after stopRolling, nothing
            // is posted again until startRolling or a data change.
            if (!rolling || adapter == null || adapter.getCount() < 2) {
                return;
            }
            // Wraps to the first item: with 3 items, position 2 goes to 0.
            position = (position + 1) % adapter.getCount();
            show(true);
            handler.postDelayed(this, INTERVAL);
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A list that shrank below the current position restarts at the first item.
            if (adapter != null && position >= adapter.getCount()) {
                position = 0;
            }
            show(false);
            if (rolling) {
                // Removing first keeps a single pending post, and new data gets a full interval on
                // screen.
                handler.removeCallbacks(next);
                handler.postDelayed(next, INTERVAL);
            }
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        position = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Called directly so the first item shows at once, and a null adapter clears the layout.
        observer.onChanged();
    }

    public int getCurrentPosition() {
        return position;
    }

    private void show(boolean animate) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        View view = adapter.getView(position, null, this);
        addView(view);
        if (animate) {
            // Starts one view height below its place, so the item slides up into view over 300 ms.
            TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
            in.setDuration(300);
            view.startAnimation(in);
        }
    }

    public void startRolling() {
        // Clears any pending post so two calls do not run two timers.
        stopRolling();
        rolling = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopRolling() {
        rolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post so the handler stops calling into a detached view.
        stopRolling();
        super.onDetachedFromWindow();
    }
}
