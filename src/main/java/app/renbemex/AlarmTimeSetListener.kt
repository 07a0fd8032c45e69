/*
 * Handles a confirmed time-picker choice: it saves the alarm's time, switches the alarm on,
 * schedules it, closes the picker and logs a confirm tag.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

class AlarmTimeSetListener(
    private val activity: RenbeMexNotiActivity,
    private val alarmType: Int
) : (Int, Int, Int) -> Unit {

    override fun invoke(alarmId: Int, hour: Int, min: Int) {
        activity.setAlarmTime(alarmId, hour, min)
        activity.setAlarmOn(activity.getAlarmOnKey(alarmId), true)
        activity.setTimePicker(null)
        // When alarmScheduler is null, the safe call skips scheduling, but the time and on-state
        // saved above remain set.
        activity.alarmScheduler?.setSchedule(alarmId, activity.getAlarmTitle(alarmId), activity.getAlarmMsg(alarmId), hour, min)
        activity.bottomSheetTimePicker.hideTimePikcer()
        activity.sendRenbeMexTagging(activity.getAlarmName(alarmType) + "_[버튼]확인")
    }
}
