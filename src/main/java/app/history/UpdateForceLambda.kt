/*
 * Function1 callback that calls updateLikeView with true as the first argument, passing the
 * received boolean through.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity

internal class UpdateForceLambda(private val activity: MyHistoryActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        activity.updateLikeView(true, bool)
    }
}
