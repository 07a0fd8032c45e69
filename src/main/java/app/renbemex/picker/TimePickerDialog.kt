/*
 * Bottom sheet for picking an hour and a ten-minute step, which hands the choice to onSetTime. The
 * init block inflates the sheet's binding and adds it as content. showTimePicker fills both wheels
 * from a time string and keeps the current wheel values in local variables shared by the wheel
 * listeners and the confirm button. It shows the sheet only when it is hidden. The caller's
 * position comes back unchanged with the hour and minute, so one dialog can serve several setting
 * rows.
 */
package app.renbemex.picker

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TimePickerSheetBinding
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.timepicker.WheelView
import io.ralvotro.mpm.event.IMQAOnClickListener

class TimePickerDialog(val mActivity: Activity,rootView:ViewGroup) : BottomSheetController(mActivity,rootView,false) {

    private lateinit var _binding: TimePickerSheetBinding

    val binding get() = _binding

    init{
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = TimePickerSheetBinding.inflate(inflater)

        val contentsView = binding.root
        // The content size argument is the pixel value of 66 + 20 = 86 dp for this activity.
        addContentsView2(contentsView,false,"",DisplayUtils.convertDpToPixel(mActivity,66 + 20))
    }

    fun hideTimePikcer() {
        try {
            super.dismiss()
        }catch (ignore:Exception){

        }
    }

    var onSetTime: ((Int, Int, Int) -> Unit)? = null

    fun showTimePicker(position: Int,title : String,msg:String,timeValue : String?){
        binding.tvTimerMsg.text = msg
        setTitle(title,17)

        // timeValue must be non-null and hold hour and minute separated by a colon; "07:35" gives
        // hour 7 and minute 35, and input without a colon throws.
        val sleepTimeSplit = timeValue!!.split(":")
        var hour = sleepTimeSplit[0].toInt()
        var minute = sleepTimeSplit[1].toInt()

        binding.wheelViewHour.setDataItems((0 until 24).toMutableList())
        binding.wheelViewHour.setSelectedItemPosition(hour)

        // The minute items are 0, 10, … 50, so the selected position is minute/10; for 35 that is
        // position 3, which shows 30.
        binding.wheelViewMinute.setDataItems((0 until 60 step 10).toMutableList())
        binding.wheelViewMinute.setSelectedItemPosition(minute/10)

        // The listeners below capture these values. Each call installs new listeners, so values
        // from an earlier call are not carried over.
        var h : Int = hour
        var m : Int = minute

        binding.wheelViewHour.onItemSelectedListener = object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(
                wheelView: WheelView,
                data: Any,
                position: Int
            ) {
                // The wheels hold Int items, so the cast yields the chosen hour, and likewise the
                // chosen minute below.
                h = data as Int
            }
        }
        binding.wheelViewMinute.onItemSelectedListener = object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(
                wheelView: WheelView,
                data: Any,
                position: Int
            ) {
                m = data as Int
            }
        }

        if(!isShowing()) show()

        binding.timePickerButton.setOnClickListener(IMQAOnClickListener.newInstance(
            View.OnClickListener {
                onSetTime?.invoke(position, h, m)
            }, 72))
    }
}
