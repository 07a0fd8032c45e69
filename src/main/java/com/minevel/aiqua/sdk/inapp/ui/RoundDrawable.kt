/*
 * Draws a bitmap as a circle, optionally over a soft shadow. At construction the bitmap's center
 * square is cut out, scaled to diameter pixels and wrapped in a BitmapShader, so drawOval over the
 * bounds paints the image as a disc. When hasShadow is set, a transparent paint with a shadow
 * layer is drawn first, leaving only its shadow visible beneath the image.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.syleza.qg.R
import androidx.core.content.ContextCompat
import kotlin.math.min

class RoundDrawable(context: Context, bitmap: Bitmap, private val diameter: Int, private val hasShadow: Boolean) : Drawable() {
    private val paint: Paint = Paint()
    private val shadowPaint: Paint = Paint()
    private val rectF: RectF = RectF()

    private val dimension: Dimension
    private val shadowColor: Int

    private fun getSquaredBitmap(bitmap: Bitmap): Bitmap {
        // Crop the center square, then scale it to the diameter
        val length = min(bitmap.width, bitmap.height)
        // Example: a 300x200 bitmap gives length 200 and an origin of (50, 0), cutting the middle
        // 200x200.
        val squaredBitmap = Bitmap.createBitmap(
            bitmap,
            (bitmap.width - length) / 2,
            (bitmap.height - length) / 2,
            length,
            length
        )
        // The filter flag smooths the scaled pixels instead of using nearest-neighbor sampling.
        return Bitmap.createScaledBitmap(squaredBitmap, diameter, diameter, true)
    }

    private fun setPaint(bitmapShader: BitmapShader): Paint {
        return paint.apply {
            isAntiAlias = true
            isDither = true
            shader = bitmapShader
        }
    }

    private fun setShadowPaint(): Paint {
        return shadowPaint.apply {
            // The fill is transparent, so drawing with this paint shows only the shadow layer.
            color = Color.TRANSPARENT
            setShadowLayer(
                dimension.shadowSize,
                dimension.shadowShiftX,
                dimension.shadowShiftY,
                shadowColor
            )
        }
    }

    override fun draw(canvas: Canvas) {
        if (hasShadow) {
            // Drawn before the image, so the image covers the shadow except where the offset and
            // blur reach past the circle.
            canvas.drawOval(rectF, shadowPaint)
        }
        canvas.drawOval(rectF, paint)
    }

    /**
     * Only the image paint changes alpha; the shadow keeps its own.
     */
    override fun setAlpha(alpha: Int) {
        if (paint.alpha != alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Both intrinsic sizes equal diameter, matching the square bitmap the shader was built from.
     */
    override fun getIntrinsicWidth(): Int = diameter

    override fun getIntrinsicHeight(): Int = diameter

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectF.set(bounds)
    }

    override fun setFilterBitmap(filter: Boolean) {
        paint.isFilterBitmap = filter
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        paint.isDither = dither
        invalidateSelf()
    }

    init {
        dimension = Dimension(context)
        shadowColor = ContextCompat.getColor(context, R.color.inapp_shadow)

        // CLAMP repeats the edge pixels for any area the oval covers beyond the bitmap.
        setPaint(BitmapShader(getSquaredBitmap(bitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        // The shadow paint is set up only when it will be drawn, matching the hasShadow check in
        // draw.
        if (hasShadow) {
            setShadowPaint()
        }
    }
}
