package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list: the first item keeps edgeSpacing before it, the last lastSpacing after it,
 * and spacing separates the items in between. The list's orientation decides whether the
 * offsets go left and right or top and bottom.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpacing;
    private final int spacing;
    private final int lastSpacing;

    public SpaceItemDecoration(int edgeSpacing, int spacing) {
        this(edgeSpacing, spacing, edgeSpacing);
    }

    public SpaceItemDecoration(int edgeSpacing, int spacing, int lastSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? edgeSpacing : spacing;
        int after = position == state.getItemCount() - 1 ? lastSpacing : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
