/*
 * update lowers the view model's brand total and shown counts by one, never below zero. It then
 * removes the entry at position, or clears the whole list, posts the list to _likeBrandList and
 * hides the cancel view. It does nothing when isRemove is true.
 */
package app.history

import android.content.Context

/**
 * 브랜드 좋아요 해제
 *
 * 좋아요 취소 > 받은 position을 사용해서 ViewModel의 브랜드 List에서 삭제하고
 * 개수를 갱신한 뒤 해제 처리를 알린다.
 */
class UpdateBrandLikeCancelCoroutine(
    private val position: Int,
    private val context: Context?,
    private val viewModel: MyHistoryViewModel,
    private val isRemove: Boolean
) {

    fun update() {
        if (isRemove) return

        var totalCnt = (viewModel.brandTotalCount.value?.minus(1) ?: 0)
        if (totalCnt < 0) totalCnt = 0

        var showCnt = (viewModel.brandShowCount.value?.minus(1) ?: 0)
        if (showCnt < 0) showCnt = 0

        // When the last shown brand is cancelled, for example when a shown count of 1 drops to 0,
        // the list is cleared instead of removing an index.
        if (showCnt == 0) {
            //빈화면 처리 설정
            viewModel.brandTotalCount.value = 0
            viewModel.brandShowCount.value = 0
            viewModel.brandList.clear()
            viewModel._likeBrandList.postValue(viewModel.brandList)
        } else {
            viewModel.brandTotalCount.value = totalCnt
            viewModel.brandShowCount.value = showCnt
            viewModel.brandList.removeAt(position)
            viewModel._likeBrandList.postValue(viewModel.brandList)
        }
        viewModel.hideLikeCancel()
    }
}
