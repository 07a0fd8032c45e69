/*
 * Logs a tag, then asks the activity to open its time picker with this alarm's fixed id (294),
 * time preference key and row title.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexBeautyTimeListener(
    private val activity: RenbeMexNotiActivity
) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.sendRenbeMexTagging("알림_이너뷰티섭취알림_시간변경")
        activity.clickTimePicker(294, "SP_KEY_SKIN_NOTE_BEAUTY_TIME", title)
    }

}
