/*
 * Keeps every child at its natural height inside a view of fixed height and moves them all
 * together through the view's own scrollY. Every position change goes through dispatchScroll,
 * which clamps it to 0..maxScroll and tells the one listener: a drag, scrollTo or scrollBy, a jump
 * to a child, or a running OverScroller animation. Touch handling takes a gesture from the
 * children once the finger moves past the touch slop. The state passed to the listener is touch
 * while dragging, settling while animating, and idle when either ends.
 */
package com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Lays its children out one below the other and scrolls them as one column. Listeners hear each
 * scroll with the new and old offsets and the scroll state; children can be scrolled to, at once
 * or smoothly, with an offset.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    /**
     * Values of the fourth argument of onScrollChange; an idle report carries the same offset as
     * both new and old.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    /**
     * Declares nothing of its own, so setOnVerticalScrollChangeListener accepts a listener of this
     * type like any other.
     */
    public interface ScrollChangeListener extends OnVerticalScrollChangeListener {
    }

    /** The sticky view now pinned at the top, if any. */
    public View currentStickyView;
    /** Offset at which sticky views pin, set with {@link #setStickyOffset(int)}. */
    public int stickyY;
    /**
     * Holds the old offset of the latest report; after an idle report, whose offsets match, it
     * equals the current scrollY.
     */
    public int lastScrollOffset;
    /** Set by the gift tab (false); this layout keeps it for its callers and reads it nowhere. */
    public boolean isCheckTopView = true;

    private OnVerticalScrollChangeListener listener;
    private final OverScroller scroller;
    private final int touchSlop;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Y of the last touch event handled, so each move scrolls by the difference from it rather
     * than from the down point.
     */
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        this.listener = listener;
    }

    public void setStickyOffset(int offset) {
        stickyY = offset;
    }

    /**
     * Takes the lowest bottom edge of the children that are not GONE, plus the bottom padding;
     * with no visible children it is the padding alone.
     */
    private int contentHeight() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return bottom + getPaddingBottom();
    }

    /**
     * Content 2400 px tall in a view 1800 px tall can scroll 600 px; content shorter than the view
     * gives 0, never a negative limit.
     */
    private int maxScroll() {
        return Math.max(0, contentHeight() - getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // children take the height they want; this view keeps the height it is given
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // When the parent gives no limit either, the height becomes the full content height and
        // maxScroll stays 0, so nothing scrolls.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    /** Scrolls to y, clamped to the content, and tells the listener. */
    public void dispatchScroll(int y) {
        int old = getScrollY();
        // With maxScroll 600, a request of -50 becomes 0 and one of 900 becomes 600; an unchanged
        // result sends no report.
        int target = Math.max(0, Math.min(y, maxScroll()));
        if (target != old) {
            // Calls the parent's scrollTo because this class's own scrollTo comes back here and
            // would loop.
            super.scrollTo(0, target);
            onScrollOffsetChanged(target, old);
        }
    }

    public void onScrollOffsetChanged(int scrollY, int oldScrollY) {
        lastScrollOffset = oldScrollY;
        if (listener != null) {
            listener.onScrollChange(this, scrollY, oldScrollY, scrollState);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        dispatchScroll(y);
    }

    @Override
    public void scrollBy(int x, int y) {
        dispatchScroll(getScrollY() + y);
    }

    /** True when the bottom of view is within the visible part. */
    public boolean isLastPosY(View view) {
        return view != null && childTop(view) + view.getHeight() <= getScrollY() + getHeight();
    }

    /** Re-checks the scroll position after the children changed, keeping it inside the content. */
    public void b(boolean relayout, boolean keepPosition) {
        if (relayout) {
            requestLayout();
        }
        // With keepPosition false the view jumps to the top; either way the offset is clamped
        // against the current content height.
        dispatchScroll(keepPosition ? getScrollY() : 0);
    }

    /**
     * Adds each view's top on the way up the parent chain until this layout, so a child at 300
     * inside a direct child at 1200 gives 1500; it returns -1 when this layout is not an ancestor.
     */
    private int childTop(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != this) {
            top += v.getTop();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return v == this ? top : -1;
    }

    public void scrollToChild(View child) {
        scrollToChildWithOffset(child, 0);
    }

    public void scrollToChildWithOffset(View child, int offset) {
        int top = childTop(child);
        if (top >= 0) {
            // Stops any smooth scroll first, so computeScroll does not pull the offset back toward
            // the old target on the next frame.
            scroller.forceFinished(true);
            // The offset leaves room above the child: a child at 1500 with offset 100 ends at
            // scrollY 1400.
            dispatchScroll(top - offset);
        }
    }

    public void smoothScrollToChild(View child) {
        smoothScrollToChildWithOffset(child, 0);
    }

    public void smoothScrollToChildWithOffset(View child, int offset) {
        int top = childTop(child);
        if (top < 0) {
            return;
        }
        // Clamped before the animation starts so the scroller's distance matches where
        // dispatchScroll can actually go.
        int target = Math.max(0, Math.min(top - offset, maxScroll()));
        scroller.forceFinished(true);
        scrollState = SCROLL_STATE_SETTLING;
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each animation frame moves to the scroller's current y and asks for another frame; the
        // frame after it finishes sends one idle report.
        if (scroller.computeScrollOffset()) {
            dispatchScroll(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            scrollState = SCROLL_STATE_IDLE;
            onScrollOffsetChanged(getScrollY(), getScrollY());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A down during a running smooth scroll takes the gesture at once and stops the
                // animation.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    // Resetting lastY here keeps the first move that reaches onTouchEvent from
                    // jumping by the slop distance.
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollState = SCROLL_STATE_TOUCH_SCROLL;
                // A finger moving up scrolls the content down: lastY 500 and a move to 480 add 20
                // to scrollY.
                dispatchScroll(getScrollY() + Math.round(lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollState = SCROLL_STATE_IDLE;
                // Reports the release with equal old and new offsets and the idle state; no fling
                // follows a drag.
                onScrollOffsetChanged(getScrollY(), getScrollY());
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
