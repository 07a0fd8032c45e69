/*
 * Sets vertical item offsets for a RecyclerView list: a top offset on the first item, a fixed gap
 * below each item, and a separate last gap whose place depends on includeEdge. With includeEdge
 * the last gap goes below the second-to-last item and the last item gets none; without it the last
 * gap goes below the last item.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 가장 첫번째/마지막 view에 대해서 spacing을 둔다.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_TOP_OFFSET = 0;

    public final int topOffset;
    public final int spacing;
    public final int lastSpacing;
    public boolean includeEdge = true;

    public ItemSpacingDecoration(int spacing, int lastSpacing) {
        this.topOffset = DEFAULT_TOP_OFFSET;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
        this.includeEdge = false;
    }

    public ItemSpacingDecoration(int spacing, int lastSpacing, boolean includeEdge) {
        this.topOffset = DEFAULT_TOP_OFFSET;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * This constructor does not set includeEdge, so it keeps its field default of true.
     */
    public ItemSpacingDecoration(int topOffset, int spacing, int lastSpacing) {
        this.topOffset = topOffset;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curPosition = parent.getChildLayoutPosition(view);
        boolean isPenultimate = (curPosition == state.getItemCount() - 2);
        boolean isLast = (curPosition == state.getItemCount() - 1);

        // With 5 items, spacing 10 and lastSpacing 20, includeEdge true gives bottoms 10, 10, 10,
        // 20, 0 and false gives 10, 10, 10, 10, 20. In a two-item list the first item takes this
        // branch, not the penultimate one.
        if (curPosition == 0) {
            outRect.top = topOffset;
            outRect.bottom = spacing;
        }
        else if (isPenultimate && includeEdge) {
                outRect.bottom = lastSpacing;
        }
        else if (isLast) {
            if (includeEdge) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                outRect.bottom = lastSpacing;
            }
        } else {
            outRect.bottom = spacing;
        }
    }
}
