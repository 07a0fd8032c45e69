/*
 * Handles the notice popup's two buttons. Mode 0 tags the click, stores the date string from
 * DateUtil.afterDateCounting(1) and the current popupId in preferences, then dismisses. Any other
 * mode tags a close and dismisses.
 */
package app.main.popup

import android.view.View
import app.analytics.TabTagging
import app.prefs.PrefHelper
import app.util.date.DateUtil

/** 공지 팝업 버튼 클릭 리스너 (0: 오늘 그만보기, 그 외: 닫기) */
internal class PopupClickListener(
    private val owner: NoticePopupDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                TabTagging.sendHomeTabTagging("MAIN_[팝업]Popup 오늘그만보기", "")
                val strDate = DateUtil.afterDateCounting(1)
                PrefHelper.setStringPref(owner.mActivity, "main_notice_popup_remember_date", strDate)
                PrefHelper.setStringPref(owner.mActivity, "main_notice_popup_remember_number", owner.popupId)
                owner.dismiss()
            }
            else -> {
                TabTagging.sendHomeTabTagging("MAIN_[팝업]Popup 닫기", "")
                owner.dismiss()
            }
        }
    }
}
