/*
 * When run, tells its OrderHistoryAdapter that the whole data set changed.
 */
package app.telvirix;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshRunnable implements Runnable
{
    // ----------------------------------------------------------------------------------
    public final int position;
    public final OrderHistoryAdapter adapter;
    // ----------------------------------------------------------------------------------

    public AdapterRefreshRunnable(OrderHistoryAdapter adapter, int position)
    {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        RecyclerView.Adapter adapter = this.adapter;

        // Every position, 0 or otherwise, reaches the same branch, so the stored value has no
        // effect; notifyDataSetChanged makes RecyclerView rebind all visible rows.
        switch (position)
        {
            case 0:
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }
    // ----------------------------------------------------------------------------------
}
