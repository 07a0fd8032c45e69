/*
 * Base layout that turns drag callbacks from its DraggableView into movement: the view follows the
 * finger at a fixed offset, stays within the margins, reveals the delete button, and switches side
 * when the badge centre crosses the middle of the width. On release it closes the campaign when
 * dropped near the delete button, or else animates to the subclass's left or right edge X.
 * viewWidth and viewHeight start from the display size and are replaced by the measured size in
 * onMeasure.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.minevel.aiqua.sdk.EventLogger
import com.minevel.aiqua.sdk.inapp.InAppActionListener
import com.minevel.common.MinevelLogger
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.pow
import kotlin.math.sqrt

@Suppress("LeakingThis")
internal abstract class DraggableLayout(
    context: Context,
    val actionListener: InAppActionListener
) : RelativeLayout(context), DraggableView.Listener {
    /**
     * Offset from the touch point to the view's position, captured at drag start so the view does
     * not jump to the finger.
     */
    private var dX = 0f
    private var dY = 0f

    abstract val draggableView: DraggableView
    abstract val leftEdgeX: Float
    abstract val rightEdgeX: Float

    val deleteButton = DeleteButton(context)
    var viewHeight = resources.displayMetrics.heightPixels
    var viewWidth = resources.displayMetrics.widthPixels
    val dimension = Dimension(context)
    val direction: Direction
        get() = draggableView.getDirection()

    override fun onDragBadgeStart(rawX: Float, rawY: Float) {
        dX = draggableView.getX() - rawX
        dY = draggableView.getY() - rawY
    }

    override fun onDraggingBadge(rawX: Float, rawY: Float, downX: Float, downY: Float) {
        // The X bounds (named top and bottom) subtract badgeView's X so the badge image, not its
        // container, stays badgeMargin inside the width; the Y bounds (left and right) use the
        // badge size against the height.
        val top = dimension.badgeMargin - draggableView.badgeView.getX()
        val bottom = viewWidth - dimension.badgeSize - draggableView.badgeView.getX() -
                dimension.badgeMargin
        val left = dimension.badgeMargin
        val right = viewHeight - dimension.badgeSize - dimension.badgeMargin

        // coerceIn throws when its minimum exceeds its maximum, so an empty or zero-width range is
        // logged and the position left unclamped.
        draggableView.setX(
            if (bottom > top) {
                (rawX + dX).coerceIn(top, bottom)
            } else {
                logCoerceInException("DraggableLayout")

                rawX + dX
            }
        )

        draggableView.setY(
            if (right > left) {
                (rawY + dY).coerceIn(left, right)
            } else {
                logCoerceInException("DraggableLayout")

                rawY + dY
            }
        )

        deleteButton.visibility = VISIBLE

        val x = draggableView.badgeView.getX() + draggableView.getX()
        // Example: badge image at X 500 with badgeSize 56 on a width of 1080 gives 528/1080, about
        // 0.49, so LEFT.
        val fraction = ((dimension.badgeSize / 2) + x) / viewWidth
        val newDirection = if (fraction <= 0.5) Direction.LEFT else Direction.RIGHT

        // changeDirection runs only when the side actually changes, not on every move.
        if (direction != newDirection) {
            changeDirection()
        }
    }

    override fun onDragBadgeEnd() {
        val x = draggableView.getX() + draggableView.badgeView.getX()
        val y = draggableView.getY() + draggableView.badgeView.getY()

        val diffX = x - deleteButton.getX()
        val diffY = y - deleteButton.getY()
        // Distance between the top-left corners of the badge image and the delete button,
        // truncated to whole pixels.
        val distance = sqrt(diffX.toDouble().pow(2.0) + diffY.toDouble().pow(2.0)).toInt()

        if (distance < dimension.deleteDistance) {
            actionListener.onClosed()
        } else {
            when (direction) {
                Direction.LEFT -> leftEdgeX
                Direction.RIGHT -> rightEdgeX
            }.let { margin ->
                draggableView.animate()
                    .translationX(margin)
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
        }

        deleteButton.visibility = GONE
    }

    abstract fun changeDirection()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    }

    fun logCoerceInException(filename: String) {
        try {
            // Each empty clamp range is reported as an event with the caller's name and the screen
            // density; a JSON failure is only logged.
            val payload = JSONObject().apply {
                put("cause", "coerceIn")
                put("filename", filename)
                put("density", Resources.getSystem().displayMetrics.density)
            }

            EventLogger.getInstance(context).log(payload)
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e)
        }
    }
}
