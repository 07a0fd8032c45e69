package ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around a grid of spanCount lines: startEdge before the first line of items and endEdge
 * after the last, on the axis the grid scrolls along (top and bottom for a vertical grid, left
 * and right for a horizontal one).
 */
public final class GridEdgeDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int startEdge;
    private final int endEdge;

    public GridEdgeDecoration(int spanCount, int startEdge, int endEdge) {
        this.spanCount = spanCount;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int count = state.getItemCount();
        int lastLine = (count - 1) / spanCount;
        int line = position / spanCount;
        int before = line == 0 ? startEdge : 0;
        int after = line == lastLine ? endEdge : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
