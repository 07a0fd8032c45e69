/*
 * Builds and caches one measured, laid-out header view per header id from the adapter, so
 * positions sharing an id reuse one view. A header is created and bound only the first time its id
 * is seen, with that first position's data. Later positions reuse it unbound. invalidate empties
 * the cache so headers are built again.
 */
package app.recycler.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import headers.HeaderAdapter;

/** Creates, binds and lays out the header view of a position, one view kept per header id. */
public final class HeaderProvider {
    private final HeaderAdapter<RecyclerView.ViewHolder> adapter;
    private final LongSparseArray<View> headers = new LongSparseArray<>();

    public HeaderProvider(HeaderAdapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headers.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // getChildMeasureSpec below reads these params, so a header without them gets full
            // width and wrapped height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            // Padding is subtracted: a 1080px parent with 16px side padding gives a MATCH_PARENT
            // header 1048px.
            int childWidth = ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // The header is never added to the parent, so it is measured and laid out by hand at
            // the origin.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(headerId, header);
        }
        return header;
    }

    public void invalidate() {
        headers.clear();
    }
}
