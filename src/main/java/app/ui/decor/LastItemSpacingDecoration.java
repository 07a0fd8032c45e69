/*
 * Gives every RecyclerView item the same top spacing, and every item except the last the same
 * bottom spacing.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 마지막 view를 제외한 view에 대해서 아래 spacing을 둔다.
 */
public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int bottomSpacing;

    public LastItemSpacingDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curPosition = parent.getChildLayoutPosition(view);
        int totalItemCount = state.getItemCount();
        boolean isLast = (curPosition == totalItemCount - 1);

        outRect.top = topSpacing;
        // With top 4 and bottom 8 in a three-item list, the items get (4, 8), (4, 8) and (4, 0).
        if (isLast) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = bottomSpacing;
        }
    }
}
