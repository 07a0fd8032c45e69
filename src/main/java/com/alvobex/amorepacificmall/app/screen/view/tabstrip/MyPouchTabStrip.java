package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip whose listener hears taps on its tabs. */
public class MyPouchTabStrip extends BaseTabStrip {

    public interface OnPouchTabClickListener {
        void onSingleClickItem(int position);

        default void onDoubleClickItem(int position) {
        }
    }

    private OnPouchTabClickListener listener;

    public MyPouchTabStrip(Context context) {
        this(context, null);
    }

    public MyPouchTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(OnPouchTabClickListener listener) {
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
