package app.slider

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class AutoScroller(
    val viewPager2: ViewPager2,
    val animationDuration: Long,
    val intervalMillis: Long
) {

    private var sliderRunnable: Runnable? = null
    private var handler: Handler? = null
    var paused = false

    /**
     * A repeat call only unpauses and reschedules. The first slide waits intervalMillis + 1000.
     */
    fun startAutoScroll(size: Int) {
        if (handler != null) { paused = false; postSlide();return }
        paused = false
        // first slide after the initial delay, then repeat every interval
        Handler(Looper.getMainLooper()).postDelayed({
            StartSlideAction(this, size).invoke()
            handler = Handler(Looper.getMainLooper())
            sliderRunnable = Runnable { NextSlideAction(this, size).invoke(); postSlide() }
            viewPager2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) { postSlide() }
                override fun onViewDetachedFromWindow(v: View) { handler?.removeCallbacks(sliderRunnable!!) }
            })
            postSlide()
        }, intervalMillis + 1000)

    }

    fun postSlide() {
        // Removing before posting keeps at most one pending slide. Before the delayed start,
        // handler is null and nothing runs. While the pager is detached nothing is posted.
        try { if (!viewPager2.isAttachedToWindow) return; handler?.removeCallbacks(sliderRunnable!!); handler?.postDelayed(sliderRunnable!!, intervalMillis) } catch (e: Exception) { }
    }

    /**
     * Pausing only skips slides; the runnable keeps rescheduling itself.
     */
    fun pauseAutoScroll() { paused = true }

    fun forceNextScroll() { paused = false;postSlide() }
}
