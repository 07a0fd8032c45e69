/*
 * Shows notice popups as a bottom sheet: an auto-scrolling pager of PopupInfo pages with a page
 * counter, a "do not open today" button and a close button. Callers store a list with
 * setNoticeData, whose result says whether anything can be shown. show then binds that list into
 * the pager adapter and opens the sheet, returning early for an empty list.
 * PopupPageChangeListener and PopupClickListener read this dialog's binding, adapter and popupId.
 * dismiss stops scrolling, drops the adapter and posts a main_popup_dismiss_dialog message.
 */
package app.main.popup

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import app.binding.MainBottomSheetNoticeBinding
import app.data.EventBus
import app.data.MessageItem
import app.event.pager.PopupPagerAdapter
import app.model2.PopupInfo
import app.util2.CommonUtil
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import io.ralvotro.mpm.event.IMQAOnClickListener

class NoticePopupDialog(private val activity: Activity, rootView: ViewGroup) : BottomSheetController(activity, rootView, false) {

    val mActivity: Activity get() = activity

    lateinit var binding: MainBottomSheetNoticeBinding
    var adapter: PopupPagerAdapter? = null
    var noticeList: List<PopupInfo?>? = null
    var popupId: String = ""

    init {
        binding = MainBottomSheetNoticeBinding.inflate(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        adapter = PopupPagerAdapter(activity)
            .apply { onItemClick = PopupTrackingLambda }

        val adapterHeight = 260
        DisplayUtils.setResolutionHeight(activity, binding.popupImageview.layoutParams, adapterHeight)

        binding.autoViewPager.apply {
            measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            clipToPadding = false
            setScrollEnable(true)
            setScrollDurationFactor(3.0)
            clearOnPageChangeListeners()
            addOnPageChangeListener(PopupPageChangeListener(this@NoticePopupDialog))
            setAdapter(this@NoticePopupDialog.adapter)
        }

        binding.activityNoticePopupStateTextView.setOnClickListener(IMQAOnClickListener.newInstance(PopupClickListener(this, 0), 129))
        binding.activityNoticePopupClose.setOnClickListener(IMQAOnClickListener.newInstance(PopupClickListener(this, 1), 135))
        binding.activityNoticePopupStateTextView.text = activity.getString(R.string.do_not_open_today)

        addContentsView(binding.root, binding.lyTop, 0)

        // 초기값 설정
        noticeList = ArrayList()
        popupId = ""
    }

    fun bindData(noticeList: List<PopupInfo?>) {
        try {
            // After dismiss has cleared adapter, a later bind gets it back from the pager, which
            // still holds the PopupPagerAdapter set in init.
            if (adapter == null) adapter = binding.autoViewPager.adapter as? PopupPagerAdapter
            adapter?.setData(noticeList.filterNotNull())

            // popupId comes from the first notice only. A null first entry gives the string
            // "null", and an empty list throws here, which the catch below swallows.
            popupId = noticeList[0]?.popupMgmtSn.toString()

            // With a single notice the counter is hidden; with 3 notices the total reads "3".
            if (noticeList.size < 2) {
                binding.viewCounter.visibility = View.GONE
            } else {
                binding.viewCounter.visibility = View.VISIBLE
                binding.tvPageTotalCnt.text = "${noticeList.size}"
            }
        } catch (_: Exception) {}
    }

    override fun dismiss() {
        try {
            super.dismiss()
            binding.autoViewPager.stopAutoScroll()
            adapter = null
            EventBus.getDefault().post(MessageItem("main_popup_dismiss_dialog"))
        } catch (_: Exception) {}
    }

    fun enableAutoScroll(enable: Boolean) {
        if (enable) {
            // Auto-scroll starts only with at least two notices, because a single page has nothing
            // to scroll to.
            if (noticeList != null && noticeList!!.size > 1) {
                binding.autoViewPager.startAutoScroll()
            }
        } else {
            binding.autoViewPager.stopAutoScroll()
        }
    }

    fun setNoticeData(noticeList: List<PopupInfo?>?): Boolean {
        try {
            this.noticeList = noticeList
            // The list is stored either way, but the result is true only for a non-null, non-empty
            // list.
            return !noticeList.isNullOrEmpty()
        } catch (_: Exception) {}
        return false
    }

    override fun show() {
        try {
            if (CommonUtil.isEmpty(noticeList)) return
            bindData(noticeList!!)
            super.show()
        } catch (_: Exception) {}
    }
}
