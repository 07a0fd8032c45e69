/*
 * A settings row with a switch whose styling and click handling depend on switchType. Constructors
 * inflate the binding, read type, icon, title, description and switch state from XML attributes,
 * and then call setView. setView hides the score badge and applies each value through setters that
 * also store it in the matching field. A switch tap goes to handleSwitchClick. If
 * RenbeMexAlarmScheduler.checkPushSetting passes, that handler recolors the description and
 * reports the switch's selected state through onSwitchClick; otherwise it calls confirmPushSetting
 * instead. A tap on the row passes switchType to onItemClick.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting.view

import app.renbemex.RenbeMexAlarmScheduler
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alvobex.amorepacificmall.R
import app.binding.SettingItemSwitchTimeBinding
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * A settings row with an optional icon, title, description, hidden score badge and a switch. Its
 * look depends on switchType ("renbemex" or any other value).
 */
class SettingSwitchTimeView : ConstraintLayout {
    companion object {
        /**
         * Passed as defStyleRes, where 0 means no default style resource.
         */
        private val DEFAULT_VALUE = 0
        /**
         * The handler reads view.isSelected as it stands and never changes the selection itself.
         * It recolors the description for every switchType, not only "renbemex".
         */
        fun handleSwitchClick(switchView: SettingSwitchTimeView, view: View) {
            val alarmSch = RenbeMexAlarmScheduler(switchView.context)
            if(alarmSch.checkPushSetting()){
                switchView.setTimeColor(view.isSelected)
                switchView.onSwitchClick?.invoke(view.isSelected)
            } else {
                // When the push check fails, onSwitchClick is not called and the description
                // colors stay as they were.
                RenbeMexAlarmScheduler(switchView.context).confirmPushSetting()
            }
        }
    }

    lateinit var binding : SettingItemSwitchTimeBinding
    /**
     * -1 marks no icon; setItemIcon treats any value of 0 or below as none.
     */
    var switchItemIcon: Int = -1
    var switchItemTitle : String = ""
    var switchItemDesc : String = ""
    var switchButtonOn : Boolean = false
    var switchType: String = ""
    var onSwitchClick : ((isOn:Boolean) -> Unit?)? = null
    var onItemClick : ((type:String) -> Unit?)? = null

