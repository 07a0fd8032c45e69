/*
 * A callback that passes its integer directly to the activity's action bar history icon update.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity

class HistoryIconUpdateLambda(private val activity: MyHistoryActivity) : (Int) -> Unit {

    override fun invoke(value: Int) {
        this.activity.updateActionBarHistoryIcon(value)
    }
}
