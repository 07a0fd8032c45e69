package androidx.fragment.app

import app.binding.TelvirixBenefitBinding
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns

/**
 * Expansion callback; [kind] selects the behaviour for [target] and [extra].
 * Kind 3: the floating buttons of [TelviRixActivity] come back 1000 ms after they are hidden.
 * Kind 6: the membership details label and arrow follow the expandable layout.
 */
class TelviRixExpansionListener(
    val kind: Int,
    val target: Any,
    val extra: Any?,
) : ExpandableLayout.OnExpansionUpdateListener {

    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        when (kind) {
            3 -> {
                val activity = target as TelviRixActivity
                val btns = extra as FloatingBtns
                if (state == ExpandableLayout.State.COLLAPSED) {
                    activity.mainHandler.removeCallbacksAndMessages(null)
                    activity.mainHandler.postDelayed({ btns.setBottomVisibleWithAnimation(true) }, 1000L)
                }
            }
            else -> {
                val binding = target as TelvirixBenefitBinding
                if (expansionFraction == 0f || state == ExpandableLayout.State.COLLAPSING) {
                    binding.tvPointViewMore.setText("내 멤버십 및 뷰티포인트 상세 보기")
                    binding.ivOpenArrow.setImageResource(R.drawable.ic_btn_list_btn_down)
                } else if (state == ExpandableLayout.State.EXPANDING) {
                    binding.tvPointViewMore.setText("내 멤버십 및 뷰티포인트 상세 펼침")
                    binding.ivOpenArrow.setImageResource(R.drawable.ic_btn_list_btn_up)
                }
            }
        }
    }
}
