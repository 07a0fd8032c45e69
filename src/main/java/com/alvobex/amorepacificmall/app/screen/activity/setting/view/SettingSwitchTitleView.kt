/*
 * Builds a settings row with a title, a description and an image-button switch, configured from
 * XML attributes. Every constructor runs initFromAttributes, which inflates the binding, reads the
 * attributes into the public fields and then calls setView to push them into the child views. Taps
 * do not flip the switch themselves. The click handler reports the requested state through
 * onSwitchClick, and the row changes only when the caller calls setSwitchButton again.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvobex.amorepacificmall.R
import app.binding.SettingItemSwitchTitleBinding
import io.ralvotro.mpm.event.IMQAOnClickListener

class SettingSwitchTitleView : ConstraintLayout {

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
     * Writing these fields directly does not touch the views; only setItemTitle and
     * setSwitchButton copy values into them, and the description is applied only once, during
     * init.
     */
    var switchItemTitle: String = ""

    var switchButtonOn = false

    /**
     * Read by setSwitchButton on each call, so a later change takes effect only at the next
     * setSwitchButton call.
     */
    var switchType: String = ""


    var switchItemDesc: String = ""
    /**
     * Receives the opposite of switchButtonOn as read at tap time; for example, it gets false
     * while the switch is shown on.
     */
    var onSwitchClick: ((Boolean) -> Unit)? = null

    private lateinit var binding: SettingItemSwitchTitleBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Applies the fields with one enabled flag for title and description; an exception in any step
     * skips the steps after it.
     */
    private fun setView(isEnabled: Boolean) {
        try {

            setItemTitle(isEnabled, switchItemTitle)
            binding.settingItemSwitchDesc.text = switchItemDesc
            binding.settingItemSwitchDesc.isEnabled = isEnabled

            setSwitchButton(switchButtonOn)

        } catch (e: Exception) {
            /* noop */
        }
    }

    /**
     * Must run before any other method, because binding is lateinit and every setter reads it. If
     * obtaining the attributes fails, setView never runs and the child views keep their layout
     * defaults.
     */
    fun initFromAttributes(attrs: AttributeSet?) {

        val inflater = LayoutInflater.from(context)

        binding = SettingItemSwitchTitleBinding.inflate(inflater, this, false)

        addView(binding.root)

        try {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingSwitchTitleView,
                0,
                0
            )

            try {
                // The type is read before setView runs, so setSwitchButton can pick the drawable.
                // The match against "renbemex" is exact and case-sensitive; any other value uses
                // the default selector.
                val type = typedArray.getText(R.styleable.SettingSwitchTitleView_settingSwitchTitleView05_type)

                switchType = type?.toString() ?: "";

            } catch (e: Exception) {

                /* noop */
            }

            try {
                val title = typedArray.getText(R.styleable.SettingSwitchTitleView_settingSwitchTitleView04_title)
                switchItemTitle = title?.toString() ?: ""
            } catch (e: Exception) {
                /* noop */
            }

            try {
                val description = typedArray.getText(R.styleable.SettingSwitchTitleView_settingSwitchTitleView00_desc)
                switchItemDesc = description?.toString() ?: ""
            } catch (e: Exception) {
                /* noop */
            }

            try {
                switchButtonOn = typedArray.getBoolean(R.styleable.SettingSwitchTitleView_settingSwitchTitleView01_buttonOn, false)
            } catch (e: Exception) {
                /* noop */
            }

            // Recycled only after every read, since the TypedArray must not be used afterwards.
            typedArray.recycle()

            setView(true)
        } catch (e: Exception) {
            /* noop */
        }
    }

    /**
     * A null title becomes empty and a null enabled disables the title, so setItemTitle(null,
     * null) shows an empty, disabled title.
     */
    fun setItemTitle(enabled: Boolean?, title: String?) {
        switchItemTitle = title ?: ""
        binding.settingItemSwitchTitle.text = switchItemTitle
        binding.settingItemSwitchTitle.isEnabled = enabled ?: false
    }

    /**
     * Each call picks the drawable from switchType, sets the selected state, and replaces the
     * click listener with a newly wrapped one; null counts as off.
     */
    fun setSwitchButton(switchButtonOn: Boolean?) {
        this.switchButtonOn = switchButtonOn ?: false

        val isRenbeMex = ("renbemex" == this.switchType);

        if (isRenbeMex) {
            binding.settingItemSwitchButton.setImageResource(R.drawable.selector_renbemex_setting_switch)
        } else {
            binding.settingItemSwitchButton.setImageResource(R.drawable.selector_setting_switch)
        }

        binding.settingItemSwitchButton.isSelected = switchButtonOn ?: false
        // The lambda reads this.switchButtonOn when tapped, not when the listener is installed.
        binding.settingItemSwitchButton.setOnClickListener(
            IMQAOnClickListener.newInstance(
                View.OnClickListener { onSwitchClick?.invoke(!this.switchButtonOn) },
                136
            )
        )
    }

}
