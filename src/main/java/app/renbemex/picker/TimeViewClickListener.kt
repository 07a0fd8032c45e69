/*
 * Routes a tap on a SettingSwitchTimeView. Position 0 reports the row title through onItemClick,
 * but only when RenbeMexAlarmScheduler's checkPushSetting returns true. Any other position is
 * passed to SettingSwitchTimeView.handleSwitchClick together with the tapped view.
 */
package app.renbemex.picker

import android.view.View
import app.renbemex.RenbeMexAlarmScheduler
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTimeView

class TimeViewClickListener(private val timeView: SettingSwitchTimeView, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                if(RenbeMexAlarmScheduler(timeView.context).checkPushSetting()){
                    timeView.onItemClick?.invoke(timeView.switchItemTitle)
                }
            }
            else -> SettingSwitchTimeView.handleSwitchClick(timeView, v!!)
        }
    }
}
