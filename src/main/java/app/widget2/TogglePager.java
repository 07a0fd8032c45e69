/*
 * A PagerView whose paging can be turned off through setPagingEnabled; it starts enabled. While
 * disabled, canScrollView, onInterceptTouchEvent and onTouchEvent return false without reaching
 * the superclass, so the pager neither swipes nor consumes touches.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pager.PagerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TogglePager extends PagerView {
    public boolean isPagingEnabled;

    public TogglePager(Context context) {
        super(context);
        this.isPagingEnabled = true;
    }

    public boolean canScrollView(int dx, int x, int y, View view, boolean checkView) {
        boolean paging = false;
        if (this.isPagingEnabled)
            paging = super.canScrollView(dx, x, y, view, checkView);

        return paging;
    }
    public Boolean getPagingStatus() {
        return this.isPagingEnabled;
    }

    /**
     * Any exception thrown by the superclass while intercepting is reported to Crashlytics and the
     * event is left unintercepted, so the exception does not propagate to the caller.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean interceptTouch = false;

        try {
            if (this.isPagingEnabled) {
                interceptTouch = super.onInterceptTouchEvent(event);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return interceptTouch;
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

    /**
     * Only delegates to the superclass.
     */
    public void removeView(View view) {
        super.removeView(view);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

    public TogglePager(Context context, AttributeSet attrset) {
        super(context, attrset);
        this.isPagingEnabled = true;
    }
}
