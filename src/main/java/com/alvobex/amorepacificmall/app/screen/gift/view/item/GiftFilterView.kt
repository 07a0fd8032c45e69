/*
 * Builds a gift-list filter bar whose sort and price buttons take their starting state from a
 * FilterMapBuilder. Each constructor runs initView, which inflates the layout and then calls
 * initFilter. Each wired button's click goes through IMQAOnClickListener around a
 * GiftFilterClickListener, which is given this view and an index: 0 for sort, 1 for price, 2 for
 * packaging and 3 for the tooltip.
 */
package com.alvobex.amorepacificmall.app.screen.gift.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GiftFilterBinding
import app.filter.FilterMapBuilder
import app.home.holder.GiftFilterClickListener
import app.prefs.PrefHelper
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import io.ralvotro.mpm.event.IMQAOnClickListener

class GiftFilterView : ConstraintLayout {
    /**
     * Property initializers run before any secondary constructor body, so this model already
     * exists when initFilter writes into it.
     */
    val filterModel = FilterMapBuilder()

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GiftFilterBinding

    /**
     * These three callbacks start null and nothing in this class calls them, so a host has to
     * assign them to react to clicks.
     */
    var onFilterClicked: ((Boolean, ProdFilter, TextView) -> Unit)? = null

    var onGiftPackagingClick: ((Boolean) -> Unit)? = null

    var onTooltipClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        // Inflating with attachToRoot false and then calling addView attaches the binding's root
        // exactly once as a child of this layout.
        binding = GiftFilterBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        initFilter()
    }

    fun initFilter() {
        binding.apply {

            val list = ArrayList<ProdFilter>()
            ProdFilterHelper.setAddSortTypeList(list, "Gift") // sort
            ProdFilterHelper.setAddPriceTypeList(list) // 가격대
            // This must run before the two calls below, because they read sortType and priceList
            // back from the model.
            filterModel.setFilterData(list, null) // 필터 데이터 셋팅
            ProdFilterHelper.setResetSelectedAttr_DefaultValue(btnSort, filterModel.sortType) // Sort 버튼 설정
            ProdFilterHelper.setResetSelectedAttr(btnPrice, "전체 가격", filterModel.priceList) // 가격대 버튼 설정
            // 정렬
            btnSort.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    GiftFilterClickListener(this@GiftFilterView, DEFAULT_VALUE), 71
                )
            )
            // 가격대
            btnPrice.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    GiftFilterClickListener(this@GiftFilterView, 1), 74
                )
            )

            // Gift packaging and tooltip buttons are only shown to logged-in users
            if (PrefHelper.getBooleanPref(context, "is_login", false)) {
                btnGiftPackaging.visibility = VISIBLE
                // The packaging button starts unselected each time initFilter runs.
                btnGiftPackaging.isSelected = false
                btnGiftPackaging.setOnClickListener(
                    IMQAOnClickListener.newInstance(
                        GiftFilterClickListener(this@GiftFilterView, 2), 81
                    )
                )

                btnInfo.visibility = VISIBLE
                btnInfo.setOnClickListener(
                    IMQAOnClickListener.newInstance(
                        GiftFilterClickListener(this@GiftFilterView, 3), 87
                    )
                )
            } else {
                // If the stored flag is missing, getBooleanPref falls back to false, so both
                // buttons stay hidden.
                btnGiftPackaging.visibility = GONE
                btnInfo.visibility = GONE

            }
        }
    }

    companion object {
         const val DEFAULT_VALUE = 0
    }
}
