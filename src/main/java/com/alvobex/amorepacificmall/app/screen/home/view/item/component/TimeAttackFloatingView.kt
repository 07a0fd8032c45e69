/*
 * Shows a floating card for a time-attack product that fades in, hides itself five seconds later
 * and reports clicks. show fills the text, the image and the click listener, makes the root
 * visible and restarts a main-thread timer that calls hide. hide fades the root out only while it
 * is still visible. Each method catches its own exceptions.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.findActivity
import app.binding.TimeAttackFloatingBinding
import app.util2.ImageUtils
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.brand.TimeAttackOnlineProduct

class TimeAttackFloatingView : ConstraintLayout {
    companion object {
        const val VISIBLE_STATE = View.VISIBLE
    }

    lateinit var binding: TimeAttackFloatingBinding

    /**
     * This is read at click time, not when the listener is built, so it can be set or changed
     * after show.
     */
    var onItemClick: ((TimeAttackOnlineProduct) -> Unit)? = null
    /**
     * It is bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        try {
            binding =
                TimeAttackFloatingBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
        }
    }

    private fun setView(item: TimeAttackOnlineProduct) {
        try {
            // A null introduction clears the text instead of keeping the previous item's.
            binding.floatingText.text = item.benefitIntroduction ?: ""
            val activity = context.findActivity()
            ImageUtils.displayRoundImage(activity, item.imgUrl, binding.floatingImage, "300:*")
            // Each call replaces the root's listener with one that captures this item.
            binding.root.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                onItemClick?.invoke(item)
            }, 112))
        } catch (e: Exception) {
        }
    }

    fun show(item: TimeAttackOnlineProduct?) {
        try {
            // A null item does nothing, leaving any running timer and the current visibility as
            // they are.
            item?.let { timeAttackOnlineProduct ->
                setView(timeAttackOnlineProduct)
                // setView swallows its own errors, so the card still appears even if filling it
                // failed.
                binding.root.visibility = VISIBLE_STATE
                val animFadein = AnimationUtils.loadAnimation(
                    context,
                    android.R.anim.fade_in
                )
                binding.root.startAnimation(animFadein)

                // hide again after five seconds
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ hide() }, 5000)
            }
        } catch (e: Exception) {
        }
    }

    fun hide() {
        try {
            // Checking visibility stops a second hide, from the timer or a caller, from replaying
            // the fade-out on a view that is already gone.
            if (binding.root.visibility == VISIBLE_STATE) {
                binding.root.visibility = View.GONE
                val animFadeout = AnimationUtils.loadAnimation(
                    context,
                    android.R.anim.fade_out
                )
                binding.root.startAnimation(animFadeout)
            }
        } catch (e: Exception) {
            binding.root.visibility = View.GONE
        }
    }
}
