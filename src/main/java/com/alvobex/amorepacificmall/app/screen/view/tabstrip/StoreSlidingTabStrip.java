package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class StoreSlidingTabStrip extends BaseTabStrip {

    public interface OnItemClickListener {
        void onSingleClickItem(int position);

        default void onDoubleClickItem(int position) {
        }
    }

    private OnItemClickListener listener;

    public StoreSlidingTabStrip(Context context) {
        this(context, null);
    }

    public StoreSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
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
}
