/*
 * Drives the sheet from one progress value. Expand, collapse and toggle animate it over 300 ms,
 * and touchToDragListener lets a finger move it. Every change goes through setProgress, which
 * offsets translationY by (1 - progress) times the height and notifies the listener. onSizeChanged
 * reapplies that offset when the size changes. A drag or a new animation cancels the running one,
 * so only one of them moves the sheet at a time.
 */
package com.alvobex.amorepacificmall.app.screen.view.bottomsheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import app.bottomsheet.SoftOvershootInterpolator;

/**
 * The sheet that BottomSheetController slides: collapsed it sits its own height below where it is
 * laid out, expanded it stands in place. Every step reports its progress (0 collapsed, 1 expanded)
 * to the progress listener.
 */
public class BottomSheetLayout extends FrameLayout {

    public interface BottomSheetProgressListener {
        void onProgress(float progress);
    }

    private BottomSheetProgressListener progressListener;
    /**
     * Starts at 0, so a new sheet is collapsed and is pushed down once it gets a height.
     */
    private float progress = 0f;
    /**
     * Kept so a later animation or a touch can cancel it.
     */
    private ValueAnimator animator;
    private ViewModel customViewModel;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressListener(BottomSheetProgressListener listener) {
        this.progressListener = listener;
    }

    public boolean isCollapsed() {
        return progress <= 0f;
    }

    public boolean isExpended() {
        return progress >= 1f;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    public void toggle() {
        // Anything short of fully expanded expands; progress 0.4 after a drag goes to 1.
        if (isExpended()) {
            collapse();
        } else {
            expand();
        }
    }

    /** The first view model handed in stays with the sheet and is returned from then on. */
    public ViewModel getCustomViewModel(ViewModel viewModel) {
        // A null argument stores nothing, so the first non-null view model is the one kept.
        if (customViewModel == null) {
            customViewModel = viewModel;
        }
        return customViewModel;
    }

    /** Dragging the touched view moves the sheet; on release it settles on the nearer end. */
    public View.OnTouchListener touchToDragListener() {
        return new View.OnTouchListener() {
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops a settling animation so the finger takes over from the current
                        // progress.
                        if (animator != null) {
                            animator.cancel();
                        }
                        // Raw screen coordinates stay steady if the touched view moves with the
                        // sheet, where view-relative y would shift.
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // A sheet not yet laid out has height 0; the check avoids dividing by it.
                        if (getHeight() > 0) {
                            // Dragging up lowers rawY and raises progress: height 800, finger from
                            // 600 to 400, progress 0.25 becomes 0.25 - (-200 / 800) = 0.5, clamped
                            // to 0..1.
                            setProgress(Math.max(0f, Math.min(1f, progress - (event.getRawY() - lastY) / getHeight())));
                        }
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Above one half settles expanded, at 0.5 or below collapsed; release at
                        // 0.6 animates to 1.
                        animateTo(progress > 0.5f ? 1f : 0f);
                        return true;
                    default:
                        return false;
                }
            }
        };
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting at the current progress lets an interrupted animation or a drag continue
        // without a jump.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(300);
        animator.setInterpolator(new SoftOvershootInterpolator());
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        // Height 800 at progress 0.25 puts the sheet 600 px below its laid-out place.
        setTranslationY((1f - progress) * getHeight());
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps a collapsed sheet hidden after its first layout or a resize, which setProgress
        // does not cover; the listener is not called here.
        setTranslationY((1f - progress) * h);
    }
}
