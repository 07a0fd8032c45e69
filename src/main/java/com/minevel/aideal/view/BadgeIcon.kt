/*
 * A floating badge view built on RelativeLayout. It stacks a rounded, colored 60dp square, an icon
 * loaded from a URL, and a bold countdown label. The badge's screen coordinates live in
 * companion-object fields that every instance shares, so a newly built badge starts where the last
 * one was placed. The constructor seeds those fields from the default corner only while both are
 * still zero. After that, setPosition moves the view and records the coordinates. Changing
 * badgePositionOverride moves the badge to that corner, and updateCountdown rewrites the label
 * from the remaining milliseconds.
 */
package com.minevel.aideal.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.minevel.aideal.BadgePositionOverride
import com.minevel.aideal.ConfigLang
import com.minevel.aideal.R
import com.minevel.aideal.ext.dpToPx
import com.minevel.aideal.ext.loadImageByUrl

@SuppressLint("ViewConstructor")
internal class BadgeIcon(
    context: Context,
    private val baseColor: String?,
    notice: String?,
    private val iconUrl: String,
    private val messageLang: ConfigLang,
) : RelativeLayout(context) {

    companion object {
        /**
         * Shared by all instances. Both values at zero is treated as "no position yet", so a badge
         * placed exactly at (0, 0) gets reseeded by the next instance.
         */
        private var positionX = 0F
        private var positionY = 0F

        private const val MARGIN = 10
        private const val ICON_SIZE = 40
        private const val BOTTOM_MARGIN = 20
        private const val TEXT_HEIGHT = 14
        private const val TEXT_BOTTOM_MARGIN = 5

        private const val TEXT_SIZE = 12F
        private const val TEXT_COLOR = "#FFFFFFFF"
        private const val BACKGROUND_COLOR = "#00000000"

        private const val CORNER_RADIUS = 20

        private const val DEFAULT_TEXT = "60:00"
        private const val DEFAULT_PRESENT_TEXT = "NOTICE"
    }

    var badgePositionOverride: BadgePositionOverride = BadgePositionOverride.DEFAULT
        set(value) {
            // Assigning the current value again returns early, so the badge is not pulled back
            // from wherever it was moved.
            if (value == field) {
                return
            }
            field = value
            setPosition(getDefaultBadgeIconPosition())
        }

    /**
     * Falls back to "NOTICE" when no notice is given.
     */
    val presentText = notice ?: DEFAULT_PRESENT_TEXT

    private val text = TextView(context)
    private val background = View(context)
    private val icon = ImageView(context)

    private val margin = MARGIN.dpToPx().toFloat()

    init {
        if (positionX == 0F && positionY == 0F) {
            getDefaultBadgeIconPosition().let { (x, y) ->
                positionX = x
                positionY = y
            }
        }

        addBackground()
        addIcon()
        addText()
    }

    private fun addBackground() {
        setBackgroundColor(Color.parseColor(BACKGROUND_COLOR))

        // If baseColor cannot be parsed (for example an unrecognised string), the exception is
        // logged and the square turns red instead of crashing the layout.
        val color = try {
            Color.parseColor(baseColor)
        } catch (e: Exception) {
            Log.e("CampaignLayout", "updateBadge -> baseColor", e)
            Color.RED
        }

        background.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii =
                floatArrayOf(
                    CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                    CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                    CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                    CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat()
                )
            setColor(color)
        }

        // The square and the 60dp-wide label are both bottom-aligned, so the label sits 5dp above
        // the square's bottom edge. The 40dp icon is centered, ends 20dp above the bottom, and
        // fills the remaining height.
        val backgroundSize = 60.dpToPx()
        val backgroundLayoutParams = LayoutParams(backgroundSize, backgroundSize).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        }
        addView(background, backgroundLayoutParams)
    }

    private fun addIcon() {
        // FIT_END pushes the image to the bottom of its area, just above the label.
        icon.scaleType = ImageView.ScaleType.FIT_END

        val layoutParams = LayoutParams(ICON_SIZE.dpToPx(), LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_HORIZONTAL)
            addRule(ALIGN_PARENT_BOTTOM)
            bottomMargin = BOTTOM_MARGIN.dpToPx()
        }

        addView(icon, layoutParams)
        icon.loadImageByUrl(iconUrl)
    }

    private fun addText() {
        // This placeholder stays until the first updateCountdown call.
        text.text = DEFAULT_TEXT
        text.setTextColor(Color.parseColor(TEXT_COLOR))
        text.textSize = TEXT_SIZE

        text.typeface = Typeface.DEFAULT_BOLD
        text.gravity = Gravity.CENTER

        val layoutParams = LayoutParams(60.dpToPx(), TEXT_HEIGHT.dpToPx()).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            bottomMargin = TEXT_BOTTOM_MARGIN.dpToPx()
        }

        addView(text, layoutParams)
    }

    private fun getDefaultBadgeIconPosition(): Pair<Float, Float> {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Bottom positions sit 180dp above the screen's bottom edge. All values are in pixels.
        val floatMargin = 180.dpToPx()
        // Before the badge is laid out its width is still 0, so its 60dp square stands in.
        val badgeWidth = if (width > 0) width else 60.dpToPx()
        // DEFAULT and BottomLeft both use the left margin. For right-side positions, x =
        // screenWidth - badgeWidth - margin. For example, 1080 - 165 - 28 = 887 px.
        return when (badgePositionOverride) {
            is BadgePositionOverride.DEFAULT,
            is BadgePositionOverride.BottomLeft -> {
                Pair(
                    margin,
                    (displayMetrics.heightPixels - floatMargin).toFloat()
                )
            }

            is BadgePositionOverride.BottomRight -> {
                Pair(
                    (displayMetrics.widthPixels - badgeWidth - margin),
                    (displayMetrics.heightPixels - floatMargin).toFloat()
                )
            }

            is BadgePositionOverride.TopRight -> {
                Pair(
                    (displayMetrics.widthPixels - badgeWidth).toFloat() - margin,
                    margin
                )
            }

            is BadgePositionOverride.Custom -> {
                var x = (badgePositionOverride as BadgePositionOverride.Custom).x
                var y = (badgePositionOverride as BadgePositionOverride.Custom).y
                // A negative custom coordinate keeps the view's current x or y on that axis, so
                // only the other axis is overridden.
                if (x < 0) {
                    x = this.x
                }
                if (y < 0) {
                    y = this.y
                }
                Pair(x, y)
            }
        }
    }

    private fun getEnglishCountdown(totalMin: Long, totalMinStr: String, secStr: String) = when {
        totalMin > 0 -> context.getString(
            R.string.countdown_timer_eng_over_one_min,
            totalMinStr
        )

        else -> context.getString(R.string.countdown_timer_eng_less_one_min, secStr)
    }

    private fun getJapaneseCountdown(totalMin: Long, totalMinStr: String, secStr: String) = when {
        totalMin > 0 -> context.getString(R.string.countdown_timer_jp_over_one_min, totalMinStr)
        else -> context.getString(R.string.countdown_timer_jp_less_one_min, secStr)
    }

    private fun getUniversalCountdown(hr: Long, hrStr: String, minStr: String, secStr: String) = when {
        hr > 0 -> context.getString(R.string.countdown_timer_universal_over_one_hour, hrStr, minStr, secStr)
        else -> context.getString(R.string.countdown_timer_universal_less_one_hour, minStr, secStr)
    }

    /**
     * Returns the shared stored position, which may have been set by an earlier instance.
     */
    fun getBadgeIconPosition() = Pair(positionX, positionY)

    fun getText() = text

    /**
     * Only updates the stored coordinates and does not move the view; call setPosition to apply
     * them.
     */
    fun resetBadgeIconPosition() {
        getDefaultBadgeIconPosition().let { (x, y) ->
            positionX = x
            positionY = y
        }
    }

    fun setPosition(position: Pair<Float, Float>) {
        x = position.first
        y = position.second
        // Reads back the view's x and y after assigning them, so the stored values match what was
        // applied.
        positionX = x
        positionY = y
    }

    override fun setVisibility(newVisibility: Int) {
        // Setting the same visibility again returns early, so the show or hide animation is not
        // replayed.
        if (newVisibility == visibility) {
            return
        }

        when (newVisibility) {
            VISIBLE -> {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.badge_show))
            }

            INVISIBLE, GONE -> {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.badge_hide))
            }
        }

        super.setVisibility(newVisibility)
    }

    /**
     * Example: 3,725,000 ms is 3725 s, giving seconds 5, minutes 2, hours 1 and totalMin 62.
     * Universal shows hours only when hr > 0. English and Japanese show total minutes when at
     * least one minute remains; below 60,000 ms totalMin is 0 and they show seconds.
     */
    fun updateCountdown(millis: Long) {
        val seconds = (millis / 1000) % 60
        val min = (millis / 1000) / 60 % 60
        val hr = (millis / 1000) / 60 / 60

        val durationString = hr.toString().padStart(2, '0')
        val minString = min.toString().padStart(2, '0')
        val secondString = seconds.toString().padStart(2, '0')

        val totalMin = hr * 60 + min
        val totalMinString = totalMin.toString().padStart(2, '0')

        text.text = when (messageLang) {
            ConfigLang.ENGLISH -> getEnglishCountdown(totalMin, totalMinString, secondString)
            ConfigLang.JAPANESE -> getJapaneseCountdown(totalMin, totalMinString, secondString)
            ConfigLang.UNIVERSAL -> getUniversalCountdown(hr, durationString, minString, secondString)
        }
    }
}
