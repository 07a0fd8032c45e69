package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class StoreSlidingTabStrip extends BaseTabStrip {

    public interface OnItemClickListener extends TabClickListener {
    }

    public StoreSlidingTabStrip(Context context) {
        this(context, null);
    }

    public StoreSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the left and right padding of every tab, in dp. */
    public void setTabPaddingLeftRight(int dp) {
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
        for (int i = 0; i < getTabCount(); i++) {
            View tab = getTabAt(i);
            tab.setPadding(pad, tab.getPaddingTop(), pad, tab.getPaddingBottom());
        }
    }

    public void setOnTabItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
