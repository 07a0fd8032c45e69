/*
 * A WebView that reports its content size as its scroll range and forwards scroll changes to an
 * optional listener. It also calls setViewPager on an attached WebTabFragment: false on
 * touch-down, true on over-scroll. setFragment must run before touches for those calls to happen.
 * The context-only constructor first gives a non-main process its own WebView data directory on
 * Android P and later.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.base.WebTabFragment;

import app.util2.AppLog;

import java.util.Iterator;

public class CustomWebView extends WebView {

    /**
     * Gives the vertical scroll range in view pixels, which includes the current zoom, in place of
     * the base content height.
     */
    @Override
    public int getContentHeight() {
        return super.computeVerticalScrollRange();
    }

    /**
     * Mirrors getContentHeight, using the horizontal scroll range.
     */
    @Override
    public int getContentWidth() {
        return super.computeHorizontalScrollRange();
    }

    /**
     * Reaching an edge calls setViewPager(true), the opposite of the call made on ACTION_DOWN in
     * onTouchEvent.
     */
    @Override
    public final void onOverScrolled(final int scrollX, final int scrollY,
                                     final boolean clampedX, final boolean clampedY) {
        if (this.fragment != null) {
            this.fragment.setViewPager(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * l and t are the new scroll offsets, and oldl and oldt are the previous ones, as received in
     * onScrollChanged.
     */
    public interface OnScrollChangedListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public CustomWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor applies the data directory suffix; the constructors that take attrs do
     * not.
     */
    public CustomWebView(final Context context) {
        super(applyDataDirectorySuffix(context));
    }

    /**
     * Runs before the WebView superclass constructor because a data directory suffix must be set
     * before WebView is first initialised in the process. Any exception is logged, and the context
     * is always returned unchanged.
     */
    private static Context applyDataDirectorySuffix(final Context context) {
        // Processes other than the main one get their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = null;

            try {
                if (context != null) {
                    final Iterator<ActivityManager.RunningAppProcessInfo> iterator =
                            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                                    .getRunningAppProcesses().iterator();
                    while (iterator.hasNext()) {
                        final ActivityManager.RunningAppProcessInfo info = iterator.next();
                        // The current process is found by matching its pid against the running app
                        // processes.
                        if (info.pid == android.os.Process.myPid()) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
                // The main process's name equals the package name, so only other processes get a
                // suffix.
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (final Exception e) {
                AppLog.error(e);
            }
        }
        return context;
    }

    /**
     * May be null; every use checks for null first.
     */
    public WebTabFragment fragment;

    public OnScrollChangedListener onScrollChangedCallback;

    /**
     * Impl the callback
     */
    @Override
    public final void onScrollChanged(final int l, final int t,
                                      final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.onScrollChangedCallback != null) {
            this.onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super handles the event first, but true is returned for every event whatever super
        // returned.
        super.onTouchEvent(event);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (this.fragment != null) {
                    this.fragment.setViewPager(false);
                }
                break;

            default:
                break;
        }
        return true;
    }


    public OnScrollChangedListener getOnScrollChangedCallback() {
        return this.onScrollChangedCallback;
    }

    /**
     * Passing null stops the setViewPager calls.
     */
    public void setFragment(final WebTabFragment fragment) {
        this.fragment = fragment;
    }

    public void setOnScrollChangedCallback(
            final OnScrollChangedListener onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

}
