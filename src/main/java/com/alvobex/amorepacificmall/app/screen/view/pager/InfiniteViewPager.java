/*
 * Adds a paging on/off switch to an inherited pager by storing isPagingEnabled through
 * setPagingEnabled and testing it first in onTouchEvent and onInterceptTouchEvent. A plain
 * setCurrentItem call moves to the page without animation, and getCurrentItem reports 0 until an
 * adapter exists. Interception errors of type IllegalArgumentException are sent to Crashlytics,
 * and the pager then declines the gesture.
 */
package com.alvobex.amorepacificmall.app.screen.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.util2.AppLog;

import androidx.viewpager.widget.PagerAdapter;

import app.widget2.TogglePager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class InfiniteViewPager extends TogglePager {

    public InfiniteViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public Boolean getPagingStatus() {
        return isPagingEnabled;
    }

    @Override
    public void setCurrentItem(int position) {
        AppLog.e("InfiniteViewPager setCurrentItem "+position);
        // The false flag makes the one-argument form an instant jump rather than a smooth scroll.
        setCurrentItem(position, false);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        AppLog.e("InfiniteViewPager setAdapter ");
    }

    @Override
    public PagerAdapter getAdapter()
    {
        PagerAdapter adapter = super.getAdapter();
        return adapter;
    }

    @Override
    public void removeView(View view)
    {
        super.removeView(view);
    }

    // Horizontally scrolling children always count as scrollable, so they keep the drag.
    @Override
    public final boolean canScroll(int dx, int x, int y, View view, boolean checkView)
    {
        if (view instanceof HorizontalScrollView) {
            return true;
        }
        return super.canScroll(dx, x, y, view, checkView);
    }

    @Override
    public int getCurrentItem()
    {
        // Guards the no-adapter state: 0 is returned then, and the superclass is consulted only
        // once an adapter is set.
        if (getAdapter() != null) {
            return super.getCurrentItem();
        }
        return 0;
    }

    @Override
    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is disabled, the short-circuit keeps the event from the superclass and
        // returns false, leaving the touch unconsumed.
        return this.isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return this.isPagingEnabled && super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException e){
            // After recording, control falls through to return false, so the pager does not
            // intercept and the gesture stays with its children.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }
}
