package ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list or grid. In a grid, horizontal separates the columns and vertical the rows.
 * In a horizontal list the first and last items keep horizontal at the screen edges and vertical
 * separates the items; a vertical list keeps horizontal at both sides and vertical between rows.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacingItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            outRect.top = position >= spanCount ? vertical : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? horizontal : vertical;
            outRect.right = position == count - 1 ? horizontal : 0;
        } else {
            outRect.left = horizontal;
            outRect.right = horizontal;
            outRect.top = position == 0 ? 0 : vertical;
        }
    }
}
