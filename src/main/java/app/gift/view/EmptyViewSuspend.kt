package app.gift.view

/** Body of the coroutine launched by setEmptyView. */
fun TopGiftViewHolder.emptyViewSuspend() {
    // An empty corner hides all three corner parts.
    setCornerVisible(false, false, false)
}
