/*
 * Adds the given spacing, in pixels, below only the last item of a RecyclerView.
 */
package app.review;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        try {
            int itemCount = state.getItemCount();
            int i = this.spacing;
            // With zero or one item every view gets the spacing; with five items only layout
            // position 4 does and the rest get 0.
            if (itemCount <= 1) {
                rect.bottom = i;
                return;
            }
            rect.bottom = (recyclerView.getChildLayoutPosition(view) == state.getItemCount() + -1) ? i : 0;
        } catch (Exception ignored) {
        }
    }
}
