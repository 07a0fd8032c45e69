/*
 * A GridLayoutManager whose constructors pass their arguments straight to the superclass; its only
 * change is to switch off predictive item animations.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

	public CustomGridLayoutManager(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public CustomGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public CustomGridLayoutManager(Context context, int spanCount,
			int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	/**
	 * Returning false makes RecyclerView skip the predictive pre-layout pass, so item appear and
	 * disappear animations fall back to the simple kind.
	 */
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
}
