package app.home.view

import android.os.CountDownTimer

internal class CountdownTickTimer(
    private val owner: HomeLiveViewHolder,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    /**
     * Runs every 1000 ms and reads position and visibleItemCount at each tick; with no adapter nothing
     * happens.
     */
    override fun onTick(millisUntilFinished: Long) {
        owner.adapter?.onTickTimer(owner.position, owner.visibleItemCount)
    }

    override fun onFinish() {
    }
}
