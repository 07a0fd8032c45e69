/*
 * Builds a tooltip box with an optional background, a title, a description and a sale message,
 * configured only from XML attributes. initFromAttributes inflates the binding and reads the
 * attributes into private fields. It then applies them in order: background, title, description
 * and, when present, the sale message. The sale message gets color and bold spans at fixed
 * character ranges, so its text must be written to match them. All setters are private, so the
 * content is fixed after construction.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.TooltipBinding
import app.util2.AppLog
import com.alvobex.amorepacificmall.R
import app.util.ViewUtils

class ToolTipView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        initFromAttributes(attrs)
    }

    /**
     * -1 marks no background; setItemBackground skips any value that is not positive.
     */
    private var backgroundResId: Int = -1
    private var title: String = ""
    private var description1: SpannableString = SpannableString("")
    private var saleMsg: SpannableString = SpannableString("")

    private lateinit var binding: TooltipBinding

    /**
     * A drawable that fails to load is ignored, and the layout's own background stays.
     */
    private fun setItemBackground(backgroundResId: Int) {
        if (backgroundResId > 0) {
            try {
                binding.tooltipBackground.background =
                    ContextCompat.getDrawable(context, backgroundResId)
            } catch (e: Exception) {
                /* noop */
            }
        }
    }

    /**
     * The view is hidden when the text is empty, so an empty description takes no space.
     */
    private fun setItemDescription1(description1: SpannableString) {
        this.description1 = description1

        binding.tooltipDesc1.text = this.description1

        binding.tooltipDesc1.visibility =
            if (!TextUtils.isEmpty(description1.toString())) View.VISIBLE
            else View.GONE
    }

    /**
     * Characters 5 to 15 and 18 to 26 (the span ends are exclusive) get the fixed color and bold.
     * A 30-character message fits both ranges. For a message shorter than 27 characters, setSpan
     * throws, the catch skips the rest, and the view keeps the text and visibility the layout gave
     * it.
     */
    private fun setItemSaleLikeMsg(message: SpannableString) {
        this.saleMsg = message

        val isProconValid = saleMsg.isNotEmpty()

        if (isProconValid) {
            try {
                saleMsg.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    5,
                    16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                saleMsg.setSpan(
                    StyleSpan(Typeface.BOLD), 5,
                    16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                saleMsg.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    18,
                    27,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                saleMsg.setSpan(
                    StyleSpan(Typeface.BOLD),
                    18,
                    27,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tooltipSaleMsg.text = saleMsg

                ViewUtils.toVisible(binding.tooltipSaleMsg)
            } catch (e: Exception) {
                /* noop */
            }
        } else {
            // Reached only for an empty message.
            ViewUtils.toGone(binding.tooltipSaleMsg)
        }
    }

    /**
     * A null title is stored as empty and hides the title view.
     */
    private fun setItemTitle(title: String?) {
        this.title = title.orEmpty()

        binding.tooltipTitle.text = this.title

        binding.tooltipTitle.visibility =
            if (!TextUtils.isEmpty(title)) View.VISIBLE
            else View.GONE
    }

    fun initFromAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)

        binding = TooltipBinding.inflate(inflater, this, false)

        addView(binding.root)

        try {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ToolTipView,
                0,
                0
            )

            // Unlike the other reads, a failure here is logged through AppLog before the method
            // goes on.
            try {
                backgroundResId = typedArray.getResourceId(
                    R.styleable.ToolTipView_toolTipView00_background,
                    -1
                )
            } catch (e: Exception) {
                AppLog.e(e)
            }

            try {
                val titleText = typedArray.getText(
                    R.styleable.ToolTipView_toolTipView04_title
                )?.toString() ?: ""
                title = titleText
            } catch (e: Exception) {
                /* noop */
            }

            try {
                val description = typedArray.getText(
                    R.styleable.ToolTipView_toolTipView01_description
                )?.toString() ?: ""
                description1 = SpannableString(description)
            } catch (e: Exception) {
                /* noop */
            }

            try {
                val saleMsgText = typedArray.getText(
                    R.styleable.ToolTipView_toolTipView03_saleMsg
                )?.toString() ?: ""
                saleMsg = SpannableString(saleMsgText)
            } catch (e: Exception) {
                /* noop */
            }

            // Recycled after the last read, so the apply steps below use only the fields.
            typedArray.recycle()

            setItemBackground(backgroundResId)
            setItemTitle(title)
            // Passes a new SpannableString built from the field, which setItemDescription1 then
            // stores back into description1.
            setItemDescription1(SpannableString(description1))

            // An empty sale message skips setItemSaleLikeMsg entirely, so its view keeps the
            // layout's visibility.
            if (saleMsg.isNotEmpty()) {
                setItemSaleLikeMsg(SpannableString(saleMsg))
            }
        } catch (e: Exception) {
            /* noop */
        }
    }
}
