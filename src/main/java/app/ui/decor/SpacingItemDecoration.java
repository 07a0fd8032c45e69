/*
 * Spreads spacing over columns by integer division, so each cell gets part of each gap. The column
 * is position % spanCount, which assumes every item takes exactly one span.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: spacing between columns, rowSpacing between rows,
 * the outer edges too when includeEdge, and above the first row too when includeTop.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int rowSpacing;
    public final boolean includeEdge;
    public final boolean includeTop;

    public SpacingItemDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge, boolean includeTop) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and 10/30:
            // the outer edges get the full spacing and inner gaps still total 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Same split without edges: 0/20, 10/10 and 20/0 for three columns of spacing 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // Space goes above each row after the first, never below, so nothing is added under the
        // last row; the first row gets it only with includeTop.
        if (position >= spanCount || includeTop) {
            outRect.top = rowSpacing;
        }
    }
}
