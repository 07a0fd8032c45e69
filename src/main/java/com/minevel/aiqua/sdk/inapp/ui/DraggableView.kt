/*
 * Base container for a draggable badge that holds its side, drag state and notification id, and
 * turns raw touches on badgeView into either a click or a drag. setBadgeView loads the campaign
 * icon, rounds it and only then attaches the touch handler. Movement past the system touch slop
 * marks a drag and is forwarded to the drag listener, while a release without a drag is reported
 * to the action listener as a badge click.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.minevel.aiqua.sdk.ImageLoader
import com.minevel.aiqua.sdk.inapp.InAppActionListener
import com.minevel.aiqua.sdk.inapp.InvalidResourceException
import com.minevel.aiqua.sdk.inapp.model.InAppContent
import kotlin.math.hypot

@SuppressLint("ClickableViewAccessibility")
internal abstract class DraggableView(
    context: Context,
    val campaign: InAppContent,
    private var direction: Direction,
    val actionListener: InAppActionListener,
    private val dragListener: Listener
) : RelativeLayout(context) {
    /**
     * Set by the touch handler once a drag passes the slop; BadgeLayout reads it to skip
     * repositioning during a drag.
     */
    private var isDragging = false
    private var downX = 0f
    private var downY = 0f
    private val notificationId = campaign.notificationId

    abstract val badgeView: AppCompatImageView

    fun getNotificationId() = notificationId
    fun getDirection() = direction
    fun setDirection(value: Direction) {
        direction = value
    }
    fun setDragging(value: Boolean) {
        isDragging = value
    }
    fun isDragging() = isDragging

    val dimension = Dimension(context)

    @Throws(InvalidResourceException::class)
    fun setBadgeView(campaign: InAppContent) {
        val imageURL = campaign.icon
        // Empty URLs and the literal string "null" are rejected before any load, and a null bitmap
        // also fails, so the caller gets InvalidResourceException instead of an empty badge.
        if (imageURL.isEmpty() || imageURL == "null") {
            throw InvalidResourceException("Invalid image URL")
        }
        val bitmap = ImageLoader.loadBitmap(context, imageURL, "qginapp")
        if (bitmap == null) {
            throw InvalidResourceException("Invalid bitmap")
        }

        val drawable = RoundDrawable(
            context,
            bitmap,
            dimension.badgeSize.toInt(),
            true
        )

        badgeView.setImageDrawable(drawable)
        badgeView.setOnTouchListener { _, event -> handleTouch(event) }
    }

    private fun handleTouch(event: MotionEvent) = event.run {
        when (actionMasked) {
            // Returning true for DOWN keeps the following MOVE and UP events coming to this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                downX = rawX
                downY = rawY

                dragListener.onDragBadgeStart(rawX, rawY)
            }

            MotionEvent.ACTION_UP -> {
                if (!isDragging) {
                    actionListener.onBadgeClicked()

                    return@run false
                }

                isDragging = false

                dragListener.onDragBadgeEnd()
            }

            MotionEvent.ACTION_MOVE -> {
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                val distance = hypot(
                    rawX - downX, rawY - downY
                )

                // Example: with a slop of 8 px, a move of 5,5 (about 7.1) stays a tap while 6,6
                // (about 8.5) starts a drag; once set, isDragging stays true until UP or CANCEL.
                if (distance > touchSlop) {
                    isDragging = true

                    dragListener.onDraggingBadge(rawX, rawY, downX, downY)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false

                    dragListener.onDragBadgeEnd()
                }
            }

            else -> {
                return@run false
            }
        }

        return@run true
    }

    interface Listener {
        fun onDragBadgeStart(rawX: Float, rawY: Float)
        fun onDraggingBadge(rawX: Float, rawY: Float, downX: Float, downY: Float)
        fun onDragBadgeEnd()
    }
}
