/*
 * make picks a parent view and builds a SnackbarLayout. show and dismiss only pass managerCallback
 * to SnackbarManager. The manager-facing show and dismiss methods post showView and hideView to
 * the main thread. showView attaches the layout, then slides it in or reports it shown at once
 * when accessibility is on. hideView slides it out, and onViewHidden then informs the manager and
 * the client callback and removes the view. Dismiss events here are 1 for an action click and 3
 * for dismiss().
 */
package com.garnolor.mvvm.utils.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * A snackbar shown at the top or bottom of the screen, queued through SnackbarManager: one at a
 * time, each for its duration (-1 short, 0 long, -2 until dismissed, else milliseconds).
 * make(view, text, duration, position, maxLines): position 1 puts it at the top, any other value
 * at the bottom; maxLines bounds the message.
 */
public final class TBSnackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int POSITION_TOP = 1;

    /**
     * Bound to the main looper, so showView and hideView run on the UI thread whichever thread
     * calls managerCallback.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final ViewGroup targetParent;
    public final Context context;
    public final SnackbarLayout view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public final int position;
    public Callback callback;

    /**
     * The identity SnackbarManager knows this snackbar by; every manager call in this class passes
     * this same object.
     */
    public final SnackbarManager.SnackbarCallback managerCallback = new SnackbarManager.SnackbarCallback() {
        @Override
        public void show() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showView();
                }
            });
        }

        @Override
        public void dismiss(final int event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideView(event);
                }
            });
        }
    };

    /** Called when the snackbar is shown and when it is dismissed, with the dismiss event code. */
    public abstract static class Callback {
        public void onDismissed(TBSnackbar snackbar, int event) {
        }

        public void onShown(TBSnackbar snackbar) {
        }
    }

    /**
     * Only make calls this. The layout is built with the parent's context, and position is fixed
     * for the snackbar's life.
     */
    private TBSnackbar(ViewGroup parent, int position) {
        this.targetParent = parent;
        this.context = parent.getContext();
        this.position = position;
        this.view = new SnackbarLayout(context);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static TBSnackbar make(View view, CharSequence text) {
        // Short duration, bottom position (0 is not POSITION_TOP), and maxLines 0, which leaves
        // the message's line limit as it is.
        return make(view, text, LENGTH_SHORT, 0, 0);
    }

    public static TBSnackbar make(View view, CharSequence text, int duration, int position, int maxLines) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            // Reached only when the climb meets neither a CoordinatorLayout nor any FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        TBSnackbar snackbar = new TBSnackbar(parent, position);
        snackbar.view.messageView.setText(text);
        if (maxLines > 0) {
            snackbar.view.messageView.setMaxLines(maxLines);
        }
        snackbar.duration = duration;
        return snackbar;
    }

    /** The nearest CoordinatorLayout, else the window's content frame, else the outermost frame. */
    private static ViewGroup findSuitableParent(View view) {
        // Whichever of a CoordinatorLayout and the content frame is met first while climbing is
        // returned. fallback keeps overwriting, so it ends as the outermost FrameLayout.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            // The climb ends at the root, whose parent is not a View.
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public TBSnackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(context.getText(resId), listener);
    }

    public TBSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        final TextView action = view.actionView;
        // A null text or listener hides the action and drops any earlier click handler.
        if (text == null || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    // The caller's listener runs first, then the snackbar dismisses with event 1.
                    dispatchDismiss(1);
                }
            });
        }
        return this;
    }

    public TBSnackbar setIcon(Drawable icon) {
        view.iconView.setImageDrawable(icon);
        // GONE, not just empty, so a missing icon takes no room in the row.
        view.iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TBSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Nothing is attached here; the view appears only when managerCallback's show runs showView.
     */
    public void show() {
        SnackbarManager.getInstance().show(duration, managerCallback);
    }

    public void dismiss() {
        dispatchDismiss(3);
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    public boolean isShown() {
        return SnackbarManager.getInstance().isCurrent(managerCallback);
    }

    public boolean isShownOrQueued() {
        return SnackbarManager.getInstance().isCurrentOrNext(managerCallback);
    }

    final void showView() {
        // The view is attached only once; a repeated showView goes straight to the listener and
        // animation steps.
        if (view.getParent() == null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int gravity = (position == POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
            // In a CoordinatorLayout the bar gets a start-to-end swipe behavior that fades it
            // between 0.1 and 0.6 of its width.
            if (targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                clp.gravity = gravity;
                SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
                behavior.setStartAlphaSwipeDistance(0.1f);
                behavior.setEndAlphaSwipeDistance(0.6f);
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                behavior.setListener(new SnackbarSwipeListener(this));
                clp.setBehavior(behavior);
                lp = clp;
            } else if (lp == null) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.gravity = gravity;
                lp = flp;
            }
            targetParent.addView(view, lp);
        }
        view.setOnAttachStateChangeListener(new SnackbarDetachListener(this));
        // A view not laid out yet has height 0, which would make the slide offset 0. Showing is
        // left to SnackbarLayoutListener, which onLayout calls.
        if (view.isLaidOut()) {
            // With accessibility enabled the animation is skipped and the snackbar counts as shown
            // at once.
            if (accessibilityManager != null && accessibilityManager.isEnabled()) {
                onViewShown();
            } else {
                animateViewIn();
            }
        } else {
            view.setOnLayoutChangeListener(new SnackbarLayoutListener(this));
        }
    }

    public void animateViewIn() {
        // Starts one full height past its edge, above for top (-120 px for a 120 px view) and
        // below for bottom. It slides to 0 over 250 ms, and onViewShown runs only when the slide
        // ends.
        int from = position == POSITION_TOP ? -view.getHeight() : view.getHeight();
        view.setTranslationY(from);
        view.animate().translationY(0f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                onViewShown();
            }
        }).start();
    }

    public void onViewShown() {
        // The manager hears of the show before the client callback runs.
        SnackbarManager.getInstance().onShown(managerCallback);
        if (callback != null) {
            callback.onShown(this);
        }
    }

    final void hideView(final int event) {
        // A hidden or detached view, or accessibility mode, skips the slide-out and finishes at
        // once, so the manager still learns of the dismissal.
        if (view.getVisibility() != View.VISIBLE || view.getParent() == null
                || (accessibilityManager != null && accessibilityManager.isEnabled())) {
            onViewHidden(event);
            return;
        }
        // The mirror of animateViewIn: it slides back one full height toward its own edge.
        int to = position == POSITION_TOP ? -view.getHeight() : view.getHeight();
        view.animate().translationY(to).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                onViewHidden(event);
            }
        }).start();
    }

    final void onViewHidden(int event) {
        SnackbarManager.getInstance().onDismissed(managerCallback);
        if (callback != null) {
            callback.onDismissed(this, event);
        }
        // Cleared before removeView, so the detach caused by that removal does not reach
        // SnackbarDetachListener.
        view.setOnAttachStateChangeListener(null);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Icon, message and action in a row, on a dark bar. */
    public static class SnackbarLayout extends LinearLayout {

        /**
         * These are the layout's own listener interfaces, separate from View's same-named ones.
         * They are called only from the overridden onLayout and the attach and detach hooks below.
         */
        public interface OnLayoutChangeListener {
            void onLayoutChange(View view, int left, int top, int right, int bottom);
        }

        public interface OnAttachStateChangeListener {
            void onViewAttachedToWindow(View v);

            void onViewDetachedFromWindow(View v);
        }

        public final ImageView iconView;
        public final TextView messageView;
        public final TextView actionView;
        private OnLayoutChangeListener onLayoutChangeListener;
        private OnAttachStateChangeListener onAttachStateChangeListener;

        /**
         * The message gets width 0 with weight 1, so it takes all spare width and pushes the
         * action to the end. Icon and action stay GONE until setIcon and setAction show them.
         */
        public SnackbarLayout(Context context) {
            super(context);
            int pad = dp(context, 16);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setPadding(pad, dp(context, 12), pad, dp(context, 12));
            // A nearly opaque dark grey.
            setBackgroundColor(0xEE222222);
            iconView = new ImageView(context);
            iconView.setVisibility(GONE);
            LayoutParams iconLp = new LayoutParams(dp(context, 40), dp(context, 40));
            iconLp.rightMargin = dp(context, 12);
            addView(iconView, iconLp);
            messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new TextView(context);
            actionView.setTextColor(0xFFFFD54F);
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            actionView.setPadding(pad, 0, 0, 0);
            actionView.setVisibility(GONE);
            addView(actionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private static int dp(Context context, int value) {
            // The result is truncated, so 12 dp at density 2.625 gives 31 px, not 31.5.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
            this.onLayoutChangeListener = listener;
        }

        public void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
            this.onAttachStateChangeListener = listener;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Runs after the children are placed, so the listener sees the final height used for
            // the slide distance.
            super.onLayout(changed, l, t, r, b);
            if (onLayoutChangeListener != null) {
                onLayoutChangeListener.onLayoutChange(this, l, t, r, b);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (onAttachStateChangeListener != null) {
                onAttachStateChangeListener.onViewAttachedToWindow(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (onAttachStateChangeListener != null) {
                onAttachStateChangeListener.onViewDetachedFromWindow(this);
            }
        }
    }
}
