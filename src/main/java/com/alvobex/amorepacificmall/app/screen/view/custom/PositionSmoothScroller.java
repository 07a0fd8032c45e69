/*
 * A LinearSmoothScroller for CustomLayoutManager. While it searches for the target it moves at 15
 * ms per inch. Once the target is laid out, it eases the target into view in a fixed 250 ms,
 * aligned to the start vertically.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class PositionSmoothScroller extends LinearSmoothScroller {
	private static final float MILLISECONDS_PER_INCH = 15f;
	private static final int TARGET_SEEK_SCROLL_DISTANCE_PX = 250;

	public PositionSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public final void onTargetFound(final View targetView, final RecyclerView.State state, final RecyclerView.SmoothScroller.Action action) {
		final int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
		final int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
		// distance is computed but not used, because the time below does not depend on it.
		final int distance = (int) Math.sqrt(dx * dx + dy * dy);
		final int time = TARGET_SEEK_SCROLL_DISTANCE_PX;
		// The offsets are negated because the calculators give how far the view must move, while
		// the action takes how far to scroll. The time is fixed, so a 40 px or a 4000 px
		// correction both take 250 ms.
		action.update(-dx, -dy, time, mDecelerateInterpolator);
	}

	@Override
	public PointF computeScrollVectorForPosition(final int targetPosition) {
		return super.computeScrollVectorForPosition(targetPosition);
	}

	@Override
	public final float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
		// Gives milliseconds per pixel; at 480 dpi, 15 / 480 = 0.03125 ms, so 1000 px takes about
		// 31 ms.
		return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
	}

	@Override
	public final int calculateTimeForDeceleration(final int dx) {
		return TARGET_SEEK_SCROLL_DISTANCE_PX;
	}

	@Override
	public final int getVerticalSnapPreference() {
		// Align the target view with the start of the list
		return -1;
	}
}
