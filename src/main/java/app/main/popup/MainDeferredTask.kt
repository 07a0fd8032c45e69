package app.main.popup

import com.alvobex.amorepacificmall.app.screen.activity.main.component.BeautyLiveManager
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity

/**
 * MainActivity 에서 지연 실행되는 작업
 * - 0: 현재 인텐트 처리
 * - 그 외: 뷰티라이브 요청
 */
internal class MainDeferredTask(
    private val activity: MainActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // activity.intent is read when the task runs, not when it is created.
            0 -> activity.handleDeepLink(activity.intent)
            else -> {
                // 뷰티라이브 매니저가 없으면 생성 후 요청
                if (activity.mainDialog == null) {
                    activity.mainDialog = BeautyLiveManager(activity.mContext)
                }
                // The manager is made on the first non-zero run and reused on later runs.
                activity.mainDialog!!.requestBeautyLive()
            }
        }
    }
}
