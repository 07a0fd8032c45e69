package com.alvobex.amorepacificmall.app.screen.activity.main.component

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.BeautyLiveCall
import com.alvobex.amorepacificmall.app.screen.activity.webview.PipUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.EventBus
import app.data.MessageItem
import app.brand.BeautyLiveOnAir

/**
 * Manages Beauty Live API calls and updates tab UI
 */
class BeautyLiveManager(private val context: Context) {

    /**
     * Compares the previous and new on-air state and updates the live tab hot mark
     */
    private fun checkChangeLiveData(onAirDataOld: BeautyLiveOnAir?, onAirDataNew: BeautyLiveOnAir?) {
        // With both states present, the hot mark changes only when onAir differs. A change from
        // null to false also counts.
        if (onAirDataNew != null && onAirDataOld != null) {
            var oldHotMark = false
            try {
                oldHotMark = onAirDataOld.onAir != onAirDataNew.onAir
            } catch (ignore: Exception) {
            }

            if (oldHotMark) {
                try {
                    // if hot 표시가 바뀔때만
                    MainMenuBuilder.makeHotMarkLiveTabNew(onAirDataNew.onAir)

                    // 새로 갱신해 줬다는 정보를 event bus에 공지한다
                    if (onAirDataNew.onAir == true) {
                        EventBus.getDefault().post(MessageItem("change_beauty_live"))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else {
            try {
                // With no previous state, the tab follows the new state. A previous state with no new one
                // clears the hot mark.
                if (onAirDataOld == null) {
                    if (onAirDataNew != null) {
                        MainMenuBuilder.makeHotMarkLiveTabNew(onAirDataNew.onAir)
                        if (onAirDataNew.onAir == true) {
                            EventBus.getDefault().post(MessageItem("change_beauty_live"))
                        }
                    }
                    return
                }
                MainMenuBuilder.makeHotMarkLiveTabNew(false)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Requests Beauty Live data
     */
    fun requestBeautyLive() {
        // Check if Live is available
        if (!PipUtils.isSupportLive()) {
            // Without Live support, no request is made and the current tab state stays.
            return
        }
        
        ApiCallQueue.getInstance().addCall(
            BeautyLiveCall(
                context,
                object : ApiCallback<BeautyLiveOnAir?> {
                    override fun onResponse(onAirDataNew: BeautyLiveOnAir?) {
                        // Null responses are dropped, so the last known state and hot mark are
                        // kept.
                        if (onAirDataNew == null) {
                            return 
                        }
                        
                        try {
                            // The previous state is read before it is overwritten, so the
                            // comparison sees the old value.
                            val onAirDataOld = MainMenuBuilder.onAirDataNew

                            MainMenuBuilder.onAirDataNew = onAirDataNew

                            checkChangeLiveData(onAirDataOld, onAirDataNew)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure() {}
                }
            )
        )
        ApiCallQueue.getInstance().runNext()
    }
}
