/*
 * Arranges children in rows. One routine, place, runs in onMeasure only to total the height and in
 * onLayout to position each child, so both passes break rows at the same points. checkLayoutParams
 * accepts only this class's LayoutParams, and all three generate methods return zero spacing, so
 * sizes and spacing from XML or other params are dropped. With no width limit, the measured width
 * is that of a single row.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when one is full. Each child's
 * {@link LayoutParams} gives the space after it and below it.
 */
public class CustomFlowLayout extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public LayoutParams(int horizontalSpacing, int verticalSpacing) {
            // Width and height are always wrap_content; only the spacing differs between children.
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }

    public CustomFlowLayout(Context context) {
        this(context, null);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // addView replaces any other params through generateLayoutParams, losing their spacing.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML attributes are not read, so children inflated from a layout get zero spacing.
        return new LayoutParams(0, 0);
    }

    /** Places the children from left, returning the height used. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take neither space nor spacing; INVISIBLE ones still do.
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            // A row breaks only once it holds a child, so an over-wide child gets its own row with
            // no empty row before it. Width 300, children 120 wide with spacing 10: x goes 0, 130,
            // then 260 + 120 > 300 starts a new row. Trailing spacing is not checked against the
            // edge.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            x += w + lp.horizontalSpacing;
            // Row height includes vertical spacing, so the last row's spacing also counts toward
            // the returned height.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.verticalSpacing);
        }
        // With no visible children this is just the top and bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must come first, as place and singleRowWidth read measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Half of Integer.MAX_VALUE acts as no limit, so place breaks no row unless the children
        // together pass that width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(width, false);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = singleRowWidth();
        }
        // resolveSize caps the wanted size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Width needed to place all visible children in one row, padding included. */
    private int singleRowWidth() {
        int x = getPaddingLeft();
        int lastSpacing = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            lastSpacing = ((LayoutParams) child.getLayoutParams()).horizontalSpacing;
            x += child.getMeasuredWidth() + lastSpacing;
        }
        // Removes the spacing after the last visible child: widths 50 and 70 with spacing 10 and
        // no padding give 50 + 10 + 70 + 10 - 10 = 130.
        return x - lastSpacing + getPaddingRight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only positions matter here; the returned height is ignored.
        place(r - l, true);
    }
}
