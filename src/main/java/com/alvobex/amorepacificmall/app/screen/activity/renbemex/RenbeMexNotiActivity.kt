/*
 * Settings screen for five daily reminder notifications, each with an on/off switch and a time.
 * Switch and time-picker callbacks, wired in initData, read and write boolean and "HH:mm" string
 * preferences through PrefHelper and RenbeMexAlarmScheduler. They then schedule or cancel the
 * matching alarm by its numeric id, 291 to 295. updateView redraws every row from those
 * preferences and the system push state; it runs on each onResume, after returning from another
 * screen, and after a time is picked. The view model supplies a score shown on the record row,
 * fetched on first resume, and reports whether the score request triggered by enabling the record
 * switch succeeded.
 */
package com.alvobex.amorepacificmall.app.screen.activity.renbemex

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.analytics.EventTracker
import app.analytics.ScreenTracker
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTimeView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingRenbeMexBinding
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.text.DecimalFormat
import app.renbemex.picker.TimePickerDialog
import app.prefs.PrefHelper
import app.util2.PushSettingUtils
import app.util2.PushTokenSync
import app.renbemex.RenbeMexAlarmScheduler
import app.renbemex.RenbeMexViewModel

@AndroidEntryPoint
class RenbeMexNotiActivity : Hilt_RenbeMexNotiActivity() {

    /**
     * Scoped to this activity through viewModels(); its two LiveData values are observed in
     * initObserveViewModel.
     */
    private val viewModel: RenbeMexViewModel by viewModels()

    private lateinit var binding: SettingRenbeMexBinding
    /**
     * Built in initData; clickTimePicker and onBackPressed use it, so both depend on initData
     * having run first.
     */
    lateinit var bottomSheetTimePicker: TimePickerDialog
    var alarmScheduler: RenbeMexAlarmScheduler? = null
    /**
     * True until the first onResume sends the score request; a null score response sets it back to
     * true so the next resume asks again.
     */
    private var firstResume = true
    /**
     * Gates the score-set request in clickSubPushSetting: cleared when the request is sent and set
     * back to true only on a failed result, so after one success, turning the record switch on
     * again sends nothing.
     */
    private var progressRequested = true

    override fun initContentView() {
        GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        binding = SettingRenbeMexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar is drawn over the content in full-screen mode, so this spacer is sized to
        // its height.
        binding.vTopPadding.layoutParams.height = GlobalApplication.statusBarHeight(this)
    }

    override fun initData() {
        super.initData()

        ScreenTracker.sendScreenView("\uc2a4\ud0a8\ub178\ud2b8_\uc54c\ub9bc\uc124\uc815", "RENBEMEX")
        // Created before the time picker and the row callbacks, which all call into it.
        alarmScheduler = RenbeMexAlarmScheduler(mContext)
        bottomSheetTimePicker = TimePickerDialog(mActivity, binding.bs)

        binding.svRenbeMexPush.onSwitchClick = { isChecked -> clickMainPushSetting(isChecked) }
        binding.svRenbeMexRecord.run {
            // Each row ties together its on key, alarm id and time key, and these must match the
            // companion tables; for example, the water row uses key WATER, id 292 and WATER_TIME.
            onSwitchClick = { isChecked -> clickSubPushSetting("SP_KEY_SKIN_NOTE_RECORD", this, isChecked) }
            onItemClick = { title -> clickTimePicker(291, "SP_KEY_SKIN_NOTE_RECORD_TIME", title) }
        }
        binding.svRenbeMexWater.run {
            onSwitchClick = { isChecked -> clickSubPushSetting("SP_KEY_SKIN_NOTE_WATER", this, isChecked) }
            onItemClick = { title -> clickTimePicker(292, "SP_KEY_SKIN_NOTE_WATER_TIME", title) }
        }
        binding.svRenbeMexSleep.run {
            onSwitchClick = { isChecked -> clickSubPushSetting("SP_KEY_SKIN_NOTE_SLEEP", this, isChecked) }
            onItemClick = { title -> clickTimePicker(293, "SP_KEY_SKIN_NOTE_SLEEP_TIME", title) }
        }
        binding.svRenbeMexBeauty.run {
            onSwitchClick = { isChecked -> clickSubPushSetting("SP_KEY_SKIN_NOTE_BEAUTY", this, isChecked) }
            onItemClick = { title -> clickTimePicker(294, "SP_KEY_SKIN_NOTE_BEAUTY_TIME", title) }
        }
        binding.svRenbeMexCare.run {
            onSwitchClick = { isChecked -> clickSubPushSetting("SP_KEY_SKIN_NOTE_CARE", this, isChecked) }
            onItemClick = { title -> clickTimePicker(295, "SP_KEY_SKIN_NOTE_CARE_TIME", title) }
        }
    }

