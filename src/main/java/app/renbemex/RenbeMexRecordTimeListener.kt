/*
 * Logs a tag, then opens the activity's time picker with id 291, the record time preference key
 * and the title.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexRecordTimeListener(
    private val activity: RenbeMexNotiActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.sendRenbeMexTagging("알림_스킨노트기록알림_시간변경")
        activity.clickTimePicker(291, "SP_KEY_SKIN_NOTE_RECORD_TIME", title)
    }

}
