/*
 * Logs a tag, then opens the activity's time picker with id 293, the sleep time preference key and
 * the title.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexSleepTimeListener(
    private val activity: RenbeMexNotiActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.sendRenbeMexTagging("알림_수면알림_시간변경")
        activity.clickTimePicker(293, "SP_KEY_SKIN_NOTE_SLEEP_TIME", title)
    }

}
