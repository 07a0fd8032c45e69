/*
 * Schedules and cancels once-a-day local reminder broadcasts to RenbeMexAlarmReceiver through
 * AlarmManager, and resets the stored reminder settings. setSchedule and cancelAlarm both build a
 * PendingIntent keyed only by the alarm id, so an id scheduled here can be cancelled later without
 * knowing its title or time. Both methods store their PendingIntent in the shared pendingIntent
 * field, which keeps only the last one built. checkPushSetting and confirmPushSetting let callers
 * test notification permission and, when it is off, show the settings dialog.
 */
package app.renbemex

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.prefs.PrefHelper
import app.util2.AppUiUtils
import app.util2.PushTokenSync
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.alarm.RenbeMexAlarmReceiver
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct
import java.util.Calendar
import channel.SkinNoteChannelCreator

class RenbeMexAlarmScheduler(val context: Context) {

    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private var pendingIntent: PendingIntent? = null

    @SuppressLint("ScheduleExactAlarm")
    fun setSchedule(id: Int, title: String, msg: String, h: Int, m: Int) {
        try {
            val alarmIntent = Intent(context, RenbeMexAlarmReceiver::class.java)
            alarmIntent.putExtra("id", id)
            alarmIntent.putExtra("title", title)
            alarmIntent.putExtra("msg", msg)
            alarmIntent.putExtra("hour", h)
            alarmIntent.putExtra("min", m)
            // The request code is the alarm id. Extras do not count when matching intents, so
            // cancelAlarm(id) finds this one without them, and FLAG_UPDATE_CURRENT puts these
            // extras into one that cancelAlarm made.
            pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent,
                    AppUiUtils.getImmutablePendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))

            // 기존 알람 제거
            try {
                // Cancelling first means scheduling the same id twice leaves only one pending
                // alarm.
                alarmManager.cancel(pendingIntent!!)
            } catch (e: Exception) {
            }
            val calendar = Calendar.getInstance()
            var currentDay = calendar[Calendar.DAY_OF_MONTH]

            // 알람 설정한 시간이 현재 시간보타 과거인 경우 다음날 설정
            if (h < calendar[Calendar.HOUR_OF_DAY] || h == calendar[Calendar.HOUR_OF_DAY] && m <= calendar[Calendar.MINUTE]) { // 다음 날로...
                // Calendar is lenient by default, so day 31 plus one rolls over to the 1st of the
                // next month.
                currentDay++
            }
            calendar[Calendar.DAY_OF_MONTH] = currentDay
            calendar[Calendar.HOUR_OF_DAY] = h
            calendar[Calendar.MINUTE] = m
            calendar[Calendar.SECOND] = 0

            // This alarm fires once and can run during Doze. RTC_WAKEUP wakes the device.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent!!)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns true only when app notifications are enabled and the channel check also passes. If
     * either is false, the result is false.
     */
    fun checkPushSetting(): Boolean {
        // 시스템 알림 허용 여부와 스킨노트 채널 활성화 여부를 모두 확인
        var pushSet = true
        val notificationsEnabled = PushTokenSync.areNotificationsEnabled()
        val enable = SkinNoteChannelCreator.getRenbeMexChannelEnable(context)
        if (!notificationsEnabled) {
            pushSet = false
        } else {
            if (!enable) {
                pushSet = false
            }
        }
        return pushSet
    }

    fun confirmPushSetting(){
        val title = context.getString(R.string.setting_skin_note_setting_title)
        val message = context.getString(R.string.setting_skin_note_setting_desc)
        // Shows a two-button dialog with cancel and settings labels. The trailing 3 and 24 are
        // passed through unchanged to CommonDlgAct.
        CommonDlgAct.showCommonDlgTwoBtn(context, title, message, context.getString(R.string.cancel),
            context.getString(R.string.setting_skin_note_setting), 3,
            24)
    }

    fun cancelAlarm(id: Int) { // 알람 취소
        try {
            val alarmIntent = Intent(context, RenbeMexAlarmReceiver::class.java)
            // The intent has no extras, but extras are ignored when intents are matched, so this
            // PendingIntent matches the one setSchedule built for the same id.
            pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent,
                    AppUiUtils.getImmutablePendingIntentFlag(0))
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent!!)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Turns off every reminder flag, empties every stored time and cancels the alarms with ids 291
     * through 295. Any exception stops the remaining steps without being reported.
     */
    fun initialAlarmData() {
        try {
            // 모든 알람 시간 저장값을 비우고 알람을 취소한다.
            setAlarmOnData("SP_KEY_SKIN_NOTE_RECORD", false)
            setAlarmOnData("SP_KEY_SKIN_NOTE_WATER", false)
            setAlarmOnData("SP_KEY_SKIN_NOTE_SLEEP", false)
            setAlarmOnData("SP_KEY_SKIN_NOTE_BEAUTY", false)
            setAlarmOnData("SP_KEY_SKIN_NOTE_CARE", false)
            setAlarmTimeData("SP_KEY_SKIN_NOTE_RECORD_TIME", "")
            setAlarmTimeData("SP_KEY_SKIN_NOTE_WATER_TIME", "")
            setAlarmTimeData("SP_KEY_SKIN_NOTE_SLEEP_TIME", "")
            setAlarmTimeData("SP_KEY_SKIN_NOTE_BEAUTY_TIME", "")
            setAlarmTimeData("SP_KEY_SKIN_NOTE_CARE_TIME", "")

            cancelAlarm(291)
            cancelAlarm(292)
            cancelAlarm(293)
            cancelAlarm(294)
            cancelAlarm(295)
        } catch (ignored: Exception) {
        }
    }

    fun setAlarmOnData(key: String, su: Boolean){
        PrefHelper.setBooleanPref(context, key, su)
    }

    fun setAlarmTimeData(key: String, value: String){
        PrefHelper.setStringPref(context, key, value)
    }
}
