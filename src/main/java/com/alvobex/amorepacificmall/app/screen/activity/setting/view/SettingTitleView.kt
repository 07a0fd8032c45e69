/*
 * Shows one settings section title read from XML attributes. Each constructor calls
 * initFromAttributes, which inflates the binding, reads the title and hands it to setView. There
 * is no public setter, so the text stays fixed after construction.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutSettingTitleBinding
import com.alvobex.amorepacificmall.R

class SettingTitleView : ConstraintLayout {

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

    private lateinit var binding: LayoutSettingTitleBinding

    /**
     * An exception here is swallowed, leaving the layout's own text in place.
     */
    private fun setView(titleText: String?) {
        try {
            binding.settingTitleText.text = titleText ?: ""
        } catch (e: Exception) {
            /* noop */
        }
    }

    /**
     * Binding is assigned before anything else; if obtaining the attributes fails, setView is
     * never reached.
     */
    fun initFromAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)

        binding = LayoutSettingTitleBinding.inflate(inflater, this, false)

        addView(binding.root)

        try {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingTitleView,
                0,
                0
            )

            // A missing attribute yields null and a failed read yields an empty string; setView
            // shows both as an empty title.
            val titleText = try {
                typedArray.getText(R.styleable.SettingTitleView_settingTitleView00_title)?.toString()
            } catch (e: Exception) {
                ""
            }

            typedArray.recycle()

            setView(titleText)
        } catch (e: Exception) {
            /* noop */
        }
    }
}
