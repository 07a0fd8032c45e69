/*
 * Asks the API queue for the liked-brand list, using the given mode and the view model's
 * callLikeBrandLimit, then starts the next queued call. A successful response, even a null one,
 * goes to setBrandLikeList along with isRefresh and mode. A failure reaches the view model, as a
 * null list, only when mode is 0.
 */
package app.history

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.LikeBrandListCall
import com.alvobex.amorepacificmall.api.response.LikeBrandList

suspend fun loadLikeBrandListCoroutine(
    ctx: Context,
    mode: Int,
    viewModel: MyHistoryViewModel,
    isRefresh: Boolean
) {
    ApiCallQueue.getInstance().addCall(
        LikeBrandListCall(
            ctx,
            mode,
            viewModel.callLikeBrandLimit,
            object : ApiCallback<LikeBrandList> {
                override fun onFailure() {
                    // For any mode other than 0, a failed call leaves the view model untouched.
                    if (mode == 0) {
                        viewModel.setBrandLikeList(ctx, isRefresh, mode, null as LikeBrandList?)
                    }
                }

                override fun onResponse(`object`: LikeBrandList?) {
                    viewModel.setBrandLikeList(ctx, isRefresh, mode, `object`)
                }
            })
    )
    // The call is only enqueued by addCall, and runNext is what starts queue processing.
    ApiCallQueue.getInstance().runNext()
}
