/*
 * Caps the height of a NestedScrollView: a positive maxHeight, read from the view's styled
 * attributes or set later, replaces the parent's height spec with an AT_MOST spec before the
 * normal measure runs. Content shorter than the cap sizes the view to fit, and taller content
 * stops at the cap and scrolls.
 */
package com.alvobex.amorepacificmall.app.screen.view.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.alvobex.amorepacificmall.R;

public class MaxHeightNestedScrollView extends NestedScrollView {

    /**
     * The constructor always overwrites this default, and any value of zero or below turns the cap
     * off.
     */
    public int maxHeight = -1;

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    public MaxHeightNestedScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView, defStyle, 0);
        // Reads the first attribute of the styleable, and falls back to 0 (no cap) when the layout
        // leaves it unset.
        maxHeight = arr.getDimensionPixelSize(0, 0);
        arr.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        if (maxHeight > 0) {
            // For example, maxHeight 600 with 900 px of content measures at 600 and scrolls. The
            // parent's own height spec is not consulted in this case.
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
