/*
 * Logs a tag, then opens the activity's time picker with id 295, the care time preference key and
 * the given title.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexCareTimeListener(
    private val activity: RenbeMexNotiActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.sendRenbeMexTagging("알림_셀프케어알림_시간변경")
        activity.clickTimePicker(295, "SP_KEY_SKIN_NOTE_CARE_TIME", title)
    }

}
