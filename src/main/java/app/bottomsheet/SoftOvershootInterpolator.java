/*
 * Overshoot easing f(t)=1+(t−1)²(1.7(t−1)+0.7): 0 at t=0, 1 at t=1, peaking near 1.018 around
 * t≈0.73.
 */
package app.bottomsheet;

import android.view.animation.OvershootInterpolator;

public final class SoftOvershootInterpolator extends OvershootInterpolator {
    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0f;
        return ((1.7f * shifted) + 0.7f) * (shifted * shifted) + 1.0f;
    }
}
