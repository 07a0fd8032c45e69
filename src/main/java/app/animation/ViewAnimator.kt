/*
 * Stateless helpers that animate views: translation slides, height expand and collapse, layout
 * transitions, and app bar expansion. Translation helpers start either view Animations or
 * ObjectAnimators on translationY. Height helpers change layoutParams.height every frame, through
 * the nested Animation subclasses or through ValueAnimators with HeightAnimListener and
 * ViewHeightListener. Height-based helpers read the view's current or measured height first, so
 * they need a laid-out view unless they measure it themselves, as expand and slideDown do. hide,
 * show and move catch exceptions and report them to Firebase Crashlytics instead of rethrowing.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.view.animation.Transformation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import com.google.android.material.appbar.AppBarLayout
import app.view.ViewTask
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ViewAnimator {

    /**
     * 보이지 않게 하는 애니매이션
     *
     * @param context
     * @param view
     * @param move
     */
    @JvmStatic
    fun hide(context: Context?, view: View, move: Boolean) {
        // Delegates with a 500 ms duration; move = true slides the view up by its own height,
        // false slides it from one height below back into place.
        ViewAnimator.hide(context, view, move, 500)
    }

    /**
     * 보이게 하는 애니매이션
     *
     * @param context
     * @param view
     * @param move
     */
    @JvmStatic
    fun show(context: Context?, view: View, move: Boolean) {
        // Delegates with a 500 ms duration; move = true slides down by one height from the resting
        // position, false enters from one height above.
        ViewAnimator.show(context, view, move, 500)
    }

    /**
     * 바운스 트랜지션을 시작한다.
     *
     */
    fun bounce(view: ViewGroup, isMove: Boolean) {
        // The next layout change inside view animates child bounds with ChangeBounds, so call this
        // before making the layout-affecting changes.
        val table: TransitionSet
        if (isMove) {
            table = TransitionSet().addTransition(ChangeBounds())
            TransitionManager.beginDelayedTransition(view, table)
        } else {
            table = TransitionSet().addTransition(ChangeBounds())
            TransitionManager.beginDelayedTransition(view, table)
        }
    }

    /**
     * 접는다.
     *
     * @param v
     */
    fun collapse(v: View) {
        // Starts from the last measured height, so the view should already be laid out. The
        // duration in milliseconds equals the height in dp, for example 300 px at density 2.0
        // collapses in 150 ms.
        val height = v.measuredHeight
        var animation: Animation? = null

        animation = ViewAnimator.CollapseAnimation(v, height)
        val dpValue = (height / v.context.resources.displayMetrics.density).toInt()
        animation.setDuration(dpValue.toLong())
        v.startAnimation(animation)
    }

    /**
     * View Animation that shrinks layoutParams.height linearly from startHeight toward zero, one
     * step per frame.
     */
    class CollapseAnimation(private var view: View, private var startHeight: Int) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The final frame sets the view GONE instead of height 0, which removes it from
            // layout; its layoutParams keep the last intermediate height.
            if (interpolatedTime == 1f) {
                view!!.visibility = View.GONE
            } else {
                // Example: startHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
                val newHeight = startHeight - (startHeight * interpolatedTime).toInt()
                val param = view!!.layoutParams
                param.height = newHeight
                view!!.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    /**
     * 퍼진다.
     *
     * @param v
     */
    fun expand(v: View) {
        // Measures against the parent's width, or 0 when the parent is not a View, with
        // unspecified height to learn the full content height before anything is shown.
        v.measure(
                View.MeasureSpec.makeMeasureSpec((v.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val height = v.measuredHeight

        // Sets the height to 1 px before making the view VISIBLE, so its content does not appear
        // at full height before the first animation frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        // Same duration rule as collapse: one millisecond per dp of target height.
        val dpValue = (height / v.context.resources.displayMetrics.density).toInt()
        val animation = ViewAnimator.ExpandAnimation(v, height)
        animation.duration = dpValue.toLong()
        v.startAnimation(animation)
    }

    /**
     * Grows layoutParams.height from 0 toward targetHeight in proportion to interpolatedTime, for
     * example target 400 at 0.5 gives 200.
     */
    class ExpandAnimation(private var view: View, private var targetHeight: Int) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame switches to WRAP_CONTENT, so the expanded view follows later content
            // changes instead of staying at the measured pixel height.
            val newHeight: Int = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            view.layoutParams.height = newHeight
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }


    /**
     * 옮긴다.
     *
     * @param context
     * @param view
     * @param move
     */
    public fun move(context: Context?, view: View, move: Boolean) {
        try {
            val height = view.height.toFloat()
            // A single-value ObjectAnimator starts from the current translationY. move = true
            // slides up by the full height (120 px tall gives -120); false returns the view to 0.
            var value = if (move) -height else 0f
            val animation = ObjectAnimator.ofFloat(
                    view, "translationY", *floatArrayOf(value))
            animation.setDuration(300)
            animation.start()
        } catch (e: Exception) {
            // Failures are recorded to Firebase Crashlytics and not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    fun moveMulti(view1: View, view2: View) {
        // Both views animate together from their current translationY to 800 px over one second.
        val animator = ObjectAnimator.ofFloat(view1, "translationY", *floatArrayOf(800f))
        val animator2 = ObjectAnimator.ofFloat(view2, "translationY", *floatArrayOf(800f))
        val set = AnimatorSet()
        set.playTogether(animator, animator2)
        set.setDuration(1000)
        set.start()
    }

    /**
     * 트랜지션 설정
     *
     * @param longTime
     * @param view
     */
    fun setTransition(longTime: Boolean, view: ViewGroup) {
        // AutoTransition animates children whose layout changes right after this call. longTime
        // selects 300 ms, otherwise 200 ms; exceptions are dropped without a report.
        try {
            val transition = AutoTransition()
            if (longTime) {
                transition.setDuration(300)
            } else {
                transition.setDuration(200)
            }
            TransitionManager.beginDelayedTransition(view, transition)
        } catch (e: Exception) {
        }

    }

    /**
     * 높이 설정
     *
     * @param view
     * @param targetHeight
     */
    fun slideAnimator(view: View, targetHeight: Int) {
        // Starts from whatever layoutParams.height holds now and runs 300 ms with
        // accelerate-decelerate easing; ViewHeightListener mode 0 writes each value and requests
        // layout.
        val widthAnim = ValueAnimator.ofInt(view.layoutParams.height, targetHeight).setDuration(300)

        widthAnim.addUpdateListener(ViewHeightListener(view, 0))
        val animatorSet = AnimatorSet()
        animatorSet.play(widthAnim)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * 아래쪽에 애니매이션을 설정한다.
     *
     * @param view
     */
    fun slideDown(view: View?) {
        // A null view is ignored.
        if (null != view) {
            view!!.visibility = View.VISIBLE
            val layoutParams = view.layoutParams
            // Collapses the view to 1 px and makes it visible before measuring, matching the 1
            // used as the animator's first value.
            layoutParams.height = 1
            view!!.layoutParams = layoutParams
            // Measures at full screen width with unspecified height, so the target is the content
            // height the view needs at that width.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val targetHeight = view.measuredHeight
            // Uses ValueAnimator's default duration; HeightAnimListener switches to WRAP_CONTENT
            // once the value reaches targetHeight.
            val slideAnimator = ValueAnimator
                    .ofInt(1, targetHeight)
            slideAnimator.addUpdateListener(HeightAnimListener(targetHeight, view))
            slideAnimator.start()
        }
    }

    /**
     * 아래쪽에 애니매이션을 설정한다.
     *
     * @param view
     */
    fun slideDown2(view: View) {
        // Translates y from the view's height to 1 px over five seconds; fillAfter keeps the last
        // frame applied after the animation ends.
        val animate = TranslateAnimation(1f, 1f, view.height.toFloat(), 1f)
        animate.setDuration(5000)
        animate.setFillAfter(true)
        animate.setInterpolator(LinearInterpolator())
        view.startAnimation(animate)

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. ViewTask with mode 3 runs after 500 ms, while the translation is still in progress.
        val handler = Handler()
        handler.postDelayed(ViewTask(view, 3), 500)
    }


    /**
     * 슬라이드 업
     *
     * @param view
     */
    fun slideUp(view: View?) {
        // Posting to the view's queue defers ViewTask with mode 2 to a later turn of the UI
        // thread.
        view?.post(ViewTask(view, 2))
    }


    /**
     * slideUp
     *
     * @param view
     */
    fun slideUp2(view: View) {
        view.setVisibility(View.VISIBLE)
        // Moves only from y offset 1 to 0 over 400 ms, with fillAfter, after the view is made
        // VISIBLE.
        val animate = TranslateAnimation(1f, 1f, 1f, 0f)
        animate.setDuration(400)
        animate.setFillAfter(true)
        animate.setInterpolator(LinearInterpolator())
        view.startAnimation(animate)
    }


    /**
     * 숨기기
     *
     * @param context
     * @param view
     * @param direction
     * @param MILLISECONDS
     */
    fun hide(context: Context?, view: View, direction: Boolean, MILLISECONDS: Long) {
        try {
            // A view that is already INVISIBLE is left alone, so repeated calls do not restart the
            // animation.
            if (view!!.visibility == View.INVISIBLE) return
            val interpolator = AnimationUtils.loadInterpolator(context,
                    android.R.anim.decelerate_interpolator)
            // direction = true slides from the resting position up by one height; false slides
            // from one height below back into place.
            val animation =
                    if (direction) TranslateAnimation(0f, 0f, 0f, -view.height.toFloat())
                    else TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
            animation.duration = MILLISECONDS
            animation.interpolator = interpolator

            view.startAnimation(animation)
            // Visibility changes right after the animation starts, not in a completion listener.
            view.visibility = View.INVISIBLE
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * 보이기
     *
     * @param context
     * @param view
     * @param direction
     * @param MILLISECONDS
     */
    fun show(context: Context?, view: View, direction: Boolean, MILLISECONDS: Long) {
        try {
            // A view that is already VISIBLE returns early, mirroring hide.
            if (view!!.visibility == View.VISIBLE) return
            val interpolator = AnimationUtils.loadInterpolator(context,
                    android.R.anim.decelerate_interpolator)
            val animation =
                    if (direction) TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
                    else TranslateAnimation(0f, 0f, -view.height.toFloat(), 0f)
            animation.duration = MILLISECONDS
            animation.interpolator = interpolator

            view.startAnimation(animation)
            view.visibility = View.VISIBLE
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * AppBarLayout expand with velocity
     *
     * @param behavior
     * @param coordinatorLayout
     * @param appBarLayout
     * @param velocity
     */
    fun expandAppBarLayoutWithVelocity(behavior: AppBarLayout.Behavior?, coordinatorLayout: CoordinatorLayout, appBarLayout: AppBarLayout, velocity: Float) {
        try {
            // Looks up the Behavior's non-public animateOffsetTo method by reflection, so it can
            // be called with offset 0 and the given velocity.
            val method = AppBarLayout.Behavior::class.java!!.getDeclaredMethod(
                    "animateOffsetTo",
                    CoordinatorLayout::class.java,
                    AppBarLayout::class.java,
                    Int::class.java,
                    Float::class.java
            )
            method.isAccessible = true
            // A null behavior makes invoke throw, as does a missing method or an access failure.
            // Every exception falls back to setExpanded(true, true), which expands with the
            // default animation.
            method.invoke(behavior, coordinatorLayout, appBarLayout, 0, velocity)
        } catch (e: Exception) {
            appBarLayout.setExpanded(true, true)
        }

    }
}
