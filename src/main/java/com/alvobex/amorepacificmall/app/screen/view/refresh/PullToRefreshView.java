/*
 * Moves its content child down with the finger by half the drag distance and, on release, either
 * starts a refresh or animates the content back. Touch interception decides when a downward drag
 * belongs to this view, and onTouchEvent tracks the offset through moveTo. Both refresh paths go
 * through the private setRefreshing, which animates between lastOffset and lastTarget and shows or
 * hides the header animation. currentOffset is the single record of how far the content is
 * shifted, shared by the drag, the animation and moveTo.
 */
package com.alvobex.amorepacificmall.app.screen.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Pull-to-refresh container: its first child is the content. Pulling the content down past
 * {@link #targetOffset} while it is scrolled to the top starts a refresh, which shows the header
 * animation and calls {@link RefreshListener#onRefresh()}. {@link #setRefreshing(boolean)} with
 * false moves the content back and hides the header.
 */
public class PullToRefreshView extends FrameLayout {

    public interface RefreshListener {
        void onRefresh();

        default boolean enableRefresh() {
            return true;
        }
    }

    private static final float DRAG_RATE = 0.5f;

    public final LottieAnimationView lottieView;
    public View contentView;
    public View targetView;
    public int contentPaddingLeft;
    public int contentPaddingTop;
    public int contentPaddingRight;
    public int contentPaddingBottom;
    public int currentOffset;
    public int lastOffset;
    public int lastTarget;
    public final int targetOffset;
    public boolean notifyRefresh;
    public RefreshListener refreshListener;
    public final Interpolator interpolator = new DecelerateInterpolator(2f);
    public final Animation refreshAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            moveTo(lastOffset + Math.round((lastTarget - lastOffset) * interpolatedTime));
        }
    };

    private boolean refreshing;
    private boolean dragging;
    private float initialY;
    private final int touchSlop;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64dp, e.g. 192px at density 3; the header is this tall too.
        targetOffset = Math.round(64 * context.getResources().getDisplayMetrics().density);
        lottieView = new LottieAnimationView(context);
        lottieView.setVisibility(INVISIBLE);
        // The header is added here, before any inflated children, so content() must skip it when
        // looking for the content.
        addView(lottieView, new LayoutParams(LayoutParams.MATCH_PARENT, targetOffset));
    }

    /**
     * Looks up the content lazily and keeps it, along with its original padding; returns null
     * while the header is the only child.
     */
    private View content() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != lottieView) {
                    contentView = getChildAt(i);
                    targetView = contentView;
                    contentPaddingLeft = contentView.getPaddingLeft();
                    contentPaddingTop = contentView.getPaddingTop();
                    contentPaddingRight = contentView.getPaddingRight();
                    contentPaddingBottom = contentView.getPaddingBottom();
                    break;
                }
            }
        }
        return contentView;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Sets the state without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshing(refreshing, false);
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        this.refreshing = refreshing;
        notifyRefresh = notify;
        // The animation starts from wherever the content is now, e.g. a release at 150px animates
        // back from 150 to 0.
        lastOffset = currentOffset;
        lastTarget = refreshing ? targetOffset : 0;
        if (content() != null) {
            refreshAnimation.reset();
            refreshAnimation.setDuration(700);
            refreshAnimation.setInterpolator(interpolator);
            targetView.clearAnimation();
            targetView.startAnimation(refreshAnimation);
            // the end state is applied at once, so state does not wait for the animation frames
            moveTo(lastTarget);
        }
        if (refreshing) {
            lottieView.setVisibility(VISIBLE);
            lottieView.playAnimation();
            // Only a release past the threshold passes notify, so a programmatic start does not
            // call onRefresh.
            if (notifyRefresh && refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            lottieView.setVisibility(INVISIBLE);
            resetHeader();
        }
    }

    /** Stops the header animation. */
    public void resetHeader() {
        lottieView.cancelAnimation();
        lottieView.setProgress(0f);
    }

    private void moveTo(int offset) {
        View view = content();
        if (view == null) {
            return;
        }
        // Moves by the difference only, e.g. going from 40 to 100 shifts the view 60px, so
        // currentOffset must always match the real shift.
        view.offsetTopAndBottom(offset - currentOffset);
        currentOffset = offset;
    }

    private boolean canChildScrollUp() {
        View view = content();
        // True while the content can still scroll toward its top, in which case the gesture stays
        // with the content.
        return view != null && view.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes the gesture while refreshing, while disabled, when the content is not at its
        // top, or when the listener turns refresh off.
        if (!isEnabled() || refreshing || canChildScrollUp()
                || (refreshListener != null && !refreshListener.enableRefresh())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop claims the gesture; upward drags stay
                // with the content.
                if (ev.getY() - initialY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is half the finger's travel from the down point and is never
                // negative: 300px of travel gives 150px, below the 192px target at density 3.
                moveTo(Math.max(0, Math.round((ev.getY() - initialY) * DRAG_RATE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // At or past the target a refresh starts and calls the listener; below it, the
                // content animates back without a call.
                if (currentOffset >= targetOffset) {
                    setRefreshing(true, true);
                } else {
                    setRefreshing(false, false);
                }
                return true;
        }
        return false;
    }
}
