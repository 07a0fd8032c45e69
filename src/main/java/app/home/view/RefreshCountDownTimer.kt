/*
 * Counts down ten seconds, reporting the remaining time to the owner each second, then asks it to
 * reload product data.
 */
package app.home.view

import android.os.CountDownTimer
import android.text.format.DateUtils

class RefreshCountDownTimer(private val owner : RecommPopularPrdViewHolder) : CountDownTimer(10000, DateUtils.SECOND_IN_MILLIS) {

    override fun onFinish() {
        owner.requestProductData(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        owner.updateRemainTime(millisUntilFinished)
    }
}
