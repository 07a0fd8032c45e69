package app.base

import android.widget.TextView
import app.analytics.TabTagging
import app.filter.listener.PopupListener
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter

/**
 * 상품목록 정렬 관련 리스너
 * @param filter : 필터 객체
 * @param subFilters : subFilter 리스트
 * @param textView : 선택된 정렬 텍스트 표시
 */
class SortFilterItemListener(val filter: ProdFilter, private val subFilters : List<ProdSubFilter>,
                             private val textView : TextView, val owner: PacificShopTabFragment) : PopupListener {

    override fun onBasicPopupListener(type: Int) {
        // nothing
    }

    /**
     * position must be a valid index into subFilters; it is also kept as selectedSortPosition.
     */
    override fun onRecyclerListener(event: Int, position: Int) {
        // 필터 설정값 초기화
        ProdFilterHelper.setResetSelectedAttr(filter)
        // 선택항목 설정
        subFilters[position].isSelected = true
        // 라벨 수정 처리
        textView.isSelected = true
        textView.text = subFilters[position].name
        // 포지션 설정
        owner.selectedSortPosition = position
        // 상품 목록 재 로드
        owner.loadProducts(0,true,true)

        // Tagging runs after the reload and only for the sortType filter; its errors are
        // swallowed.
        try{
           if("sortType" ==filter.value) {
               TabTagging.sendPacificShopTabTagging("퍼시픽샵_정렬",subFilters[position].name)
           }
        }catch (e:Exception){}


    }

}
