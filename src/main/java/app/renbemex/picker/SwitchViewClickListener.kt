/*
 * Routes a tap on a SettingSwitchView: position 0 fires its tooltip callback, any other position
 * reports the tapped view's selected state.
 */
package app.renbemex.picker

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchView

class SwitchViewClickListener(private val switchView: SettingSwitchView, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> switchView.onToolTipClick?.invoke()
            else -> switchView.onSwitchClick?.invoke(v!!.isSelected)
        }
    }
}
