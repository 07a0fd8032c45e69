/*
 * Turns end-of-scroll signals from the event grid into next-page requests. It asks
 * EventInProgressHolder for more only while the holder's reported total exceeds the number of
 * items loaded.
 */
package app.home.section;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager;
import app.filter.listener.EndlessScrollListener;

import java.util.List;

public final class EventLoadMoreListener extends EndlessScrollListener {
    public final EventInProgressHolder holder;
    public final List items;

    public EventLoadMoreListener(EventInProgressHolder eventInProgressHolder, CustomGridLayoutManager customGridLayoutManager, List list) {
        super(customGridLayoutManager);
        this.holder = eventInProgressHolder;
        this.items = list;
    }

    @Override
    public void onCurrentLastIndex(int lastIndex) {
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        EventInProgressHolder eventInProgressHolder = this.holder;
        // items is the holder's own list, which grows with each response, so its size is the next
        // offset: a total of 30 with 20 loaded requests from 20, and at 30 nothing more is asked.
        if (eventInProgressHolder.totalCount > this.items.size()) {
            eventInProgressHolder.getEventList(this.items.size());
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
