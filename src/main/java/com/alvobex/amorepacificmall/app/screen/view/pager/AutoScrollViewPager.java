/*
 * Turns pages on a timer: the turn runnable, posted on a main-looper Handler, advances one page
 * and reposts itself each interval while autoScroll is set. A finger down removes the pending
 * turn, a release posts a fresh one, and detaching removes it. Before measuring or changing page,
 * it compares the adapter's count with the count last announced through its observer and sends the
 * notice itself when they differ.
 */
package com.alvobex.amorepacificmall.app.screen.view.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to the next page every interval while auto scroll runs, wrapping to the
 * first page after the last. Touch stops the turning until the finger is lifted; paging by touch
 * can be switched off with {@link #setScrollEnable(boolean)}.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000;
    private boolean autoScroll;
    private boolean scrollEnable = true;
    private double scrollDurationFactor = 1.0;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Fewer than two pages, or a call to stopAutoScroll, ends the chain without reposting;
            // with 3 pages, page 2 turns to 0.
            if (!autoScroll || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = getCurrentItem() + 1;
            setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    /** Swaps in a scroller whose page turns last scrollDurationFactor times as long. */
    private void setScroller() {
        try {
            // Replaces ViewPager's private scroller through reflection, keeping its interpolator.
            // The factor is read at every startScroll, so a 400ms scroll with factor 2 lasts
            // 800ms.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scrollerField.set(this, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // the default scroller stays
        }
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Applies from the next post; a turn already queued keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public double getScrollDurationFactor() {
        return scrollDurationFactor;
    }

    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    /**
     * The app's banner adapters post their data-set notice to the main looper after taking new
     * data; a layout or page change before it arrives sees the count they are about to announce.
     */
    private int announcedCount;
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Also runs for the notice that announceCount sends, after which the counts match
            // until the data changes again.
            announcedCount = getAdapter() == null ? 0 : getAdapter().getCount();
        }
    };

    private void announceCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() != announcedCount) {
            // Sends the notice now, so the pager sees the new count before it lays out or changes
            // pages rather than when the posted notice arrives.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(countObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            // The new adapter's count counts as announced from the start.
            announcedCount = adapter.getCount();
            adapter.registerDataSetObserver(countObserver);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        announceCount();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item) {
        announceCount();
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        announceCount();
        super.setCurrentItem(item, smoothScroll);
    }

    /** Starts in the middle of a long run of pages so that it can be paged both ways. */
    public void setInfinityCurrentItem(int count) {
        PagerAdapter adapter = getAdapter();
        if (count <= 0 || adapter == null) {
            return;
        }
        // Picks the position near the middle whose remainder by count is 0: with 1000 pages and
        // count 3, 500 becomes 498. count <= 0 returns earlier, which avoids a division by zero.
        int middle = adapter.getCount() / 2;
        setCurrentItem(middle - middle % count, false);
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void startAutoScroll(int delayMillis) {
        // Removing first keeps a single queued turn when this is called repeatedly.
        handler.removeCallbacks(turn);
        autoScroll = true;
        handler.postDelayed(turn, delayMillis);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked before super, so it holds even when a child consumes the touch; after a release
        // the next turn waits a full interval.
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turn);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turn);
                handler.postDelayed(turn, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, swipes don't change the page; children still get touches, and timed
        // turns still run.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll stays set, so a later touch release or a call to startAutoScroll resumes
        // turning.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
