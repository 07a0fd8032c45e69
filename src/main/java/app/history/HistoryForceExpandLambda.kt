/*
 * A callback that asks the view model to post a forced expand, then applies the like state with
 * both flags true.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity

class HistoryForceExpandLambda(private val activity: MyHistoryActivity) : () -> Unit {

    override fun invoke() {
        this.activity.viewModel.postForceExpand(this.activity, true)
        this.activity.applyLikeState(true, true)
    }
}
