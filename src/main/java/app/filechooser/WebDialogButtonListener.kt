package app.filechooser

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import app.data.EventBus
import app.data.MessageItem
import app.prefs.PrefHelper
import app.util2.UserSessionHelper
import app.ui.ViewInflater

/**
 * 웹 다이얼로그 버튼 클릭 리스너
 *
 * action 0: 다이얼로그 닫기
 * 그 외: 로그인 상태에 따라 로그아웃 처리 후 다이얼로그 닫기
 */
class WebDialogButtonListener(
    val dialog: WebViewJsBridge,
    val action: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        // Action 0 only dismisses. Any other action first runs logout handling based on the stored
        // "is_login" flag, then dismisses.
        if (action != 0) {
            // A missing preference counts as logged out.
            val isLogin = PrefHelper.getBooleanPref(dialog.activity, "is_login", false)
            if (!isLogin) {
                val activity = dialog.activity
                // When logged out and the host is not MainWebActivity, nothing happens before the
                // dismiss.
                if (activity is MainWebActivity) {
                    // 로그인 상태가 아닌 경우: 로그아웃 데이터 설정 및 WebView 종료
                    UserSessionHelper.setLogoutData()
                    EventBus.getDefault().post(MessageItem("ACTION_CLOSE_WEBVIEW"))
                    UserSessionHelper.setLogoutData()
                }
            } else {
                val activity = dialog.activity
                // When logged in, the event id sent depends on whether the host is
                // MainWebActivity.
                if (activity is MainWebActivity) {
                    // 로그인 상태인 경우: 로그아웃 이벤트 포스트
                    ViewInflater.postEvent("EVENT_ID_WEB_LOGOUT", EventBus.getDefault())
                } else {
                    // MainWebActivity 이외의 화면에서 로그인 상태인 경우
                    ViewInflater.postEvent("EVENT_ID_WEB_FRAGMENT_LOGOUT", EventBus.getDefault())
                }
            }
        }
        // 다이얼로그 닫기
        dialog.bridgeHelper.dismiss()
    }
}
