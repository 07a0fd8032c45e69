package pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the app's pagers extend: a ViewPager whose scroll check takes its arguments as
 * (dx, x, y, view, checkView), both as canScroll and as canScrollView, so that subclasses can veto or force
 * paging there.
 */
public class PagerView extends ViewPager {

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
        return canScroll(dx, x, y, view, checkView);
    }

    public boolean canScroll(int dx, int x, int y, View view, boolean checkView) {
        return canScrollView(dx, x, y, view, checkView);
    }

    /** Whether view, or with checkView its children, can scroll horizontally by dx at (x, y). */
    public boolean canScrollView(int dx, int x, int y, View view, boolean checkView) {
        return super.canScroll(view, checkView, dx, x, y);
    }
}
