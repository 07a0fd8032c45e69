/*
 * Shows the shop tab's notice popup once popup data arrives, but only when a notice key was given
 * and DateUtil.compareNoticeDate returns true for the stored remember-date key. A failed request
 * is ignored, and exceptions are sent to Crashlytics.
 */
package app.base

import app.api.ApiCallback
import app.model2.PopupInfo
import app.util.date.DateUtil
import app.util2.CommonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

class NoticePopupCallback(
  val noticeKey: String?,
  val fragment: PacificShopTabFragment
) : ApiCallback<List<PopupInfo>> {

  override fun onFailure() {}

  override fun onResponse(response: List<PopupInfo>?) {
    if (CommonUtil.isEmpty(response)) return
    try {
      if (noticeKey != null && DateUtil.compareNoticeDate(
          fragment.mContext,
          "pacific_shop_notice_popup_remember_date"
        )
      ) {
        fragment.loadingDialog!!.showNoticePopup(response)
      }
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }
}
