package androidx.activity;

import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The project's posted list refresh: after a list's items are replaced, tells the adapter its data
 * changed. type names the calling list.
 */
public final class AdapterRefreshRunnable implements Runnable {
    public final Object adapter;
    public final int type;

    public AdapterRefreshRunnable(Object adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void run() {
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged();
        } else if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
