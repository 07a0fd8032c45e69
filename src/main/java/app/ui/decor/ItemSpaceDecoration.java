package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: items narrower than a full row get half the gap on each inner side, and every item
 * gets bottomSpacing below it. Full-row items get no side gap.
 */
public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int bottomSpacing;

    public ItemSpaceDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpacing;
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        int spanSize = lp.getSpanSize();
        if (spanSize >= spanCount) {
            return;
        }
        outRect.left = spanIndex > 0 ? spacing / 2 : 0;
        outRect.right = spanIndex + spanSize < spanCount ? spacing / 2 : 0;
    }
}
