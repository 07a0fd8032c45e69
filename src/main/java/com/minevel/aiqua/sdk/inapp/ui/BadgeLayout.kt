/*
 * Hosts one Badge in a draggable layout, fixing at construction the two X translations it snaps to
 * and its starting side and vertical offset from the campaign. The Badge reports clicks and closes
 * back to this layout, which toggles the badge or passes the event on to the outer listener.
 * DraggableLayout drives dragging and calls changeDirection when the badge crosses the middle.
 * onLayout keeps the badge's Y between the margins whenever it is not being dragged.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import com.minevel.aiqua.sdk.inapp.InAppActionListener
import com.minevel.aiqua.sdk.inapp.InvalidResourceException
import com.minevel.aiqua.sdk.inapp.displayDeepLink
import com.minevel.aiqua.sdk.inapp.getDirectionFromPayload
import com.minevel.aiqua.sdk.inapp.isBadgeDeepLink
import com.minevel.aiqua.sdk.inapp.model.InAppContent

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class BadgeLayout @Throws(InvalidResourceException::class) constructor(
    context: Context,
    val campaign: InAppContent,
    actionListener: InAppActionListener,
    triggeredByCondition: Boolean,
) : DraggableLayout(context, actionListener), InAppActionListener {
    /**
     * Type 1 campaigns expand and collapse in place; any other type forwards badge clicks to the
     * outer listener.
     */
    private val type: Int = campaign.type

    override val draggableView: DraggableView

    override val leftEdgeX: Float

    override val rightEdgeX: Float

    val topMargin: Int
        get() = draggableView.getY().toInt()

    val expanded: Boolean
        get() = (draggableView as Badge).expanded

    init {
        val initialDirection: Direction = getDirectionFromPayload(campaign.badge)

        // The layout passes itself as both action and drag listener, so Badge taps and drags come
        // back here first.
        draggableView = Badge(context, campaign, false, initialDirection, this, this)

        // Edge positions are fixed from the sizes known at construction time
        leftEdgeX = -(draggableView as Badge).messageWidth - dimension.messageStartMargin + dimension.badgeMargin
        rightEdgeX = viewWidth - dimension.badgeMargin - dimension.badgeSize -
                (draggableView as Badge).messageWidth - dimension.messageStartMargin

        setInitialPosition(initialDirection, campaign.margin)
        clipChildren = false
        addView(deleteButton)
        addView(draggableView)

        // campaign.expanded only opens type 1 badges at start; triggeredByCondition is passed
        // through to toggle.
        if (type == 1 && campaign.expanded) {
            (draggableView as Badge).toggle(triggeredByCondition)
        }
    }

    private fun setInitialPosition(direction: Direction, margin: Float) {
        draggableView.setTranslationY(margin)

        when (direction) {
            Direction.LEFT -> {
                draggableView.setTranslationX(leftEdgeX)
            }

            Direction.RIGHT -> {
                draggableView.setTranslationX(rightEdgeX)
            }
        }
    }

    override fun changeDirection() {
        when (direction) {
            Direction.LEFT -> {
                (draggableView as Badge).setBadgeDirection(Direction.RIGHT)

                // Writing align back keeps the campaign's stored side in step with the view; when
                // badge is null only the view flips.
                campaign.badge?.apply { align = "topRight" }
            }

            Direction.RIGHT -> {
                (draggableView as Badge).setBadgeDirection(Direction.LEFT)

                campaign.badge?.apply { align = "topLeft" }
            }
        }
    }

    override fun onBadgeClicked() {
        if (type == 1) {
            // A click on an expanded badge opens its deep link, if it has one, and then collapses
            // it; a click on a collapsed badge only expands it.
            if ((draggableView as Badge).expanded && isBadgeDeepLink(campaign)) {
                displayDeepLink(context, campaign)
            }

            (draggableView as Badge).toggle(true)
        } else {
            actionListener.onBadgeClicked()
        }
    }

    override fun onClosed() {
        actionListener.onClosed()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Skipping while dragging keeps layout passes from pulling the badge away from the finger.
        if (visibility != VISIBLE || draggableView.isDragging()) {
            return
        }

        val top = dimension.badgeMargin

        // bottom is the largest allowed Y: with viewHeight 2000, badgeSize 56 and badgeMargin 16 a
        // collapsed badge gets 1928, an expanded one 2000 minus its height minus 16.
        val bottom = (if ((draggableView as Badge).expanded) {
            if ((draggableView as Badge).getHeight() >= viewHeight - dimension.badgeMargin * 2) {
                // Expanded badge does not fit vertically: pin it to the top margin
                (draggableView as Badge).setY(dimension.badgeMargin)

                return
            }

            (viewHeight - (draggableView as Badge).getHeight()).toFloat()
        } else {
            viewHeight - dimension.badgeSize
        }) - dimension.badgeMargin

        // coerceIn needs top no greater than bottom, so an empty range is logged and the Y left
        // unchanged.
        if (bottom <= top) {
            logCoerceInException("BadgeLayout")

            return
        }

        if (top <= (draggableView as Badge).getY() && (draggableView as Badge).getY() <= bottom) {
            return
        }

        (draggableView as Badge).getY().coerceIn(top, bottom)
            .let {
                (draggableView as Badge).setY(it)
            }
    }
}
