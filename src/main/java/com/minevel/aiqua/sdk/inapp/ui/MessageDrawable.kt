/*
 * Draws a speech-bubble message: a rounded box of wrapped text with a small shadowed triangle
 * sticking out of its left or right side. The init block reads sizes and colors from resources and
 * sets up the text paint first, because the text is measured with it. It then builds a
 * StaticLayout whose wrap width and line count fix the intrinsic width and height. The triangle
 * path is built once from those sizes, while draw places the box inside the bounds last passed to
 * onBoundsChange. Alpha changes reach all four paints and trigger a redraw.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.syleza.qg.R
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * maxWidth caps the whole box width, padding and triangle margin included; direction picks the
 * side that holds the triangle and the edge the text is pushed away from.
 */
class MessageDrawable(context: Context, private val text: String, maxWidth: Float, private val direction: Direction) : Drawable() {
    private val textPaint: TextPaint = TextPaint()
    private val trianglePaint: Paint = Paint()
    private val trianglePath: Path = Path()
    private val rectShadowPaint: Paint = Paint()
    private val rectPaint: Paint = Paint()

    private val rectF: RectF = RectF()
    /**
     * Supplies the shadow blur and offsets shared by the shadowed paints, and the badge size that
     * limits how low the triangle sits.
     */
    private val dimension: Dimension

    private val textPadding: Float
    private val cornerRadius: Float

    private val triangleSize: Float
    /**
     * Horizontal strip reserved on the triangle's side: draw insets the box by it and shifts the
     * text past it.
     */
    private val triangleMargin: Float

    private val textSize: Float
    private val textColor: Int
    private val backgroundColor: Int
    private val shadowColor: Int

    private val width: Int // 背景圖形的總寬度，為需要顯示的文字串加上 padding 值的長度，但不超過 maxWidth
    private val height: Int // 由文字高度加上上下的 padding 值決定

    /**
     * Built once in init with the final wrap width, so the text's line breaks never change after
     * construction.
     */
    private val textLayout: StaticLayout

    private fun getDrawableWidth(maxWidth: Float): Int {
        // Example: padding 10, measured text 150 and margin 12 give 182; with maxWidth 160 the
        // result is 160 and the text wraps instead.
        val needWidth = 2 * textPadding + textPaint.measureText(text) + triangleMargin
        // 計算出背景圖形的總寬度，不超過 maxWidth
        return if (needWidth <= maxWidth) needWidth.toInt() else maxWidth.toInt()
    }

    private fun getTrianglePoints(): Array<Pair<Float, Float>> {
        // Vertical center of the triangle: half the box height, but no lower than half the badge
        // size. With height 100, badgeSize 80 and triangleSize 20 the points are (0,40), (20,30)
        // and (20,50).
        val maxHeight = min(height / 2f, dimension.badgeSize / 2f)
        // 接下來這三個點，是手動設定的三角形位置。
        // 三個點的位置是依照三角形的大小算出來的。
        // Pair between x value and y value.
        val points = arrayOf(0F to maxHeight, triangleSize to maxHeight - triangleSize / 2f, triangleSize to maxHeight + triangleSize / 2f)

        if (direction == Direction.LEFT) return points

        // For RIGHT each x is mirrored, so with width 200 the tip moves to (200,40) and the base
        // to x=180.
        return points.map { width - it.first to it.second }.toTypedArray()
    }

    private fun setRectPaint(): Paint =
        rectPaint.apply {
            isAntiAlias = true
            isDither = true
            color = backgroundColor
        }

    private fun setRectShadowPaint(): Paint =
        rectShadowPaint.apply {
            isAntiAlias = true
            isDither = true
            // Same color as the box, so the rounded rect drawn with this paint looks like the box
            // itself with a shadow around it.
            color = backgroundColor
            setShadowLayer(
                dimension.shadowSize,
                dimension.shadowShiftX,
                dimension.shadowShiftY,
                shadowColor
            )
        }

