/*
 * Assigns column spans in the event grid: each item takes one of two columns, and the position
 * just past the last loaded item fills the whole row.
 */
package app.home.section;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.CommonUtil;

import java.util.List;

public final class EventSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final EventInProgressHolder holder;
    public final List items;

    public EventSpanSizeLookup(EventInProgressHolder eventInProgressHolder, List list) {
        this.holder = eventInProgressHolder;
        this.items = list;
    }

    @Override
    public int getSpanSize(int position) {
        if (this.holder.adapter == null || CommonUtil.isEmpty(this.items)) {
            // Before an adapter exists, or when there are no items, every position spans both
            // columns.
            return 2;
        }
        return this.items.size() == position ? 2 : 1;
    }
}
