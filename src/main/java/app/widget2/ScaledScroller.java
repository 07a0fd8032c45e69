/*
 * A Scroller whose timed scrolls last scrollDurationFactor times the requested duration. The
 * factor starts at 1.0, so durations are unchanged until setScrollDurationFactor is called.
 */
package app.widget2;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
    public double scrollDurationFactor;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.scrollDurationFactor = 1.0;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void setScrollDurationFactor(double factor) {
        this.scrollDurationFactor = factor;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated toward zero: a factor of 1.5 on 333 ms gives 499 ms. fling
        // passes through unscaled.
        super.startScroll(startX, startY, dx, dy, (int)((double)duration * this.scrollDurationFactor));
    }
}
