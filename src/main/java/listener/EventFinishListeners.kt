package listener

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.TabTagging
import app.api.ApiCallback
import app.event.model.EventList
import app.filter.listener.EndlessScrollListener
import app.util2.CartManager
import com.alvobex.amorepacificmall.app.screen.activity.event.EventFinishActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Adds a loaded page of finished events to the list and keeps the server's total for paging.
 */
class EventDataCallback(private val activity: EventFinishActivity, private val page: Int) : ApiCallback<EventList> {
    override fun onResponse(response: EventList?) {
        activity.currentPage = page
        activity.totalCount = response?.totalCount ?: 0
        response?.list?.let { activity.eventItems.addAll(it) }
        activity.mAdapter.setListData(activity.eventItems)
    }

    override fun onFailure() {}
}

/**
 * Asks for the next page, with the loaded count as the offset, until the server's total is loaded.
 */
class EventScrollListener(manager: GridLayoutManager, private val activity: EventFinishActivity) : EndlessScrollListener(manager) {
    override fun onCurrentLastIndex(index: Int) {}

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        if (activity.totalCount > activity.eventItems.size) activity.getEventData(activity.eventItems.size)
    }
}

/**
 * Events take one column; the position past the last event (the footer) takes both.
 */
class EventSpanSizeLookup(private val activity: EventFinishActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == activity.eventItems.size) 2 else 1
}

/**
 * Index 0 finishes the screen, 1 opens search, any other the cart; the header tag is sent first.
 */
class HeaderClickListener(private val activity: EventFinishActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                TabTagging.sendHeaderTagging("Back 버튼")
                activity.finish()
            }
            1 -> {
                TabTagging.sendHeaderTagging("검색 버튼")
                NavigationUtils.moveToSearchPage(activity)
            }
            else -> {
                TabTagging.sendHeaderTagging("장바구니 버튼")
                NavigationUtils.moveToCartPage(activity)
            }
        }
    }
}

/** A changed cart count redraws the header badge. */
class CartUpdateCallback(private val activity: EventFinishActivity) : CartManager.CartCallback {
    override fun onUpdateCart() {
        activity.showHeaderCartBadge()
    }

    override fun onFailure() {}
}
