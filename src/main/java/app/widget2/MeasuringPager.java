/*
 * A PagerView whose height can follow one chosen child and whose swiping can be switched off.
 * measureCurrentView stores the child and requests a layout pass. onMeasure then measures that
 * child with unbounded height and measures the pager again at exactly that height. While
 * isPagingEnabled is false, touch interception, touch handling and canScrollView return false
 * without calling the superclass.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pager.PagerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MeasuringPager extends PagerView {
    public View measuredView;
    public boolean isPagingEnabled;

    public MeasuringPager(Context context) {
        super(context);
        this.isPagingEnabled = true;
    }

    public boolean canScrollView(int dx, int x, int y, View view, boolean checkView) {
        boolean soFarScroll = false;
        if (this.isPagingEnabled) {
            soFarScroll = super.canScrollView(dx, x, y, view, checkView);
        }

        return soFarScroll;
    }

    public Boolean getPagingStatus() {
        return Boolean.valueOf(this.isPagingEnabled);
    }

    public void measureCurrentView(View view) {
        this.measuredView = view;
        this.requestLayout();
    }

    /**
     * Only IllegalArgumentException is caught here; it is reported to Crashlytics and the event is
     * treated as not intercepted.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean touch = false;
        try {
            if (this.isPagingEnabled) {
                touch = super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return touch;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // size the pager to the height of the current view
        if (this.measuredView != null) {
            // Example: a child that measures 320 px under an unspecified height makes the pager
            // measure at exactly 320 px; Math.max keeps the size at 0 or more. The first
            // super.onMeasure still sizes the pager when no child was set.
            this.measuredView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, this.measuredView.getMeasuredHeight()), MeasureSpec.EXACTLY));
        }

    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean touch = false;
        try {
            if (this.isPagingEnabled) {
                touch = super.onTouchEvent(event);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return touch;
    }

    public void removeView(View view) {
        super.removeView(view);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

    public MeasuringPager(Context context, AttributeSet attrset) {
        super(context, attrset);
        this.isPagingEnabled = true;
    }
}