    private fun setView(isVisible: Boolean) {
        try {
            // The badge is hidden again on every setView. Only setScore with a non-empty value
            // other than "0" shows it.
            binding.settingItemScoreLayout.setVisibility(GONE)
            setItemIcon(switchItemIcon)
            setItemTitle(isVisible, switchItemTitle)
            setItemDesc(isVisible, switchItemDesc)
            setSwitchButton(switchButtonOn)

            // switchType is read at click time, so onItemClick receives its current value.
            binding.settingItemLayout.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener { onItemClick?.invoke(switchType) }, 124))
        } catch (e: Exception) {
        }
    }

    fun initFromAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = SettingItemSwitchTimeBinding.inflate(inflater, this, false)
        addView(binding.root)

        try {
            val args = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchTimeView, 0, DEFAULT_VALUE)
            try {
                // setItemTitle and setSwitchButton branch on this value, so it has to be in place
                // before setView runs.
                switchType = args.getText(R.styleable.SettingSwitchTimeView_switchType)?.toString() ?: ""
            } catch (e: Exception) {
            }

            try {
                switchItemIcon = args.getResourceId(R.styleable.SettingSwitchTimeView_switchItemIcon, -1)
            } catch (e: Exception) {
            }


            try {
                switchItemTitle = args.getText(R.styleable.SettingSwitchTimeView_switchItemTitle)?.toString() ?: ""
            } catch (e: Exception) {
            }

            try {
                switchItemDesc = args.getText(R.styleable.SettingSwitchTimeView_switchItemDesc)?.toString() ?: ""
            } catch (e: Exception) {
            }

            try {
                switchButtonOn = args.getBoolean(R.styleable.SettingSwitchTimeView_switchButtonOn, false)
            } catch (e: Exception) {
            }
            args.recycle()

            setView(true)
        } catch (e: Exception) {
        }
    }

    private fun setItemIcon(resId: Int?) {
        try {
            // Example: resId 0 or -1 skips the lookup and hides the icon. If a positive id yields
            // a null drawable, the icon is hidden; if the lookup throws, the catch below hides it
            // too.
            var drawableIcon  : Drawable? = if(resId != null && resId > 0) ContextCompat.getDrawable(binding.settingItemIcon.context,resId) else null
            switchItemIcon = resId ?: -1
            if(drawableIcon == null) {
                binding.settingItemIcon.setVisibility(GONE)
            } else {
                binding.settingItemIcon.setImageDrawable(drawableIcon)
                binding.settingItemIcon.setVisibility(VISIBLE)
            }
        } catch (e: Exception) {
            binding.settingItemIcon.setVisibility(GONE)
        }
    }

    fun setItemTitle(enable: Boolean?, title:String?) {
        switchItemTitle = title ?: ""
        // In the "renbemex" style, setting the title also refreshes the description styling from
        // the switch's current selection.
        if("renbemex".equals(switchType)){
            setTimeColor(binding.settingItemSwitchButton.isSelected)
        }
        binding.settingItemSwitchTitle.setText(switchItemTitle)
        binding.settingItemSwitchTitle.setEnabled(enable ?: false)
    }

    private fun setItemScore(score:String?) {
        // Example: null, "" and "0" clear the text and hide the badge, while "3" shows it.
        if(!TextUtils.isEmpty(score) && score != "0") {
            binding.settingItemScore.setText(score)
            binding.settingItemScoreLayout.setVisibility(VISIBLE)
        } else {
            binding.settingItemScore.setText("")
            binding.settingItemScoreLayout.setVisibility(GONE)
        }
    }

    fun setItemDesc(enable: Boolean?, desc: String?) {
        switchItemDesc = desc?:""
        binding.settingItemSwitchDesc.setText(switchItemDesc)
        binding.settingItemSwitchDesc.setEnabled(enable ?: false)
    }

    fun setScore(score:String?) {
        setItemScore(score)
    }

    /**
     * Null counts as off. The click listener is reattached on each call, replacing the previous
     * one.
     */
    fun setSwitchButton(isOn: Boolean?) {
        switchButtonOn = isOn ?: false
            if("renbemex".equals(switchType)){
                binding.settingItemSwitchButton.setImageResource(R.drawable.selector_renbemex_setting_switch)
                // The raw isOn is passed here, and setTimeColor takes the on branch only for true,
                // so null styles the description as off.
                setTimeColor(isOn)
            } else {
                binding.settingItemSwitchButton.setImageResource(R.drawable.selector_setting_switch)
            }
        binding.settingItemSwitchButton.setSelected(isOn ?:false)
        // Every switch tap goes through the companion handler, with this row as the target.
        binding.settingItemSwitchButton.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener { handleSwitchClick(this, it) }, 206))
    }

    private fun setTimeColor(isSelect: Boolean?) {
        if(isSelect == true) {
            binding.settingItemSwitchDesc.setTextColor(Color.parseColor("#4a24bf"))
            // OR keeps the existing paint flags while adding underline. The off branch clears only
            // underline.
            binding.settingItemSwitchDesc.setPaintFlags(binding.settingItemSwitchDesc.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        } else {
            binding.settingItemSwitchDesc.setTextColor(Color.parseColor("#999999"))
            // The inverted mask clears only the underline bit, so any other paint flags are kept.
            binding.settingItemSwitchDesc.setPaintFlags(binding.settingItemSwitchDesc.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
        }
        // Bold is applied in both branches, so the description stays bold after any call.
        binding.settingItemSwitchDesc.setTypeface(binding.settingItemSwitchDesc.getTypeface(), Typeface.BOLD);//change bold

    }

    /**
     * With null attrs the fields keep their initial values: no icon, empty texts, switch off and
     * an empty switchType.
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
