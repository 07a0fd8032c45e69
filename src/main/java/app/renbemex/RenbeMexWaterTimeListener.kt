/*
 * Logs a tag, then opens the activity's time picker with id 292, the water time preference key and
 * the title.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexWaterTimeListener(
    private val activity: RenbeMexNotiActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.sendRenbeMexTagging("알림_물마시기알림_시간변경")
        activity.clickTimePicker(292, "SP_KEY_SKIN_NOTE_WATER_TIME", title)
    }

}
