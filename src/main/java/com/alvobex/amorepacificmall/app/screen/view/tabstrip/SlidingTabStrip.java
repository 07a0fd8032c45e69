/*
 * Adds only a setter typed to its own listener interface, which declares nothing new; the listener
 * replaces any earlier one and hears taps through the base onTabClick.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class SlidingTabStrip extends BaseTabStrip {

    public interface OnTabClickListener extends TabClickListener {
    }

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
