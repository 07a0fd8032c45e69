/*
 * Builds a draggable in-app badge from a campaign by inflating its layout and wiring the badge
 * close button. For campaigns of type 1 it also sets up left and right message bubbles, each with
 * an optional close button. The expanded flag records whether the message is shown,
 * setBadgeDirection decides which side's bubble may be visible, and toggle flips the state through
 * animatedToggle or staticToggle. Those two methods drive collapse, expand and their animated
 * forms, which share one collapsed pose: 0.3 alpha, half scale and a sideways shift of a third of
 * messageWidth. After each toggle, the badge and its visible close button are raised above the
 * bubbles.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.minevel.aiqua.sdk.inapp.InAppActionListener
import com.minevel.aiqua.sdk.inapp.displayDeepLink
import com.minevel.aiqua.sdk.inapp.logToggleEvent
import com.minevel.aiqua.sdk.inapp.model.InAppContent
import com.minevel.aiqua.sdk.inapp.ui.Direction.LEFT
import com.minevel.aiqua.sdk.inapp.ui.Direction.RIGHT
import com.syleza.qg.R

import kotlin.math.max

@SuppressLint("ViewConstructor")
internal class Badge(
    context: Context,
    campaign: InAppContent,
    expanded: Boolean,
    direction: Direction,
    actionListener: InAppActionListener,
    dragListener: DraggableView.Listener
) : DraggableView(context, campaign, direction, actionListener, dragListener) {

    companion object {
        const val LOG_TAG = "InAppMessage"

        const val NOTIFICATION_ID = "notificationId"
        /**
         * Toggle states passed to logToggleEvent: open when animatedToggle expands and close when
         * it collapses.
         */
        const val TOGGLE_STATE_OPEN = "open"
        const val TOGGLE_STATE_CLOSE = "close"
    }

    /**
     * True while the message bubble is shown. Only the toggle methods flip it, and
     * setBadgeDirection reads it to pick visibility.
     */
    var expanded = expanded

    override val badgeView: AppCompatImageView

    private val type = campaign.type
    /**
     * Taken from the message drawable's intrinsic width, and 0 when there is no message; toggle
     * uses a third of it as the collapse shift.
     */
    val messageWidth: Int
    private val messageHeight: Int

    private val badgeCloseButton: CloseButton?
    private val leftMessage: MessageView?
    private val leftMsgCloseButton: CloseButton?
    private val rightMessage: MessageView?
    private val rightMsgCloseButton: CloseButton?

    init {
        // Bubbles and close buttons are translated and scaled while collapsed, so clipping is
        // turned off to keep them drawn outside the badge's bounds.
        this.clipChildren = false
        this.clipToPadding = false

        inflate(context, R.layout.inapp_badge, this)

        badgeView = findViewById<AppCompatImageView>(R.id.badgeView)!!
        setBadgeView(campaign)
        // The badge close button is looked up only when the campaign asks for it, and otherwise
        // stays null for the badge's lifetime.
        if (campaign.badgeCloseButton) {
            badgeCloseButton = findViewById(R.id.badgeCloseButton)
            setBadgeCloseButton()
        } else {
            badgeCloseButton = null
        }

        // Only type 1 campaigns get message bubbles; every other type leaves all message views
        // null and both message sizes 0.
        if (type == 1) {
            // Both bubbles start invisible; setBadgeDirection or a toggle later reveals the one on
            // the current side.
            leftMessage = findViewById<MessageView>(R.id.leftMessage)!!.also { it.visibility = View.INVISIBLE }
            rightMessage = findViewById<MessageView>(R.id.rightMessage)!!.also { it.visibility = View.INVISIBLE }
            val messageDrawable = setMessageDrawable()
            val drawable = messageDrawable
            if (drawable == null) {
                messageHeight = 0
                messageWidth = 0
            } else {
                messageHeight = drawable.intrinsicHeight
                messageWidth = drawable.intrinsicWidth
            }

            // The left and right message close buttons are assigned together, so they are either
            // both null or both set, which the toggle methods rely on.
            if (campaign.creativeCloseButton) {
                leftMsgCloseButton = findViewById<CloseButton>(R.id.leftMsgCloseButton)!!.also { it.visibility = View.INVISIBLE }
                rightMsgCloseButton = findViewById<CloseButton>(R.id.rightMsgCloseButton)!!.also { it.visibility = View.INVISIBLE }
                fun setUpMessageCloseButton(button: CloseButton) {
                    button.setDrawable(true)
                    button.setOnClickListener {
                        // close button on message is just closing the message
                        toggle(true)
                    }
                }
                leftMsgCloseButton?.let { setUpMessageCloseButton(it) }
                rightMsgCloseButton?.let { setUpMessageCloseButton(it) }
            } else {
                leftMsgCloseButton = null
                rightMsgCloseButton = null
            }
            // A badge created already expanded applies its direction right away, so the bubble on
            // that side becomes visible.
            if (this.expanded) {
                setBadgeDirection(direction)
            }
        } else {
            leftMessage = null
            rightMessage = null
            messageHeight = 0
            messageWidth = 0
            leftMsgCloseButton = null
            rightMsgCloseButton = null
        }
    }

    /**
     * For campaigns not of type 1, only the inherited direction changes.
     */
    fun setBadgeDirection(direction: Direction) {
        setDirection(direction)
        if (type != 1) return

        // Expand the message in the direction that toggle button pointing
        when (direction) {
            Direction.LEFT -> {
                // The bubble on the chosen side shows only while expanded, and the bubble on the
                // opposite side is always hidden; any other direction leaves visibility as it was.
                if (expanded) {
                    leftMessage?.visibility = View.VISIBLE
                    leftMsgCloseButton?.visibility = View.VISIBLE
                } else {
                    leftMessage?.visibility = View.INVISIBLE
                    leftMsgCloseButton?.visibility = View.INVISIBLE
                }

                rightMessage?.visibility = View.INVISIBLE
                rightMsgCloseButton?.visibility = View.INVISIBLE
            }
            Direction.RIGHT -> {
                leftMessage?.visibility = View.INVISIBLE
                leftMsgCloseButton?.visibility = View.INVISIBLE

                if (expanded) {
                    rightMessage?.visibility = View.VISIBLE
                    rightMsgCloseButton?.visibility = View.VISIBLE
                } else {
                    rightMessage?.visibility = View.INVISIBLE
                    rightMsgCloseButton?.visibility = View.INVISIBLE
                }
            }
            else -> Unit
        }
    }

    /**
     * Sets up both bubbles with the campaign text and click handling, and returns the left
     * drawable, whose intrinsic size stands for both sides.
     */
    private fun setMessageDrawable(): MessageDrawable? {
        if (type != 1) return null
        // This local width is separate from the messageWidth property. It is the space left beside
        // the badge: for example, a 1080 px screen minus margin 16, badge 80 and message margins 8
        // and 8 gives 968.
        val messageWidth = (
                resources.displayMetrics.widthPixels
                        - dimension.badgeMargin
                        - dimension.badgeSize
                        - dimension.messageStartMargin
                        - dimension.messageEndMargin
                ).toFloat()
        val text = campaign.text

        val leftDrawable = MessageDrawable(context, text, messageWidth, LEFT)
        val rightDrawable = MessageDrawable(context, text, messageWidth, RIGHT)
        // Centers a shorter bubble vertically against the badge. For example, a badge of 80 and a
        // bubble of 50 give (80 − 50) / 2 = 15, while a bubble taller than the badge gets 0.
        val messageTopMargin = max(dimension.badgeSize.toInt() - leftDrawable.intrinsicHeight, 0) / 2

        fun setUpMessage(message: MessageView, background: MessageDrawable) {
            message.apply {
                setImageDrawable(background)
                this.text = text
                contentDescription = text
                (layoutParams as RelativeLayout.LayoutParams).setMargins(0, messageTopMargin, 0, 0)
                // A bubble click opens the campaign's deep link, closes the whole in-app message
                // if killOnDeepLinkClick is set, and then collapses the bubble with the animation.
                setOnClickListener {
                    displayDeepLink(this@Badge.context, campaign)
                    if (campaign.killOnDeepLinkClick) actionListener.onClosed()
                    toggle(true)
                }
            }
        }
        leftMessage?.let { setUpMessage(it, leftDrawable) }
        rightMessage?.let { setUpMessage(it, rightDrawable) }

        return leftDrawable
    }

    /**
     * Also makes the button visible; it calls onClosed rather than toggle, so it dismisses the
     * in-app message instead of collapsing the bubble.
     */
    private fun setBadgeCloseButton() = badgeCloseButton?.also {
        it.setDrawable(true)
        it.setOnClickListener { actionListener.onClosed() }
        it.visibility = View.VISIBLE
    }

    /**
     * A measure spec of 0 is UNSPECIFIED mode, so the view and its children are measured at their
     * own desired size whatever the parent allows.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(0, 0)

    /**
     * Does nothing unless the campaign is type 1 and both bubbles exist.
     */
    fun toggle(animated: Boolean) {
        if (type == 1) {
            leftMessage?.let { la ->
                rightMessage?.let { ra ->
                    if (animated) {
                        when (getDirection()) {
                            // The current side is passed first and the shift points outward. For
                            // example, a messageWidth of 300 gives −100 for LEFT and +100 for
                            // RIGHT, and the opposite bubble gets the negated value.
                            LEFT -> animatedToggle(la, ra, leftMsgCloseButton, rightMsgCloseButton, -messageWidth / 3f)
                            RIGHT -> animatedToggle(ra, la, rightMsgCloseButton, leftMsgCloseButton, messageWidth / 3f)
                            else -> Unit
                        }
                    } else {
                        when (getDirection()) {
                            LEFT -> staticToggle(la, ra, leftMsgCloseButton, rightMsgCloseButton, -messageWidth / 3f)
                            RIGHT -> staticToggle(ra, la, rightMsgCloseButton, leftMsgCloseButton, messageWidth / 3f)
                            else -> Unit
                        }
                    }
                    // The bubbles move under the badge when collapsed, so the badge is raised
                    // above them, and a visible badge close button is then raised above the badge.
                    badgeView.bringToFront()
                    badgeCloseButton?.let { if (it.visibility == View.VISIBLE) it.bringToFront() }
                }
            }
        }
    }

    private fun animatedToggle(
        currentMessage: MessageView,
        otherMessage: MessageView,
        currentCloseButton: CloseButton?,
        otherCloseButton: CloseButton?,
        translationX: Float
    ) {
        // Only the current side is animated. The opposite bubble is snapped to the matching pose
        // without changing its visibility, so it already has the right pose if setBadgeDirection
        // later reveals it.
        if (expanded) {
            animatedCollapse(currentMessage, translationX, true)
            collapse(otherMessage, -translationX, true)
            if (currentCloseButton != null && otherCloseButton != null) {
                animatedCollapse(currentCloseButton, translationX, false)
                collapse(otherCloseButton, -translationX, false)
            }
            logToggleEvent(context, getNotificationId(), TOGGLE_STATE_CLOSE)
            // Collapsing a campaign marked killOnCollapse also closes the whole in-app message
            // after the close event is logged.
            if (campaign.killOnCollapse) {
                actionListener.onClosed()
            }
            expanded = false
        } else {
            animatedExpand(currentMessage, translationX, true)
            expand(otherMessage)
            if (currentCloseButton != null && otherCloseButton != null) {
                animatedExpand(currentCloseButton, translationX, false)
                expand(otherCloseButton)
            }
            logToggleEvent(context, getNotificationId(), TOGGLE_STATE_OPEN)
            expanded = true
        }
    }

    private fun staticToggle(
        currentMessage: MessageView,
        otherMessage: MessageView,
        currentCloseButton: CloseButton?,
        otherCloseButton: CloseButton?,
        translationX: Float
    ) {
        // Unlike animatedToggle, this path logs no toggle event and never calls onClosed. It only
        // sets poses and switches the current side's visibility at once.
        if (expanded) {
            collapse(currentMessage, translationX, true)
            collapse(otherMessage, -translationX, true)
            currentMessage.visibility = View.INVISIBLE
            if (currentCloseButton != null && otherCloseButton != null) {
                collapse(currentCloseButton, translationX, false)
                collapse(otherCloseButton, -translationX, false)
                currentCloseButton.visibility = View.INVISIBLE
            }
            expanded = false
        } else {
            expand(currentMessage)
            expand(otherMessage)
            currentMessage.visibility = View.VISIBLE
            if (currentCloseButton != null && otherCloseButton != null) {
                expand(currentCloseButton)
                expand(otherCloseButton)
                currentCloseButton.visibility = View.VISIBLE
            }
            expanded = true
        }
    }

    private fun collapse(view: View, translationX: Float, shouldMove: Boolean) {
        // Bubbles taller than the badge also shift upward while collapsed. For example, with a
        // message height of 120 and a badge size of 80, translationY is −40 / 4 = −10; close
        // buttons pass shouldMove false and never shift vertically.
        val translationY = if (shouldMove && messageHeight > dimension.badgeSize) -(messageHeight - dimension.badgeSize) / 4f else 0f
        view.apply {
            alpha = .3f
            setTranslationX(translationX)
            setTranslationY(translationY)
            scaleX = .5f
            scaleY = .5f
        }
    }

    private fun animatedCollapse(view: View, translationX: Float, shouldMove: Boolean) {
        // Resets the view to its full pose first, so the 200 ms animation always starts from
        // expanded, and hides the view only when the animation ends.
        view.visibility = View.VISIBLE
        expand(view)
        val translationY = if (shouldMove && messageHeight > dimension.badgeSize) -(messageHeight - dimension.badgeSize) / 4f else 0f
        view.animate().apply {
            alpha(.3f)
            translationX(translationX)
            translationY(translationY)
            scaleX(.5f)
            scaleY(.5f)
            duration = 200
            withEndAction { view.visibility = View.INVISIBLE }
            interpolator = AccelerateInterpolator(1f)
            start()
        }
    }

    /**
     * Restores the full pose (alpha 1, no translation, scale 1) and leaves visibility unchanged.
     */
    private fun expand(view: View) = view.apply {
        alpha = 1f
        setTranslationX(0f)
        setTranslationY(0f)
        setScaleX(1f)
        setScaleY(1f)
    }

    private fun animatedExpand(view: View, translationX: Float, shouldMove: Boolean) {
        // Starts from the collapsed pose for the same shift, so the bubble grows out from the
        // badge to its full pose.
        view.visibility = View.VISIBLE
        collapse(view, translationX, shouldMove)
        view.animate().apply {
            alpha(1f)
            translationX(0f)
            translationY(0f)
            scaleX(1f)
            scaleY(1f)
            duration = 200
            interpolator = DecelerateInterpolator(1f)
            start()
        }
    }
}
