package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.home3.IntroMenuItem;
import pager.PagerView;

/**
 * The main menu's tabs: one tab per menu item, following the pager they are set up with. A tap
 * on a tab turns the pager to that page; a page turned by swiping selects its tab. The selected
 * tab is underlined in the indicator colour.
 */
public class PagerSlidingTabStrip extends BaseTabStrip {

    public PagerView pager;
    private int indicatorColor = Color.BLACK;
    private boolean whiteTab;
    private List<IntroMenuItem> menuItems = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        indicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setViewPager(PagerView pager, List<IntroMenuItem> menuItems) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(follower);
        }
        this.pager = pager;
        this.menuItems = menuItems;
        pager.addOnPageChangeListener(follower);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the menu items. */
    public void notifyDataSetChanged() {
        List<String> titles = new ArrayList<>();
        for (IntroMenuItem item : menuItems) {
            titles.add(item.menuTitle == null ? "" : item.menuTitle);
        }
        setTabItems(titles);
        if (pager != null) {
            setSelection(pager.getCurrentItem());
        }
    }

    /** Selects the tab at index; tab is that tab's view. */
    public void selectTab(TextView tab, int index) {
        setSelection(index);
    }

    public static void updateIndicator(PagerSlidingTabStrip strip) {
        strip.updateIndicator();
    }

    @Override
    void onTabClick(int position, boolean again) {
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > position) {
            pager.setCurrentItem(position);
        }
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** White tabs are for a dark header: unselected text turns light. */
    public void setWhiteTab(boolean whiteTab) {
        this.whiteTab = whiteTab;
        updateIndicator();
    }

    @Override
    public void updateIndicator() {
        super.updateIndicator();
        if (whiteTab) {
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                if (i != currentPosition) {
                    ((TextView) tabsContainer.getChildAt(i)).setTextColor(Color.WHITE);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
