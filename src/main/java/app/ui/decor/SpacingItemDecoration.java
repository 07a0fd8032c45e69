package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: spacing between the columns and rows, edgeSpacing
 * at the left and right edges when includeEdge is set. With hasHeader the first row of the
 * adapter is a full-width header that gets no spacing, and the grid starts after it.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int edgeSpacing;
    private final boolean includeEdge;
    private final boolean hasHeader;

    public SpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge, boolean hasHeader) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (hasHeader && position == 0)) {
            return;
        }
        int index = hasHeader ? position - 1 : position;
        int column = index % spanCount;
        int edge = includeEdge ? edgeSpacing : 0;
        // the row's width loses 2 edges and (spanCount - 1) spacings, shared equally by the items
        int total = 2 * edge + (spanCount - 1) * spacing;
        int each = total / spanCount;
        outRect.left = column == 0 ? edge : edge + column * spacing - column * each;
        outRect.right = each - outRect.left;
        outRect.top = index >= spanCount ? spacing : 0;
    }
}
