/*
 * A settings row that shows a title, an optional description, an info button and an arrow, filled
 * from XML attributes or from code. Each constructor calls initFromAttributes, which inflates the
 * binding, copies the styled attributes into the fields and then calls setView. setView pushes
 * those fields through the public setters. Each setter both stores the value in its field and
 * updates the bound view, so the fields and the views stay in step. Click callbacks are looked up
 * only when a click happens, so they can be assigned after construction.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvobex.amorepacificmall.R
import app.binding.SettingItemArrowBinding
import io.ralvotro.mpm.event.IMQAOnClickListener

class SettingArrowView : ConstraintLayout {
    companion object {
        /**
         * Passed as defStyleRes to obtainStyledAttributes, where 0 means no default style resource
         * is applied.
         */
        private val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in initFromAttributes, which every constructor runs first, so the setters can be
     * called as soon as the view exists.
     */
    lateinit var binding : SettingItemArrowBinding
    var arrowItemTitle: String = ""
    var arrowItemDesc: SpannableString = SpannableString("")
    var arrowInfoVisible: Boolean = false
    var arrowButtonVisible: Boolean = false
    var onArrowClick : (() -> Unit?)? = null
    var onToolTipClick : (() -> Unit?)? = null

    /**
     * The description is copied before it goes to setItemDescription, which writes the field back.
     * isVisible sets the enabled state of the title and description, not their visibility.
     */
    private fun setView(isVisible: Boolean) {
        try {
            var desc = SpannableString(arrowItemDesc)

            setItemTitle(isVisible,arrowItemTitle)
            setItemDescription(isVisible,desc)
            // info button
            setInfoButtonVisible(arrowInfoVisible)

            // arrow button
            setArrowButtonVisible(arrowButtonVisible)
        } catch (e: Exception) {
        }
    }

    /**
     * The layout is inflated with attachToRoot false and then added explicitly, so its root
     * becomes a child of this view. Each attribute is read in its own try, so a failure on one
     * leaves that field at its initial value and the rest are still read.
     */
    fun initFromAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = SettingItemArrowBinding.inflate(inflater, this, false)
        addView(binding.root)

        try {
            val args = context.obtainStyledAttributes(attrs, R.styleable.SettingArrowView, 0, DEFAULT_VALUE)

            try {
                arrowItemTitle = args.getText(R.styleable.SettingArrowView_arrowItemTitle)?.toString() ?: ""
            } catch (e: Exception) {
            }

            try {
                arrowItemDesc = SpannableString(args.getText(R.styleable.SettingArrowView_arrowItemDesc)?.toString() ?: null)
            } catch (e: Exception) {
            }

            try {
                arrowInfoVisible = args.getBoolean(R.styleable.SettingArrowView_arrowInfoVisible, false)
            } catch (e: Exception) {
            }

            try {
                arrowButtonVisible = args.getBoolean(R.styleable.SettingArrowView_arrowButtonVisible, false)
            } catch (e: Exception) {
            }

            // The values are already copied into fields, so the TypedArray can be released before
            // setView runs.
            args.recycle()

            setView(true)
        } catch (e: Exception) {
        }
    }

     fun getInfoButton() : View {
        return binding.settingItemInfoButton
    }

    /**
     * Null counts as false. The listener is attached only when the button is shown, and hiding the
     * button does not remove one that was set earlier.
     */
    fun setInfoButtonVisible(isVisible:Boolean?) {
        arrowInfoVisible = isVisible ?: false
        if(arrowInfoVisible) {
            binding.settingItemInfoButton.setVisibility(VISIBLE)
            binding.settingItemInfoButton.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener { onToolTipClick?.invoke() }, 137))
        } else {
            binding.settingItemInfoButton.setVisibility(GONE)
        }
    }

    fun setItemDescription(enable: Boolean?, desc: SpannableString?) {
        arrowItemDesc = desc ?: SpannableString("")
        binding.settingItemArrowDesc.setText(desc ?: SpannableString(""))
        binding.settingItemArrowDesc.setEnabled(enable ?: false)
        // Example: a null or zero-length desc hides the description, while "abc" shows it.
        binding.settingItemArrowDesc.setVisibility(if(TextUtils.isEmpty(desc)) GONE else VISIBLE)
    }

    fun setItemTitle(enable: Boolean?, title: String?) {
        arrowItemTitle = title ?: ""
        binding.settingItemArrowTitle.setText(arrowItemTitle)
        binding.settingItemArrowTitle.setEnabled(enable ?: false)
    }

    fun setItemTitleEnable(enable:Boolean?){
        binding.settingItemArrowTitle.setEnabled(enable ?: false)
    }

    /**
     * The listener goes on binding.root, so a tap anywhere on the row runs onArrowClick, not just
     * a tap on the arrow. Hiding the arrow leaves any earlier root listener in place.
     */
    fun setArrowButtonVisible(isVisible: Boolean?) {
        arrowButtonVisible = isVisible ?: false
        if(arrowButtonVisible) {
            binding.settingItemArrowButton.setVisibility(VISIBLE)
            binding.root.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener { onArrowClick?.invoke() }, 150))
        } else {
            binding.settingItemArrowButton.setVisibility(GONE)
        }
    }

    /**
     * With null attrs the fields keep their empty or false initial values.
     */
    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs)
    }
}
