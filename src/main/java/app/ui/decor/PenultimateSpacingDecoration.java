/*
 * Sets vertical offsets so the list has edgeSpacing above the first item and below the last item,
 * and spacing below every other item.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 가장 첫번째/마지막 view에 대해서 spacing을 둔다.
 */
public final class PenultimateSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSpacing;
    public final int spacing;

    public PenultimateSpacingDecoration(int edgeSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curPosition = parent.getChildLayoutPosition(view);
        boolean isPenultimate = (curPosition == state.getItemCount() - 2);
        boolean isLast = (curPosition == state.getItemCount() - 1);

        // In a one-item list the first-item branch wins, so no edge spacing is added below that
        // item.
        if (curPosition == 0) {
            outRect.top = edgeSpacing;
            outRect.bottom = spacing;
        } else if (isPenultimate) {
            outRect.top = 0;
            outRect.bottom = spacing;
        } else if (isLast) {
            outRect.top = 0;
            outRect.bottom = edgeSpacing;
        } else {
            outRect.top = 0;
            outRect.bottom = spacing;
        }
    }
}
