package app.home.view

import android.os.CountDownTimer

/**
 * 1초 간격으로 ViewHolder의 Tick 카운트를 어댑터에 전달하는 타이머
 */
internal class AutoScrollCountDownTimer(private val holder: HomeTimeAttackViewHolder, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Every 1000 ms, passes the holder's tickCount as it stands at that tick.
     */
    override fun onTick(millisUntilFinished: Long) {
        holder.bannerAdapter?.onTickTimer(holder.tickCount)
    }

    override fun onFinish() {}
}
