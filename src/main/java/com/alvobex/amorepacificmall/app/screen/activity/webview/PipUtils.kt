/*
 * Answers picture-in-picture questions for the web view screens and closes the floating player.
 * isSupportPIP requires three things: Android 8.0 or later, the system app-op allowing
 * picture-in-picture for this package, and the app's own stored flag not being switched off. Each
 * check swallows exceptions and falls back to a fixed answer, so callers get a value rather than a
 * crash. closePIP posts a not-playing event on the event bus first, and only then dismisses the
 * holder's window.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.data.EventBus
import app.data.MessageItem
import app.prefs.PrefHelper
import app.scheduling.PipWindowHolder

/**
 * Picture-in-Picture Utilities.
 */
class PipUtils {

    companion object {

        // Preference Keys
        private const val KEY_PIP_ENABLE_FLAG = "KEY_PIP_ENABLE_FLAG"

        /**
         * 현재 앱에서 PIP 기능을 사용할 수 있는지에 대한 여부를 반환
         */
        @JvmStatic
        fun isSupportPIP(context: Context?): Boolean {
            // Any exception, including one from the app-op lookup, leaves this false.
            var ret = false
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 이상인지 확인
                    // Short-circuits, so the stored flag is read only when the system setting
                    // already allows picture-in-picture.
                    if (isOnSystemPipOn(context) && enablePIP(context)) {
                        ret = true
                    }
                }
            } catch (e: Exception) { }
            return ret
        }

        /**
         * PIP 모드를 지원하는 기기인지 여부 반환
         */
        fun hasSystemPipFeature(context: Context?): Boolean? {
            // There are three outcomes: the feature answer, false when the lookup throws, and null
            // when the context or package manager is null, so callers must treat null apart from
            // false.
            if (context != null) {
                try {
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    }
                } catch (e: Exception) {
                    return false
                }
            }
            return null
        }


        /**
         * 현재 어플리케이션의 PIP 모드 활성화 여부 반환
         */
        @JvmStatic
        fun isOnSystemPipOn(context: Context?): Boolean {
            var ret: Boolean = false
            try {
                // A null context throws here, which is caught below and gives false.
                val appOps = context!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode: Int

                // From Android 10 the non-throwing check is unsafeCheckOpNoThrow, and older
                // releases use checkOpNoThrow with the same arguments.
                mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.applicationInfo.uid, context.packageName)
                }else{
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.applicationInfo.uid, context.packageName)
                }

                // Only MODE_ALLOWED counts, so ignored, errored or default modes all give false.
                if (mode == AppOpsManager.MODE_ALLOWED)  ret = true
            } catch (e: Exception) { }

            return ret
        }

        /**
         * Defaults to true both when the preference was never written and when reading it throws,
         * so the app flag only blocks picture-in-picture once it has been stored as false.
         */
        @JvmStatic
        fun enablePIP(context: Context?): Boolean {
            return try {
                PrefHelper.getBooleanPref(context, KEY_PIP_ENABLE_FLAG, true)
            } catch (e: Exception) {
                true
            }
        }

        /**
         * True from Android 10 onward, false below it.
         */
        @JvmStatic
        fun isSupportLive(): Boolean {
            var ret: Boolean = true
            
            try{
                ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            } catch (e: Exception) { }

            return ret
        }

        /**
         * PIP 모드 닫기
         */
        @JvmStatic
        fun closePIP(){
            try {
                // PIP 플레이 상태 정보 업데이트
                EventBus.getDefault().post(MessageItem("EVENT_ID_PIP_IS_PLAY", false))

                // The dismiss runs only for a visible window, but the not-playing event above is
                // posted either way.
                if (PipWindowHolder.isShowing()) {
                    PipWindowHolder.dismiss()
                }
            } catch (e: Exception) { }
        }
    }
}
