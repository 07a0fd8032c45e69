/*
 * Routes a tap on a SettingArrowView: position 0 opens its tooltip, any other position fires its
 * arrow callback.
 */
package app.renbemex.picker

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingArrowView

class ArrowViewClickListener(private val arrowView: SettingArrowView, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> arrowView.onToolTipClick?.invoke()
            else -> arrowView.onArrowClick?.invoke()
        }
    }
}
