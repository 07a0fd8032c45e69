/*
 * Adds top spacing above the first item and bottom spacing below the last item of a RecyclerView,
 * and gives the items between no offsets.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 가장 첫번째/마지막 view에 대해서 spacing을 둔다.
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int bottomSpacing;

    public EdgeSpacingDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curPosition = parent.getChildLayoutPosition(view);
        int totalItemCount = state.getItemCount();
        boolean isLast = (curPosition == totalItemCount - 1);

        // The first-item check comes before the last-item check, so in a one-item list that item
        // gets only the top spacing and no bottom spacing.
        if (curPosition == 0) {
            outRect.top = topSpacing;
            outRect.bottom = 0;
        } else if (isLast) {
            outRect.top = 0;
            outRect.bottom = bottomSpacing;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
