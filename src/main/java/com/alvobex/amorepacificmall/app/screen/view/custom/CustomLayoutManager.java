/*
 * A LinearLayoutManager that recycles its children when detached, turns off predictive item
 * animations, and sends smoothScrollToPosition through PositionSmoothScroller, which takes a fixed
 * time to settle on the target.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * True makes RecyclerView remove and recycle this manager's child views when it is detached
     * from its window.
     */
    @Override
    public boolean getRecycleChildrenOnDetach() {
        return true;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call; state is not needed because the scroller finds
        // the target view itself once it is laid out.
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }


}
