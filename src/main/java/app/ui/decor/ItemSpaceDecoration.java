/*
 * Splits itemGap across each row so that neighbouring cells share the gap. Rows are not told
 * apart, so the last row gets bottomGap too.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: itemGap between neighbouring columns and bottomGap
 * under every row.
 */
public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int itemGap;
    private final int bottomGap;

    public ItemSpaceDecoration(int spanCount, int itemGap, int bottomGap) {
        this.spanCount = spanCount;
        this.itemGap = itemGap;
        this.bottomGap = bottomGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Returning here also keeps the modulo below from running with a zero span count.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and itemGap 30, columns get left/right of 0/20, 10/10 and 20/0, so
        // facing offsets of neighbours add up to 30 and the outer edges get none.
        outRect.left = column * itemGap / spanCount;
        outRect.right = itemGap - (column + 1) * itemGap / spanCount;
        outRect.bottom = bottomGap;
    }
}
