/*
 * Runnable that a Handler runs to tell a RecyclerView adapter its data changed. CouponListAdapter
 * posts it with type 0 from setListData and with type 1 from refreshList.
 */
package app.store;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyAdapterRunnable implements Runnable {
    public final int type;
    public final RecyclerView.Adapter<?> adapter;

    public NotifyAdapterRunnable(RecyclerView.Adapter<?> couponListAdapter, int type) {
        this.type = type;
        this.adapter = couponListAdapter;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter<?> couponListAdapter = this.adapter;
        // Every type value reaches notifyDataSetChanged, so types 0 and 1 have the same effect.
        switch (this.type) {
            case 0:
                couponListAdapter.notifyDataSetChanged();
                break;
            default:
                couponListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
