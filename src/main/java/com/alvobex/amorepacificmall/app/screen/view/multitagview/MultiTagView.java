/*
 * Builds one TextView label per tag text and places the labels as a flowing list. onMeasure and
 * onLayout walk the visible children with the same rule, starting a new row when the next label
 * would pass the width inside the padding. onMeasure sizes the view to its widest row and the sum
 * of its row heights, and onLayout places each child on those rows. updateTags replaces every
 * label at once.
 */
package com.alvobex.amorepacificmall.app.screen.view.multitagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children (the tags) out left to right and wraps them onto a new line when a row is
 * full.
 */
public class MultiTagView extends ViewGroup {

    public interface TagClickListener {
        void onTagClick(String tag);
    }

    public TagClickListener tagClickListener;

    public MultiTagView(Context context) {
        this(context, null);
    }

    public MultiTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tags with one label per text; null texts are skipped. */
    public void updateTags(List<String> tags) {
        updateTags(tags, null);
    }

    /** As {@link #updateTags(List)}; the style name is kept as each label's tag. */
    public void updateTags(List<String> tags, String style) {
        // The list itself must not be null, since the loop reads it directly.
        removeAllViews();
        for (String text : tags) {
            if (text == null) {
                continue;
            }
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTag(style);
            // 4dp of side padding, e.g. 8px at density 2.
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            label.setPadding(pad, 0, pad, 0);
            final String labelText = text;
            // Only with a listener set, so a label doesn't take the tap from the row around it.
            if (tagClickListener != null) {
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again because the field is public and may be cleared after the
                        // labels are made. Labels built while it was null get no click handler, so
                        // it must be set before updateTags.
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(labelText);
                        }
                    }
                });
            }
            addView(label);
        }
    }

    /** Shows a single tag. */
    public void updateTag(String tag) {
        // A null tag leaves the view empty, since updateTags skips it.
        updateTags(java.util.Collections.singletonList(tag), null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit, so every label stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 puts a label wider than the row on a row of its own instead of wrapping before
            // it. With a limit of 100 and widths 40, 50 and 30, the first two fill 90; the third
            // would reach 120, so it starts row two below the taller of the first two.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, so the rows match the measure pass when that width equals the
        // measured limit.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
