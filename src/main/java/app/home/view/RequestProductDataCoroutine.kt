/*
 * Reloads popular products through the view model once lastUpdateTime has passed; otherwise
 * reposts the built list on the main thread and restarts the countdown.
 */
package app.home.view

import android.os.Handler
import android.os.Looper
import app.brand.OnlineProduct

fun RecommPopularPrdViewHolder.RequestProductDataCoroutine() {
    if (lastUpdateTime < System.currentTimeMillis()) {
        valnoRenViewModel.getRecommendPopularProduct(activityContext)
        return
    }

    Handler(Looper.getMainLooper()).post {
        adapter?.setListData(buildDisplayList() as List<OnlineProduct>?)
    }
    restartCountdown()
}
