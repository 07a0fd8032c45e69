/*
 * Draws divider lines for a RecyclerView laid out as a grid of spanCount columns. getItemOffsets
 * reserves a gap below each item (VERTICAL) or to its right (any other orientation), and onDraw
 * paints the divider Drawable into that same gap, so both must agree on which items get a line:
 * the last row gets none below it and the last column none to its right. thickness() sizes the gap
 * from the drawable, at least 1 pixel.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for a grid of spanCount columns. HORIZONTAL (0) draws the lines between
 * neighbouring columns, VERTICAL (1) the lines between rows.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int spanCount;
    private Drawable divider;

    public GridDividerDecoration(Context context, int orientation, int spanCount) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        // A ColorDrawable reports no intrinsic size (-1), so this default divider comes out 1
        // pixel thick through thickness().
        this.divider = new ColorDrawable(Color.LTGRAY);
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private int thickness() {
        // Lines between rows run across, so their thickness is a height; lines between columns run
        // down, so it is a width. A size of 0 or -1 falls back to 1.
        int size = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    /**
     * Compares row indices by integer division. With spanCount 3 and 7 items the last row is 6 / 3
     * = 2: position 6 gives 2 and is in it, position 5 gives 1 and is not.
     */
    private boolean lastRow(int position, int count) {
        return position / spanCount == (count - 1) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (orientation == VERTICAL) {
            outRect.bottom = lastRow(position, state.getItemCount()) ? 0 : thickness();
        } else {
            // Marks the rightmost column, assuming one span per item: with spanCount 3, positions
            // 2, 5 and 8 get no right gap.
            outRect.right = position % spanCount == spanCount - 1 ? 0 : thickness();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Read once per frame; each line then fills the gap getItemOffsets reserved, starting at
        // the child's bottom or right edge.
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (orientation == VERTICAL) {
                if (lastRow(position, state.getItemCount())) {
                    continue;
                }
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            } else {
                if (position % spanCount == spanCount - 1) {
                    continue;
                }
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            }
            divider.draw(canvas);
        }
    }
}
