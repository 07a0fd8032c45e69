/*
 * Gathers static helpers for screen chrome and dated events. The status-bar methods clear the
 * translucent flag and turn on system-bar background drawing. They then set icon color and layout
 * through either the insets controller or systemUiVisibility, choosing a path by API level and
 * activity class, and they swallow exceptions. The event checks read an enable flag plus start and
 * end dates from PrefHelper and ask DateUtils2 whether now falls in that range, returning false on
 * any failure. getImmutablePendingIntentFlag adjusts PendingIntent flags for API 31 and up.
 */
package app.util2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import app.prefs.PrefHelper
import app.util.date.DateUtil
import app.util.date.DateUtils2

object AppUiUtils {

    @JvmStatic
    fun isASFHeaderVideoEnable(context: Context): Boolean {
        // True only when all four hold: the next-main-popup check, the festival period,
        // DateUtil.compareNoticeDate for the Lottie remember-date key, and a non-empty Lottie file
        // name pref. When the first is false, the remaining checks are not evaluated.
        val isNextMainPopup = MainMenuBuilder.isNextMainPopup()
        val lotti = PrefHelper.getStringPref(context, "MAIN_LOTTIE_ANIMATION_FILE_NAME")
        var isHeaderMotionEnable = if(isNextMainPopup){
            isFestivalPeriod() && DateUtil.compareNoticeDate(context, "main_lottie_animation_remember_date") && !lotti.isNullOrEmpty()
        }else{
            false
        }
        return isHeaderMotionEnable
    }

