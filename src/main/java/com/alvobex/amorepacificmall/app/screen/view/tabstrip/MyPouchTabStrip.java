/*
 * Gives the base strip a setter typed to its own listener interface, which declares nothing new;
 * setting a listener replaces the old one, and the base onTabClick calls it.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class MyPouchTabStrip extends BaseTabStrip {

    public interface OnPouchTabClickListener extends TabClickListener {
    }

    public MyPouchTabStrip(Context context) {
        this(context, null);
    }

    public MyPouchTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(OnPouchTabClickListener listener) {
        this.listener = listener;
    }
}
