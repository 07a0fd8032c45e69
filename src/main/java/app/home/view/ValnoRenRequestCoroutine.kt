package app.home.view

class ValnoRenRequestCoroutine(private val holder: HomeRecommValnoRenViewHolder){

        fun request() {
            // Only starts the load. The result reaches the holder through valnoRenList,
            // collected by ValnoRenObserveCoroutine.
            holder.valnoRenViewModel.getValnoRenList(holder.activityContext)
        }

}
