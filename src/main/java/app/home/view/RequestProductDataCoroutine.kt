package app.home.view

fun RecommPopularPrdViewHolder.RequestProductDataCoroutine() {
    // A past timestamp triggers a refetch. Otherwise the cached list is shown again and the
    // countdown restarts.
    if (lastUpdateTime < System.currentTimeMillis()) {
        valnoRenViewModel.getRecommendPopularProduct(activityContext)
        return
    }

    adapter?.setListData(buildDisplayList())
    restartCountdown()
}
