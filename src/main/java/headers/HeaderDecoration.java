/*
 * Adds section headers to a RecyclerView whose adapter implements HeaderAdapter. HeaderProvider
 * supplies the header view for a position, StickyHeaderDecoration tells which positions open a
 * section and where a header's bounds lie, and HeaderItemDecoration draws it. getItemOffsets opens
 * a gap of the header's height plus its vertical margins above each position that opens a section,
 * and onDrawOver paints the headers into those gaps after the items are drawn, so the headers
 * cover them.
 */
package headers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.decor.StickyHeaderDecoration;
import app.recycler.header.HeaderProvider;
import decor.HeaderHelper;
import decoration.HeaderItemDecoration;

/**
 * Section headers over a HeaderAdapter's list: room above each item that starts a header, and the
 * current section's header drawn stuck to the top while its items scroll under it.
 */
public final class HeaderDecoration extends RecyclerView.ItemDecoration {
    private final HeaderProvider headerProvider;
    private final StickyHeaderDecoration positions;
    private final HeaderItemDecoration renderer = new HeaderItemDecoration();
    private final HeaderHelper margins = new HeaderHelper();
    /**
     * Reused by every getItemOffsets call instead of allocating a Rect per item.
     */
    private final Rect headerMargins = new Rect();

    @SuppressWarnings("unchecked")
    public HeaderDecoration(HeaderAdapter<? extends RecyclerView.ViewHolder> adapter) {
        // HeaderProvider takes a fixed ViewHolder type, so the wildcard adapter is cast; the cast
        // is unchecked, hence the suppression.
        headerProvider = new HeaderProvider((HeaderAdapter<RecyclerView.ViewHolder>) adapter);
        // The same HeaderHelper is shared, so header placement reads margins the same way the
        // offsets here do.
        positions = new StickyHeaderDecoration(adapter, headerProvider, margins);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && positions.hasNewHeader(position)) {
            View header = headerProvider.getHeader(parent, position);
            margins.initMargins(headerMargins, header);
            // Example: a 48 px header with an 8 px top and a 4 px bottom margin leaves a 60 px gap
            // above its section's first item.
            outRect.set(0, header.getHeight() + headerMargins.top + headerMargins.bottom, 0, 0);
        } else {
            // Items inside a section, and views without a position, get no gap.
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Only the topmost visible child, index 0, can carry the stuck header; other children
            // draw a header only where a section begins.
            boolean sticky = i == 0 && positions.hasStickyHeader(itemView, position);
            if (sticky || positions.hasNewHeader(position)) {
                View header = headerProvider.getHeader(parent, position);
                Rect bounds = new Rect();
                positions.initHeaderBounds(bounds, parent, header, itemView, sticky);
                renderer.drawHeader(parent, canvas, header, bounds);
            }
        }
    }

    public void invalidateHeaders() {
        // Passes straight to HeaderProvider.invalidate; this class keeps no header views itself.
        headerProvider.invalidate();
    }
}
