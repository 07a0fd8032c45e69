/*
 * Narrows the base strip's listener to its own interface type; the setter replaces whichever
 * listener was set before, and taps reach it through the base class's onTabClick.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class HomeSlidingTabStrip extends BaseTabStrip {

    public interface TabItemClickListener extends TabClickListener {
    }

    public HomeSlidingTabStrip(Context context) {
        this(context, null);
    }

    public HomeSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }
}
