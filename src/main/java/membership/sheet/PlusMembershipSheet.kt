/*
 * Bottom sheet that summarises the user's shopping, plus and integrated memberships from stored
 * preferences. Only the root binding is inflated at construction. Each show fills both membership
 * rows, inflates a fresh plus section and then attaches the content, so the data reflects
 * preferences at the moment of opening. Each row's click goes to MembershipClickListener with an
 * index that selects the page and the analytics label.
 */
package membership.sheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TelvirixBottomMembershipBinding
import app.binding.TelvirixBottomMembershipItemPlusBinding
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import app.util.toGone
import app.util.toVisible
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.prefs.PrefHelper
import app.util2.CommonUtil
import app.util2.DisplayUtils

@SuppressLint("SetTextI18n")
class PlusMembershipSheet(val mActivity: Activity, rootView: ViewGroup) :
    BottomSheetController(mActivity, rootView, false) {
    lateinit var mBinding: TelvirixBottomMembershipBinding
    lateinit var plusViewBinding : TelvirixBottomMembershipItemPlusBinding

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = TelvirixBottomMembershipBinding.inflate(inflater)
    }

    override fun show() {
        super.show()

        mBinding.membershipShopping.apply {
            itemTitle.setText("쇼핑 멤버십")
            val di = PrefHelper.getStringPref("AMORE_MEMBERSHIP_NAME", "A 등급")
            val grade: String
            // A stored empty name falls back to the same default as a missing key.
            grade = if (di.length == 0) {
                "A 등급"
            } else {
                di
            }
            // The same grade string sets both the mark image here and the levels text below.
            CommonUtil.getMemberLevel(itemMark, grade)
            val dateText: String? = PrefHelper.getStringPref("AMORE_MEMBERSHIP_UNTIL_DATE")
            itemDate.setText("${dateText} 까지")
            itemGrade.setText(grade)
            tvLevels.toVisible()
            tvLevels.setText(CommonUtil.getMemberLevel(grade))
        }

        mBinding.membershipShopping.lyMembership.setOnClickListener(IMQAOnClickListener.newInstance(MembershipClickListener(owner = this, 1), 95))

        // Inflated on every show, before the join state is read; bindPlusSection reads this
        // lateinit field, so it must not run before show.
        plusViewBinding = TelvirixBottomMembershipItemPlusBinding.inflate(
            mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        // NOT_SIGN shows the join guide, SIGN_UP shows the signed row with its end date, and NONE
        // clears the container; any other value leaves the container as it is.
        when (PrefHelper.getStringPref(mActivity, "PLUS_MEMBERSHIP_IS_JOIN", "NONE")){
            "NOT_SIGN" -> {
                bindPlusSection(false)
            }
            "SIGN_UP" -> {
                bindPlusSection(true)
            }
            "NONE" -> {
                mBinding.addTelvirix.removeAllViews()
            }
        }

        mBinding.membershipBeautyPoint.apply {
            val gradeName = PrefHelper.getStringPref("BEAUTY_POINT_MEMBERSHIP_NAME", "FAMILY")
            // As above, an empty stored grade is treated like a missing one and becomes FAMILY.
            val grade = if (gradeName.isEmpty()) { "FAMILY" } else { gradeName }
            val dateText  = PrefHelper.getStringPref("BEAUTY_POINT_UNTIL_DATE")

            itemTitle.setText("예시 통합 멤버십")
            CommonUtil.getBeautyPointLevel(itemMark, grade)
            // Without a stored date, the date text is left unchanged rather than showing a bare
            // suffix.
            if (!TextUtils.isEmpty(dateText)) {
                itemDate.setText("${dateText} 까지")
            }

            itemGrade.setText(grade)
            tvLevels.toGone()
        }

        mBinding.membershipBeautyPoint.lyMembership.setOnClickListener(IMQAOnClickListener.newInstance(MembershipClickListener(owner = this, 0), 176))

        addContentsView2(mBinding.root, true, "${PrefHelper.getUserNamePref(mActivity, "예시")}님의 멤버십", DisplayUtils.convertDpToPixel(mActivity, 66))
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Shows the plus container, puts plusViewBinding.root into it and toggles the guide and signed
     * layouts so that exactly one is visible. Both listeners are set on each call: index 2 for the
     * guide and 3 for the signed row.
     */
    fun bindPlusSection(isCustomer : Boolean) {
        mBinding.addTelvirix.toVisible()
        // Clearing first keeps a single child and avoids adding a view that already has this
        // container as its parent.
        mBinding.addTelvirix.removeAllViews()
        mBinding.addTelvirix.addView(plusViewBinding.root)

        if (isCustomer) {
            plusViewBinding.plusGuide.guideLayout.visibility = View.GONE
            plusViewBinding.plus.signedLayout.visibility = View.VISIBLE
            plusViewBinding.plus.itemDate.text = "${PrefHelper.getStringPref(mActivity, "PLUS_MEMBERSHIP_END_DATE")} 까지"
        } else {
            plusViewBinding.plusGuide.guideLayout.visibility = View.VISIBLE
            plusViewBinding.plus.signedLayout.visibility = View.GONE
        }

        plusViewBinding.plusGuide.guideLayout.setOnClickListener(IMQAOnClickListener.newInstance(MembershipClickListener(owner = this, 2), 142))
        plusViewBinding.plus.signedLayout.setOnClickListener(IMQAOnClickListener.newInstance(MembershipClickListener(owner = this, 3), 147))

    }

}
