/*
 * A ConstraintLayout for a floating event, made of an icon with a close button inflated from a
 * binding. start reads an image URL from a DisplayCorner. It reports false through onLoaded when
 * there is no URL, and otherwise loads the image into the icon on an IO coroutine. setView shows
 * both controls for a drawable and hides both for null. upFloatingEvent and downFloatingEvent
 * slide the whole layout over 300 ms, but only when the event may be shown and the layout is
 * visible.
 */
package com.alvobex.amorepacificmall.app.screen.view.floating

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MainFloatingLayoutBinding
import app.floating.FloatingClickListener
import app.floating.loadFloatingEvent
import app.floating.FloatingEventUtils
import app.floating.FloatingItemLoader
import app.sale.model.DisplayCorner
import app.util2.AnimationHelper
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatingEvent : ConstraintLayout {

    /**
     * start invokes this with false when the corner has no image URL.
     */
    var onLoaded: ((Boolean) -> Unit)? = null
    var onClickIcon: (() -> Unit)? = null
    var onClickClose: (() -> Unit)? = null

    constructor(context: Context) : super(context) { initViews() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { initViews() }

    private lateinit var binding: MainFloatingLayoutBinding
    /**
     * Created in initViews, so it exists as soon as any constructor returns.
     */
    lateinit var eventCache: FloatingItemLoader

    private val animDuration: Long = 300

    fun setView(resource: Drawable?) {
        // Any exception while updating the views is swallowed, so setView never throws to its
        // caller.
        try {
            resource?.run {
                binding.eventIcon.setImageDrawable(resource)
                binding.eventIcon.visibility = View.VISIBLE
                binding.eventClose.visibility = View.VISIBLE
            } ?: binding.run {
                eventIcon.visibility = View.GONE
                eventClose.visibility = View.GONE
            }
        } catch (e: Exception) {}
    }

    private fun initViews() {
        eventCache = FloatingItemLoader(context)

        //view
        binding = MainFloatingLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        //click listener
        binding.eventIcon.setOnClickListener(IMQAOnClickListener.newInstance(FloatingClickListener(this, CLICK_ICON), 99))
        binding.eventClose.setOnClickListener(IMQAOnClickListener.newInstance(FloatingClickListener(this, CLICK_CLOSE), 102))
    }

    fun upFloatingEvent(isMain: Boolean, topPx: Int, bottomPx: Int) {
        try {
            if(isShowFloatingEvent(isMain) && isVisibleFloatingEvent()) {
                // The false flag selects the upward slide; downFloatingEvent passes true with the
                // same margins and duration.
                AnimationHelper.slideUpDown(this@FloatingEvent, false, topPx, bottomPx, animDuration)
            }
        } catch (e: Exception) {}
    }
    fun downFloatingEvent(isMain: Boolean, topPx: Int, bottomPx: Int){
        try {
            if(isShowFloatingEvent(isMain) && isVisibleFloatingEvent()) {
                AnimationHelper.slideUpDown(this@FloatingEvent, true,topPx, bottomPx,animDuration)
            }
        } catch (e: Exception) {}
    }

    fun isShowFloatingEvent(isMain: Boolean) : Boolean{
        // Eligibility is looked up again on every call, using whether this is the main screen.
        val floatingEventInfo = FloatingEventUtils.getFloatingEventInfo(context, isMain)
        return FloatingEventUtils.isShowFloatingEvent(context, floatingEventInfo)
    }

    /**
     * Checks this layout's own visibility, not the icon's, so a gone icon inside a visible layout
     * still counts as visible.
     */
    fun isVisibleFloatingEvent() : Boolean = visibility == View.VISIBLE

    fun start(displayCorner: DisplayCorner?) {
        val url = displayCorner?.imgUrl
        val image = binding.eventIcon

        // TextUtils.isEmpty treats null as empty, so a null corner, a null imgUrl or an empty
        // string all take this branch, which keeps url!! below non-null.
        if(TextUtils.isEmpty(url))
            onLoaded?.invoke(false)
        else
            CoroutineScope(Dispatchers.IO).launch { loadFloatingEvent(url!!, image) }
    }

    companion object {
        const val DEFAULT_STATE = 0

        // Click targets handed to FloatingClickListener
        private const val CLICK_ICON = 0
        /**
         * Passed with the owning view to FloatingClickListener to mark a tap on the close button.
         */
        private const val CLICK_CLOSE = 1
    }
}
