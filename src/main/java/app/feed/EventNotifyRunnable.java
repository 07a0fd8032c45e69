/*
 * Calls notifyDataSetChanged on an EventExpandAdapter when posted to a Handler, as setListData and
 * setExpandList do.
 */
package app.feed;

public final class EventNotifyRunnable implements Runnable {
    public final EventExpandAdapter adapter;
    public final int type;

    public EventNotifyRunnable(final EventExpandAdapter adapter, final int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void run() {
        // Type 0 and any other type both call notifyDataSetChanged, so type does not change the
        // outcome.
        switch (type) {
            case 0:
                adapter.notifyDataSetChanged();
                break;
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