    // 세일 페스타 활성화 여부와 기간을 함께 확인
    private fun isFestivalPeriod(): Boolean {
        return try {
            // Reads the same prefs as isSaleFesta but passes the dates straight to DateUtils2 with
            // no empty check, so a missing date is left to that call. Any exception it throws
            // yields false.
            if (PrefHelper.getBooleanPref("KEY_FESTIVAL_ENABLE_FLAG", false)) {
                DateUtils2.isNowInDateRange("yyyy-MM-dd HH:mm:ss",
                    PrefHelper.getStringPref("KEY_FESTIVAL_START_DATE"),
                    PrefHelper.getStringPref("KEY_FESTIVAL_END_DATE"))
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun applyStatusBarStyle(window: Window, isLightMode: Boolean) {


        try {
            //Clear flag that makes Android put white status bar too:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


            //Activate the part of the code that changes status bar colors
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView);


            // Set to true whatever isLightMode is; the mode only changes the systemUiVisibility
            // assignment below.
            windowInsetsController.isAppearanceLightStatusBars = true;


            if (isLightMode) {
                // Assigning systemUiVisibility replaces every earlier visibility flag. Both
                // branches keep SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so dark icons are requested
                // either way, and true also lays content out under the status bar with a stable
                // layout.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }catch (exx :  java.lang.Exception){}


    }

    @JvmStatic
    fun setFullScreenStatusBarContents(activity: Activity?) {
        try {
            // A null activity or window returns quietly, and anything thrown while applying is
            // swallowed.
            if (activity == null) {
                return
            }
            val window = activity.window ?: return
            AppLog.error("상태바", "111111111--1 ========= " + activity.javaClass.simpleName)

            applyFullScreenStatusBar(window)
        }catch (e : Exception) {

        }
    }

    private fun applyFullScreenStatusBar(window: Window) {
        //Clear flag that makes Android put white status bar too:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        //Activate the part of the code that changes status bar colors
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // Assigning LAYOUT_FULLSCREEN alone drops SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status
        // bar icons turn light while content extends beneath the bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


    }
    /**
     * 상태바를 지키는 함수.
     * @param isLightMode true : 상태바의 컨텐츠가 전부 검정색으로. false : 상태바의 컨텐츠가 전부 하얀색으로.
     */
    @JvmStatic
    fun setStatusBarContents(activity: Activity?, isLightMode: Boolean) {
        try {
            if (activity == null) return

            val window: Window = activity.getWindow() ?: return

            val osVersion = Build.VERSION.SDK_INT

            AppLog.error("상태바","333333333 ========= (" + osVersion + ") " +
                    activity.javaClass.simpleName + " isLightMode=" + isLightMode)


            // From API 30 the insets controller alone sets the icon color from isLightMode, and
            // this method does not assign systemUiVisibility. Below API 30, the result depends on
            // the activity class.
            if (osVersion >= Build.VERSION_CODES.R) {
                //Clear flag that makes Android put white status bar too:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


                //Activate the part of the code that changes status bar colors
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView);


                windowInsetsController.isAppearanceLightStatusBars = isLightMode;

            } else {


                // For these three screens, true gives dark icons over a full-screen stable layout,
                // and false gives light icons over a full-screen layout.
                if (activity is MainActivity || activity is TelviRixActivity || activity is TelviRixActivityNew) {
                    if (isLightMode) {

                        applyStatusBarStyle(window, true)

                    } else {
                        applyFullScreenStatusBar(window)
                    }
                } else if (activity is StoreMainActivity ) {
                    //Clear flag that makes Android put white status bar too:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


                    //Activate the part of the code that changes status bar colors
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView);

                    // StoreMainActivity always gets light icons here, whatever isLightMode is.
                    windowInsetsController.isAppearanceLightStatusBars = false;

                } else {
                    // Every other screen gets dark icons below API 30, whatever isLightMode is.
                    applyStatusBarStyle(window, false)
                }
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun getImmutablePendingIntentFlag(pendingIntentFlag: Int): Int {
        try {
            var flag = pendingIntentFlag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Example: FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE on
                // API 31 and up, and is returned unchanged below it.
                flag = flag or PendingIntent.FLAG_IMMUTABLE
            }
            return flag
        } catch (e: java.lang.Exception) {
            // In this branch the caller's flag is replaced by FLAG_ONE_SHOT before the same API 31
            // rule is applied.
            var flag = PendingIntent.FLAG_ONE_SHOT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = flag or PendingIntent.FLAG_IMMUTABLE
            }
            return flag
        }
    }


    @JvmStatic
    fun isEventEnable(isEnable : Boolean, startTime : String?, endTime : String?) : Boolean {
        // True only when the flag is set, both dates are non-empty, and DateUtils2.isNowInDateRange
        // accepts them in yyyy-MM-dd HH:mm:ss form. Any exception yields false.
        try {
            if(isEnable) {
                if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                    val isInRange = DateUtils2.isNowInDateRange("yyyy-MM-dd HH:mm:ss", startTime, endTime)
                    if(!isInRange) {
                        AppLog.error("isEventEnable", "isEventEnable 기간 아님")
                    }
                    return isInRange
                } else {
                    // Empty dates log the same message as a disabled flag, so the two cases look
                    // alike in the log.
                    AppLog.error("isEventEnable", "isEventEnable enable false 임")
                    return false
                }
            } else {
                AppLog.error("isEventEnable", "isEventEnable enable false 임")
                return false
            }
        }catch (ex : Exception) {
            return false
        }
    }


    @JvmStatic
    fun isSaleFesta(): Boolean {
        var isEnable = false
        try {
            // Goes through isEventEnable, so an empty festival date gives false before DateUtils2
            // is called.
            isEnable = isEventEnable(PrefHelper.getBooleanPref("KEY_FESTIVAL_ENABLE_FLAG", false),
                PrefHelper.getStringPref("KEY_FESTIVAL_START_DATE"),
                PrefHelper.getStringPref("KEY_FESTIVAL_END_DATE"))
        } catch (ex: Exception) {
        }

        return isEnable
    }

    @JvmStatic
    fun isHangulDay(): Boolean {
        var isEnable = false
        try {
            // Same check as isSaleFesta with the Hangul day flag and dates. The outer catch only
            // sees failures from the pref reads, because isEventEnable catches its own.
            isEnable = isEventEnable(PrefHelper.getBooleanPref("ENABLE_HANGUL_DAY", false),
                PrefHelper.getStringPref("KEY_HANGUL_DAY_START_DATE"),
                PrefHelper.getStringPref("KEY_HANGUL_DAY_END_DATE"))
        } catch (ex: Exception) {
        }

        return isEnable
    }


}
