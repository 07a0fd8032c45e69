/*
 * Builds a settings row with a title, an optional info button and a selectable switch image,
 * configured from XML attributes. Each constructor calls initFromAttributes, which inflates the
 * binding, copies the title, info visibility and switch state from the attributes into the public
 * fields, and then calls setView to apply them. Taps on the info button go to onToolTipClick and
 * taps on the switch go to onSwitchClick. Neither tap changes the row, which updates only through
 * the public setters.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutSettingItemSwitchBinding
import io.ralvotro.mpm.event.IMQAOnClickListener
import com.alvobex.amorepacificmall.R

class SettingSwitchView : ConstraintLayout {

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

    var switchItemTitle: String = ""

    /**
     * Applied only during init through the private setInfoButton, so changing it later neither
     * shows nor hides the button.
     */
    var switchInfoVisible = false

    var switchButtonOn = false

    var onSwitchClick: ((Boolean) -> Unit)? = null
    var onToolTipClick: (() -> Unit)? = null


    /**
     * Hands callers the info button view itself; it is usable only after initFromAttributes has
     * assigned binding.
     */
    val infoButton: View
        get() = binding.settingItemInfoButton

    private lateinit var binding: LayoutSettingItemSwitchBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null counts as hidden. The tooltip listener is installed only when the button is shown, and
     * hiding just sets GONE without removing a listener set earlier.
     */
    private fun setInfoButton(switchInfoVisible: Boolean?) {
        this.switchInfoVisible = switchInfoVisible ?: false;

        if (this.switchInfoVisible) {
            binding.settingItemInfoButton.visibility = VISIBLE;

            binding.settingItemInfoButton.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    View.OnClickListener { onToolTipClick?.invoke() },
                    119
                )
            )

        } else {
            binding.settingItemInfoButton.visibility = GONE;
        }
    }

    /**
     * Every step reads a field already filled by initFromAttributes; an exception in one step
     * skips the steps after it.
     */
    private fun setView(isEnabled: Boolean) {
        try {
            setItemTitle(isEnabled, switchItemTitle)

            setInfoButton(switchInfoVisible)

            setSwitchButton(switchButtonOn)
        } catch (e: Exception) {
            /* noop */
        }
    }

    /**
     * Binding is assigned first because every setter reads it. Attributes that are absent fall
     * back to an empty title, a hidden info button and an off switch.
     */
    fun initFromAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)

        binding = LayoutSettingItemSwitchBinding.inflate(inflater, this, false)

        addView(binding.root)

        try {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingSwitchView,
                0,
                0
            )

            try {
                val title = typedArray.getText(R.styleable.SettingSwitchView_settingSwitchView04_title)
                switchItemTitle = title?.toString() ?: ""
            } catch (e: Exception) {
                /* noop */
            }

            try {
                switchInfoVisible = typedArray.getBoolean(R.styleable.SettingSwitchView_settingSwitchView03_infoVisible, false)
            } catch (e: Exception) {
                /* noop */
            }

            try {
                switchButtonOn = typedArray.getBoolean(R.styleable.SettingSwitchView_settingSwitchView01_buttonOn, false)
            } catch (e: Exception) {
                /* noop */
            }

            typedArray.recycle()

            setView(true)
        } catch (e: Exception) {
            /* noop */
        }
    }

    /**
     * The three overloads change the enabled state, the text, or both. This one leaves
     * switchItemTitle untouched, and a null argument disables the title.
     */
    fun setItemTitle(enabled: Boolean?) {
        binding.settingItemSwitchTitle.isEnabled = enabled ?: false
    }

    fun setItemTitle(title: String?) {
        switchItemTitle = title ?: ""
        binding.settingItemSwitchTitle.text = switchItemTitle;
    }

    fun setItemTitle(enabled: Boolean?, title: String?) {
        switchItemTitle = title ?: ""
        binding.settingItemSwitchTitle.text = switchItemTitle;
        binding.settingItemSwitchTitle.isEnabled = enabled ?: false
    }

    /**
     * Null means off, and each call installs a new listener that replaces the previous one.
     */
    fun setSwitchButton(switchButtonOn: Boolean?) {
        this.switchButtonOn = switchButtonOn ?: false

        binding.settingItemSwitchButton.isSelected = switchButtonOn ?: false
        // Tapping passes switchButtonOn as read at click time (the handlers turn it into the new
        // state). The view's state and image change only when setSwitchButton is called again.
        binding.settingItemSwitchButton.setOnClickListener(
            IMQAOnClickListener.newInstance(
                View.OnClickListener { onSwitchClick?.invoke(this.switchButtonOn) },
                131
            )
        )
    }

}
