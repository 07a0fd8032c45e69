/*
 * Shows its content at a fraction of its measured height, from 0 (collapsed and GONE) to 1 (fully
 * open). setExpanded either jumps to the end fraction through setExpansion or runs a ValueAnimator
 * whose frames go through apply. apply stores the fraction and state, sets visibility, requests
 * layout and calls the listener, and onMeasure then scales the height by the stored fraction.
 */
package com.alvobex.amorepacificmall.app.screen.view.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.alvobex.amorepacificmall.R;

/**
 * A container that expands to its content's height and collapses to nothing, animating the
 * fraction between the two. Listeners get the fraction and one of the {@link State} values.
 */
public class ExpandableLayout extends FrameLayout {

    /** The states reported to listeners. */
    public static final class State {
        public static final int COLLAPSED = 0;
        public static final int COLLAPSING = 1;
        public static final int EXPANDING = 2;
        public static final int EXPANDED = 3;

        private State() {
        }
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public interface ExpandListener extends OnExpansionUpdateListener {
    }

    private int duration = 300;
    private float expansion;
    private int state;
    private final Interpolator interpolator = new DecelerateInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // el_expanded defaults to false; a collapsed start is also GONE, as apply would set it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        boolean expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        a.recycle();
        expansion = expanded ? 1f : 0f;
        state = expanded ? State.EXPANDED : State.COLLAPSED;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children are measured at full size and only the reported height is scaled: 200px of
        // content at 0.25 reports 50px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    public boolean isExpanded() {
        // An opening animation already counts as expanded, so toggle during it reverses the
        // direction.
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    /** True while the expand or collapse animation runs. */
    public boolean isActive() {
        return state == State.EXPANDING || state == State.COLLAPSING;
    }

    public int getState() {
        return state;
    }

    public float getExpansion() {
        return expansion;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // A request for the direction already set or under way is ignored, so a repeated expand()
        // does not restart the animation.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        // The new animator starts from wherever this one stops, e.g. 0.6 when reversing mid-way.
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            final int moving = expand ? State.EXPANDING : State.COLLAPSING;
            final int done = expand ? State.EXPANDED : State.COLLAPSED;
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(a -> apply((float) a.getAnimatedValue(), moving));
            animator.addListener(new AnimatorListenerAdapter() {
                // onAnimationEnd also runs after a cancel; this flag keeps a replaced animation
                // from snapping the fraction to its end value, which the next animator would then
                // read as its start.
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        apply(target, done);
                    }
                }
            });
            state = moving;
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    public void setExpansion(float value) {
        float delta = value - expansion;
        // 0 and 1 give the end states; a value between them is EXPANDING or COLLAPSING by the sign
        // of the change, and an unchanged middle value counts as EXPANDING.
        int newState = value == 0f ? State.COLLAPSED : value == 1f ? State.EXPANDED
                : delta < 0 ? State.COLLAPSING : State.EXPANDING;
        // Returns when the value is unchanged and either the state would not change or the value
        // is mid-range: 0.4 at 0.4 returns even while COLLAPSING, but 1 at 1 while EXPANDING still
        // settles to EXPANDED.
        if (value == expansion && (newState == state || (value > 0f && value < 1f))) {
            return;
        }
        apply(value, newState);
    }

    private void apply(float value, int newState) {
        expansion = value;
        state = newState;
        // Only the collapsed state hides the view; requestLayout makes onMeasure use the new
        // fraction.
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }
}
