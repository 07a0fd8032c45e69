package app.home.view

import app.like.LikeResponse

// 관심 상품 좋아요 응답 처리
class LikeResponseCoroutine(
    private val result: LikeResponse?,
    private val fragment: CategoryRankPrdItemFragment
) {

    fun execute() {

        if(result != null) { // 좋아요 응답 데이터

            // Only result == true changes the row; a null response or false result leaves it
            // untouched.
            if(result.result == true) { // 성공 케이스, 선택된 뷰의 좋아요 상태 변경 처리

                fragment.productAdapter?.changeLikeStatus(result.onlineProdSn, result.isLike)

            }

        }


    }

}
