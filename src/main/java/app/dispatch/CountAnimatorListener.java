/*
 * Routes one ValueAnimator's updates to one of two targets, chosen by mode. The target is cast at
 * every update, so it must match the mode or a ClassCastException follows.
 */
package app.dispatch;

import android.animation.ValueAnimator;

import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;

// Mode 0 animates the best brand count text; any other mode drives the scroll position of a
// consecutive scroller layout.
public final class CountAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public CountAnimatorListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((BestBrandViewHolder) target).countView.setText(animation.getAnimatedValue().toString());
                return;
            default:
                {
                    ConsecutiveScrollerLayout scroller = (ConsecutiveScrollerLayout) target;
                    int idleState = ConsecutiveScrollerLayout.SCROLL_STATE_IDLE;
                    // Cast to Integer, so the animator driving this mode must be built with ofInt.
                    int yHeight = (Integer) animation.getAnimatedValue();
                    // The offset is read before and after the scroll. The change callback gets the
                    // new offset first and the old one second, and fires only when the two differ.
                    int firstPosition = scroller.computeVerticalScrollOffset();
                    scroller.dispatchScroll(yHeight);
                    int lastPosition = scroller.computeVerticalScrollOffset();
                    scroller.lastScrollOffset = lastPosition;
                    if (firstPosition != lastPosition) {
                        // scrolled
                        scroller.onScrollOffsetChanged(lastPosition, firstPosition);
                    }
                    return;
                }
        }
    }
}