    private fun setTextPaint(): TextPaint =
        textPaint.apply {
            isAntiAlias = true
            color = textColor
            textAlign = Paint.Align.LEFT
            textSize = this@MessageDrawable.textSize
        }

    private fun setTrianglePaint(): Paint =
        trianglePaint.apply {
            // FILL_AND_STROKE spreads the stroke 2px past each path edge, so the drawn triangle is
            // slightly larger than its three points.
            strokeWidth = 4f
            color = backgroundColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            setShadowLayer(
                dimension.shadowSize,
                dimension.shadowShiftX,
                dimension.shadowShiftY,
                shadowColor
            )
        }

    /**
     * Reads width and height through getTrianglePoints, so it must run after both are set in init.
     */
    private fun setTrianglePath() {
        val points = getTrianglePoints()
        trianglePath.apply {
            fillType = Path.FillType.EVEN_ODD
            // Starts at the third point and then visits all three, so the outline ends where it
            // began before close.
            moveTo(points[2].first, points[2].second)

            for (i in 0 .. 2) {
                val p = points[i]
                lineTo(p.first, p.second)
            }
            close()
        }
    }

    override fun draw(canvas: Canvas) {
        // The box is inset by triangleMargin on the triangle's side, leaving that strip free for
        // the triangle.
        val bound = when (direction) {
            Direction.RIGHT -> RectF(rectF.left, rectF.top, rectF.right - triangleMargin, rectF.bottom)
            Direction.LEFT -> RectF(rectF.left + triangleMargin, rectF.top, rectF.right, rectF.bottom)
        }
        // draw shadow
        canvas.drawRoundRect(bound, cornerRadius, cornerRadius, rectShadowPaint)
        // draw triangle
        canvas.drawPath(trianglePath, trianglePaint)
        // draw background
        canvas.drawRoundRect(bound, cornerRadius, cornerRadius, rectPaint)

        // draw text
        canvas.save()
        // The text origin sits textPadding inside the box, plus triangleMargin when the triangle
        // is on the left.
        val translateX = when (direction) {
            Direction.RIGHT -> textPadding
            Direction.LEFT -> triangleMargin + textPadding
        }
        canvas.translate(translateX, textPadding)
        textLayout.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Only the shadow paint is checked, because all four paints always receive the same alpha
        // here.
        if (rectShadowPaint.alpha != alpha) {
            rectShadowPaint.alpha = alpha
            rectPaint.alpha = alpha
            trianglePaint.alpha = alpha
            textPaint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        rectShadowPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Kept as floats for the RectF-based drawRoundRect calls in draw.
        rectF.set(bounds)
    }

    override fun setFilterBitmap(filter: Boolean) {
        rectShadowPaint.isFilterBitmap = filter
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        rectShadowPaint.isDither = dither
        invalidateSelf()
    }

    init {
        dimension = Dimension(context)

        textPadding = context.resources.getDimension(R.dimen.message_padding)
        cornerRadius = context.resources.getDimension(R.dimen.message_corner_radius)

        triangleSize = context.resources.getDimension(R.dimen.message_box_triangle_size)
        triangleMargin = context.resources.getDimension(R.dimen.message_box_triangle_margin)

        textSize = context.resources.getDimension(R.dimen.message_text_size)
        textColor = ContextCompat.getColor(context, R.color.message_text)
        backgroundColor = ContextCompat.getColor(context, R.color.message_background)
        shadowColor = ContextCompat.getColor(context, R.color.inapp_shadow)

        // Init TextPaint
        setTextPaint()

        // Must follow setTextPaint, since measureText depends on the textSize set there.
        width = getDrawableWidth(maxWidth)

        textLayout = StaticLayout(
            text,
            textPaint,
            width - (triangleMargin.toInt() + 2 * textPadding.toInt()),
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )

        // Example: a two-line layout 60px tall with padding 10 gives height 80.
        height = textLayout.height + 2 * textPadding.toInt()

        setRectPaint()
        setRectShadowPaint()
        setTrianglePaint()
        // Runs last because the triangle points depend on the width and height computed above.
        setTrianglePath()
    }
}
