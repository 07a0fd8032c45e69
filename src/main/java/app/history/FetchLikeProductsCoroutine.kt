/*
 * Queues a request for one page of liked products and routes the result into MyHistoryViewModel.
 * fetch adds a LikeProdListCall that carries the page, the view model's callLikeProductLimit and a
 * LikeProductsCallback, then tells the shared queue to run its next call. The callback passes
 * every response to setProdLikeList, even a null one; on failure it passes null only for page 0.
 */
package app.history

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.LikeProdListCall
import com.alvobex.amorepacificmall.api.response.LikeProdList

/**
 * 좋아요 상품 목록 API call
 *
 * 비동기 콜. Queue에 추가하고 완료되면 Callback 실행.
 */
class FetchLikeProductsCoroutine(
    private val context: Context,
    private val page: Int,
    private val viewModel: MyHistoryViewModel,
    private val isResume: Boolean,
    private val isCurrentTab: Boolean
) {
    /**
     * Queue에 콜 추가
     */
    fun fetch() {
        ApiCallQueue.getInstance().addCall(
            LikeProdListCall(
                context, page, viewModel.callLikeProductLimit,
                LikeProductsCallback(viewModel, context, isResume, isCurrentTab, page)
            )
        )
        // Runs the queue's next call, which may be this one or a call queued earlier.
        ApiCallQueue.getInstance().runNext()
    }

    /**
     * API 콜 응답 콜백
     */
    class LikeProductsCallback(
        private val viewModel: MyHistoryViewModel,
        private val context: Context,
        private val isResume: Boolean,
        private val isCurrentTab: Boolean,
        private val page: Int
    ) : ApiCallback<LikeProdList> {

        override fun onResponse(responseValue: LikeProdList?) {
            viewModel.setProdLikeList(context, isResume, isCurrentTab, page, responseValue)
        }

        /**
         * 첫 페이지 요청이 실패한 경우에만 빈 결과로 목록을 갱신한다.
         */
        override fun onFailure() {
            if (page == 0) {
                viewModel.setProdLikeList(context, isResume, isCurrentTab, page, null)
            }
        }
    }
}