    override fun initObserveViewModel() {
        super.initObserveViewModel()
        // Failures while subscribing are only recorded to Crashlytics, so the screen still opens
        // without the observers.
        try {
            viewModel.getRenbeMexScore().observe(this) { score ->
                responseGetRenbeMexDiaScore(score)
            }
            viewModel.getRenbeMexSetResult().observe(this) {
                responseSetRenbeMexDiaScore(it!!)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null score re-arms firstResume so the fetch is retried on the next resume.
     */
    private fun responseGetRenbeMexDiaScore(score: String?) {
        if (score == null) firstResume = true
        binding.svRenbeMexRecord.setScore(score)
    }

    /**
     * On success, further score requests stop; on failure, a snackbar is shown and a later
     * switch-on may retry. The dialog opened in clickSubPushSetting is dismissed in both cases.
     */
    private fun responseSetRenbeMexDiaScore(isSuccess: Boolean) {
        progressRequested = !isSuccess
        if (!isSuccess) {
            val message = getString(R.string.setting_skin_note_record_fail)
            TBSnackbar.make(findViewById(android.R.id.content), message, TBSnackbar.LENGTH_SHORT, 2, 4).show()
        }
        dismissProgressDialog()
    }

    /**
     * Turning on opens the push settings screen with requestCodePush, whose result reaches
     * onActivityResult and then updateView, which syncs the push token. Turning off asks the
     * scheduler to confirm instead.
     */
    fun clickMainPushSetting(isChecked: Boolean) {
        if (isChecked) {
            PushSettingUtils.gotoRenbeMexPushSetting(this, requestCodePush)
        } else {
            alarmScheduler?.confirmPushSetting()
        }
    }

    fun clickSubPushSetting(key: String, view: SettingSwitchTimeView, isChecked: Boolean) {
        // With notifications off system-wide and the switch reporting off, the dialog is shown and
        // the row and preference are left unchanged.
        if (!PushTokenSync.areNotificationsEnabled() && !isChecked) {
            alarmScheduler?.confirmPushSetting()
            return
        }
        val isOn = try {
            // The new state is the inverse of the stored preference, not isChecked, so the row
            // follows what was saved.
            val newValue = !PrefHelper.getBooleanPref(mContext, key, false)
            try {
                val wasOn = PrefHelper.getBooleanPref(mContext, key, false)
                val id = alarmId(key)
                // With push disabled, the alarm is cancelled. If it was off, it is scheduled at
                // its stored time; if it was on, it is cancelled. Example: WATER stored false and
                // push enabled gives scheduleAlarm(292) at the saved time, or 21:00 if none, and
                // the preference then becomes true.
                if (!alarmScheduler?.checkPushSetting()!!) {
                    alarmScheduler?.cancelAlarm(id)
                } else if (!wasOn) {
                    scheduleAlarm(id)
                } else {
                    alarmScheduler?.cancelAlarm(id)
                }
            } catch (e: Exception) {
            }
            // Scheduling errors are caught above, so the new state is still written here.
            alarmScheduler?.setAlarmOnData(key, newValue)
            newValue
        } catch (e: Exception) {
            // If reading or writing the preference throws, the row is shown as off.
            false
        }
        view.setSwitchButton(isOn)
        // Applies only to the record row, only when it turns on, and only while progressRequested
        // allows it.
        if (key == "SP_KEY_SKIN_NOTE_RECORD" && isOn && progressRequested) {
            progressRequested = false
            showProgressDialog()
            viewModel.requestSetRenbeMexScore(this)
        }
    }

    fun clickTimePicker(alarmId: Int, key: String, title: String) {
        // The message is looked up for the dialog now; onSetTime is replaced on every open, so the
        // most recently opened row owns the callback.
        val message = getAlarmMsg(alarmId)
        val time = getAlarmTime(key)
        bottomSheetTimePicker.onSetTime = { _, hour, minute ->
            setAlarmTime(alarmId, hour, minute)
            sendRenbeMexTagging(getAlarmName(alarmId))
            if (setAlarmOn(getAlarmOnKey(alarmId), true)) {
                alarmScheduler?.setSchedule(alarmId, getAlarmTitle(alarmId), getAlarmMsg(alarmId), hour, minute)
            }
            updateView(null)
        }
        bottomSheetTimePicker.showTimePicker(alarmId, title, message, time)
    }

    /**
     * Used only as the suffix of the click event label; an unknown id gives an empty name.
     */
    fun getAlarmName(alarmId: Int) = when (alarmId) {
        291 -> "\uc2a4\ud0a8\ub178\ud2b8\uae30\ub85d\uc54c\ub9bc"
        292 -> "\ubb3c\ub9c8\uc2dc\uae30\uc54c\ub9bc"
        293 -> "\uc218\uba74\uc54c\ub9bc"
        294 -> "\uc774\ub108\ubdf0\ud2f0\uc12d\ucde8\uc54c\ub9bc"
        295 -> "\uc140\ud504\ucf00\uc5b4\uc54c\ub9bc"
        else -> ""
    }

    /**
     * Inverse of alarmId for the on keys; unknown ids map to an empty key.
     */
    fun getAlarmOnKey(alarmId: Int) = when (alarmId) {
        291 -> "SP_KEY_SKIN_NOTE_RECORD"
        292 -> "SP_KEY_SKIN_NOTE_WATER"
        293 -> "SP_KEY_SKIN_NOTE_SLEEP"
        294 -> "SP_KEY_SKIN_NOTE_BEAUTY"
        295 -> "SP_KEY_SKIN_NOTE_CARE"
        else -> ""
    }

    fun sendRenbeMexTagging(name: String) {
        EventTracker.sendApClick("\uc2a4\ud0a8\ub178\ud2b8", "\uc2a4\ud0a8\ub178\ud2b8", "\uc2a4\ud0a8\ub178\ud2b8_" + name)
    }

    /**
     * Returns isOn when the write succeeds, or when the scheduler is null and the write is
     * skipped, and false when it throws.
     */
    fun setAlarmOn(key: String, isOn: Boolean): Boolean = try {
        alarmScheduler?.setAlarmOnData(key, isOn)
        isOn
    } catch (e: Exception) {
        false
    }

    fun setAlarmTime(alarmId: Int, hour: Int, minute: Int) {
        try {
            val key = timeKey(alarmId)
            // Stored zero-padded, so hour 7 and minute 5 are saved as "07:05".
            val time = getFormatTime(hour, minute, key)
            alarmScheduler?.setAlarmTimeData(key, time)
        } catch (e: Exception) {
        }
    }

    /**
     * Always returns "HH:mm": an empty or unparsable value falls back to that key's default. A
     * stored "7:5" comes back as "07:05", and an empty SLEEP_TIME gives "23:00".
     */
    fun getAlarmTime(key: String): String = try {
        PrefHelper.getStringPref(mContext, key).let {
            if (TextUtils.isEmpty(it)) {
                getTime(key)
            } else {
                val split = it.split(":").map { part -> part.toInt() }
                getFormatTime(split[0], split[1], key)
            }
        }
    } catch (e: Exception) {
        getTime(key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returned result refreshes the rows; only requestCodePush also triggers the token
        // sync.
        updateView(requestCode)
    }

    override fun onBackPressed() {
        try {
            // Back first closes an open time picker; only a second press leaves the screen.
            if (bottomSheetTimePicker.isShowing()) {
                bottomSheetTimePicker.dismiss()
                return
            }
        } catch (e: Exception) {
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override brackets its super call with start and end render markers, so
        // the measurement covers the framework's work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        // Redrawn on every resume to pick up push changes made in system settings.
        updateView(null)
        if (firstResume) {
            firstResume = false
            viewModel.requestGetRenbeMexDiaScore(this)
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    fun scheduleAlarm(alarmId: Int) {
        val time = getAlarmTime(timeKey(alarmId))
        // Relies on getAlarmTime returning "HH:mm", so the split always yields hour and minute.
        val split = time.split(":").map { it.toInt() }
        alarmScheduler?.setSchedule(
            alarmId, getAlarmTitle(alarmId), getAlarmMsg(alarmId), split[0], split[1]
        )
    }

    fun updateView(requestCode: Int?) {
        // Read once per redraw; each row then shows on only when push is enabled and its own
        // preference is true.
        val isEnablePush = alarmScheduler?.checkPushSetting()

        binding.titleLayout.run {
            tvHeaderTitle.setText(getText(R.string.setting_skin_note))
            backButtonImageView.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener { finish() }, 167))
        }

        binding.svRenbeMexPush.setSwitchButton(isEnablePush)
        binding.svRenbeMexRecord.run {
            setSwitchButton(isEnablePush!! && try {
                PrefHelper.getBooleanPref(mContext, "SP_KEY_SKIN_NOTE_RECORD", false)
            } catch (e: Exception) {
                false
            })
            setItemDesc(true, getAlarmTime("SP_KEY_SKIN_NOTE_RECORD_TIME"))
        }
        binding.svRenbeMexWater.run {
            setSwitchButton(isEnablePush!! && try {
                PrefHelper.getBooleanPref(mContext, "SP_KEY_SKIN_NOTE_WATER", false)
            } catch (e: Exception) {
                false
            })
            setItemDesc(true, getAlarmTime("SP_KEY_SKIN_NOTE_WATER_TIME"))
        }
        binding.svRenbeMexSleep.run {
            setSwitchButton(isEnablePush!! && try {
                PrefHelper.getBooleanPref(mContext, "SP_KEY_SKIN_NOTE_SLEEP", false)
            } catch (e: Exception) {
                false
            })
            setItemDesc(true, getAlarmTime("SP_KEY_SKIN_NOTE_SLEEP_TIME"))
        }
        binding.svRenbeMexBeauty.run {
            setSwitchButton(isEnablePush!! && try {
                PrefHelper.getBooleanPref(mContext, "SP_KEY_SKIN_NOTE_BEAUTY", false)
            } catch (e: Exception) {
                false
            })
            setItemDesc(true, getAlarmTime("SP_KEY_SKIN_NOTE_BEAUTY_TIME"))
        }
        binding.svRenbeMexCare.run {
            setSwitchButton(isEnablePush!! && try {
                PrefHelper.getBooleanPref(mContext, "SP_KEY_SKIN_NOTE_CARE", false)
            } catch (e: Exception) {
                false
            })
            setItemDesc(true, getAlarmTime("SP_KEY_SKIN_NOTE_CARE_TIME"))
        }

        // Resumes and time picks pass null, so they skip the sync.
        if (requestCode == requestCodePush) {
            PushTokenSync.updateSync()
        }
    }

    companion object {
        const val requestCodePush: Int = 2

        // 알림 ID: 291 기록, 292 물, 293 수면, 294 이너뷰티, 295 셀프케어
        private fun timeKey(id: Int) = when (id) {
            291 -> "SP_KEY_SKIN_NOTE_RECORD_TIME"
            292 -> "SP_KEY_SKIN_NOTE_WATER_TIME"
            293 -> "SP_KEY_SKIN_NOTE_SLEEP_TIME"
            294 -> "SP_KEY_SKIN_NOTE_BEAUTY_TIME"
            295 -> "SP_KEY_SKIN_NOTE_CARE_TIME"
            else -> ""
        }

        /**
         * On keys and time keys map to the same id, which lets getTime work from either; an
         * unknown key gives 0.
         */
        private fun alarmId(key: String) = when (key) {
            "SP_KEY_SKIN_NOTE_RECORD" -> 291
            "SP_KEY_SKIN_NOTE_WATER" -> 292
            "SP_KEY_SKIN_NOTE_SLEEP" -> 293
            "SP_KEY_SKIN_NOTE_BEAUTY" -> 294
            "SP_KEY_SKIN_NOTE_CARE" -> 295
            "SP_KEY_SKIN_NOTE_RECORD_TIME" -> 291
            "SP_KEY_SKIN_NOTE_WATER_TIME" -> 292
            "SP_KEY_SKIN_NOTE_SLEEP_TIME" -> 293
            "SP_KEY_SKIN_NOTE_BEAUTY_TIME" -> 294
            "SP_KEY_SKIN_NOTE_CARE_TIME" -> 295
            else -> 0
        }

        // 저장된 시간이 없을 때의 기본 알림 시간
        private fun getTime(key: String) = when (alarmId(key)) {
            // Matched through alarmId, so SLEEP and SLEEP_TIME both give 23:00, while any key not
            // listed, unknown ones included, gets 21:00.
            293 -> "23:00"
            294 -> "09:00"
            else -> "21:00"
        }

        /**
         * Notification title, and below it the body, passed to setSchedule for each id; an unknown
         * id gives empty text.
         */
        private fun getAlarmTitle(alarmId: Int) = when (alarmId) {
            291 -> "\uc624\ub298 \ud53c\ubd80\ub294 \uc5b4\ub5a4\uac00\uc694?"
            292 -> "\ubb3c \ub9c8\uc2e4 \uc2dc\uac04\uc774\uc5d0\uc694\ud83d\udca7"
            293 -> "\ud83c\udf6f\uafc0\ud53c\ubd80\ub97c \uc704\ud574 \uc7a0\ub4e4 \uc2dc\uac04"
            294 -> "\uc774\ub108\ubdf0\ud2f0 \ucc59\uae30\uc168\ub098\uc694?\ud83d\udc8a"
            295 -> "\uc624\ub298\uc740 \uc140\ud504 \ucf00\uc5b4\ud558\ub294 \ub0a0\u2728"
            else -> ""
        }

        private fun getAlarmMsg(alarmId: Int) = when (alarmId) {
            291 -> "\ud53c\ubd80 \uc0c1\ud0dc\ub97c \uae30\ub85d\ud558\uace0 \uc624\ub298\uc758 \uad00\ub9ac TIP\uc744 \ubc1b\uc544\ubcf4\uc138\uc694."
            292 -> "\ucd09\ucd09\ud55c \ud53c\ubd80\ub97c \uc704\ud574 \ud558\ub8e8 \uad8c\uc7a5\ub7c9\uc744 \ucc44\uc6cc\ubcf4\uc138\uc694."
            293 -> "\ud558\ub8e8\ub97c \ub9c8\ubb34\ub9ac \ud558\uae30 \uc804, \uc624\ub298\uc758 \ud53c\ubd80\ub97c \uae30\ub85d\ud574\ubcf4\uc138\uc694."
            294 -> "\uafb8\uc900\ud788 \uc774\ub108\ubdf0\ud2f0\ub97c \uc12d\ucde8\ud558\uace0 \uae30\ub85d\ud574\ubcf4\uc138\uc694."
            295 -> "\ub9c8\uc2a4\ud06c\ud329, \ud544\ub9c1 \ubb50\ub4e0 \uc88b\uc544\uc694~\uafb8\uc900\ud788 \uad00\ub9ac\ud558\uace0 \uae30\ub85d\ud574 \ubd10\uc694."
            else -> ""
        }

        /**
         * DecimalFormat("00") pads each part to two digits, so 9 and 30 give "09:30". A null hour
         * or minute becomes 0; if formatting a part fails, "21" or "00" is used; any other failure
         * returns the key's default time.
         */
        private fun getFormatTime(hour: Int?, minute: Int?, key: String) = try {
            val hh = try {
                DecimalFormat("00").format(hour ?: 0)
            } catch (e: Exception) {
                "21"
            }
            val mm = try {
                DecimalFormat("00").format(minute ?: 0)
            } catch (e: Exception) {
                "00"
            }
            "$hh:$mm"
        } catch (e: Exception) {
            getTime(key)
        }
    }
}
