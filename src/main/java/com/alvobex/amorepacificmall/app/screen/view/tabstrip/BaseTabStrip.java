/*
 * Builds one TextView per item inside a single horizontal LinearLayout and keeps currentPosition
 * as the selected index. A selection, whether from a tap or from setSelection, restyles every tab
 * and smooth-scrolls to centre the selected one. A tap then goes through onTabClick, which
 * subclasses may override, to the one listener set by a subclass setter.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The row of tabs the sliding tab strips share: one text per item, the selected one highlighted
 * and scrolled into view. A tap on another tab selects it and reports a single click; a tap on
 * the selected tab reports a double click.
 */
public abstract class BaseTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#D81B60");
    private static final int NORMAL_COLOR = Color.parseColor("#757575");

    final LinearLayout tabsContainer;
    public int currentPosition;

    BaseTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to the strip's width when the tabs together are narrower than
        // it.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Hears taps on the tabs: a tap on the selected tab is a double click. */
    public interface TabClickListener {
        void onSingleClickItem(int position);

        default void onDoubleClickItem(int position) {
        }
    }

    /**
     * Set only through the subclasses' typed setters; with none set, taps still select tabs but
     * report nothing.
     */
    TabClickListener listener;

    void onTabClick(int position, boolean again) {
        if (listener == null) {
            return;
        }
        if (again) {
            listener.onDoubleClickItem(position);
        } else {
            listener.onSingleClickItem(position);
        }
    }

    public void setTabItems(List<?> items) {
        tabsContainer.removeAllViews();
        // 12 dp converted to pixels for the left and right padding; top and bottom get half of it.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(String.valueOf(items.get(i)));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            final int position = i;
            tab.setOnClickListener(v -> {
                // Read before setSelection changes currentPosition: tapping tab 2 while tab 2 is
                // selected gives a double click, and tapping it while tab 0 is selected gives a
                // single click.
                boolean again = position == currentPosition;
                setSelection(position);
                onTabClick(position, again);
            });
            tabsContainer.addView(tab);
        }
        // Keeps the selection when the new list is long enough; otherwise, as for an empty list,
        // it falls back to 0.
        if (currentPosition >= items.size()) {
            currentPosition = 0;
        }
        updateIndicator();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public View getTabAt(int position) {
        return tabsContainer.getChildAt(position);
    }

    public void setSelection(int position) {
        // Out-of-range positions are ignored and leave the selection as it was.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        updateIndicator();
    }

    /** Styles the selected tab and scrolls it into view. */
    public void updateIndicator() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Casts each child, so the container must hold only the TextViews added by
            // setTabItems.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        View selected = tabsContainer.getChildAt(currentPosition);
        if (selected != null) {
            // Centres the tab: left 600 and width 200 in a strip 1000 wide give 600 - 400 = 200; a
            // tab near the start would give a negative value, so it is held at 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
    }
}
