/*
 * Applies a like toggle result to the recommended products on the search detail screen. A response
 * is used only when it is non-null and its result is true. Every item in the adapter's current
 * list whose onlineProdSn matches gets the new isLike value, and an AutoScrollAction for that
 * position is posted to the main thread.
 */
package app.search2

import android.os.Handler
import android.os.Looper
import app.util.AutoScrollAction
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import app.like.LikeResponse

class LikeDataResponseHandler(private val result: LikeResponse?, private val activity: SearchDetailActivity) {
    fun handle() {
        if (result != null) {
            if (result.result == true) {
                val adapter = activity.recommendProductAdapter

                if (adapter != null) {
                    val currentList = adapter.asyncListDiffer?.currentList

                    if (currentList != null) {
                        for (position in currentList.indices) {
                            val data = currentList[position]

                            // The loop does not stop at the first match. Repeated serials are each
                            // updated, and each one queues its own scroll action.
                            if (result.onlineProdSn != null && data.onlineProdSn == result.onlineProdSn.toInt()) {
                                data.isLike = result.isLike
                                Handler(Looper.getMainLooper()).post(AutoScrollAction(activity, position, 3))
                            }
                        }
                    }
                }
            }
        }
    }
}
