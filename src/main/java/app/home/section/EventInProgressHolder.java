/*
 * Shows in-progress events as a two-column grid that loads more pages as the user scrolls.
 * onBindView takes the first page and its total and hands the same list object to the adapter, the
 * span lookup and the load-more listener. When the listener asks for more, getEventList fetches
 * from the current size and appends into that list. All three then see the new items without being
 * rebuilt. A button opens the finished-events screen.
 */
package app.home.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.call.EventsWithoutInMonthCall;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager;
import app.ui.decor.SpacingItemDecoration;
import app.feed.EventInProgressAdapter;
import app.model2.MenuItem2;
import app.ui.ViewInflater;
import app.event.model.EventItem;
import app.event.model.EventList;
import app.util2.DisplayUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class EventInProgressHolder extends BaseViewHolder<MenuItem2<?>> {
    public EventInProgressAdapter adapter;
    public List<EventItem> eventList;
    public RecyclerView recyclerView;
    public int totalCount = 0;

    public EventInProgressHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_event);
        // The context stored by newInstance must be an Activity here, because the cast is used to
        // read the screen width in pixels.
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        // Card width scaled from a 156dp card on a 360dp wide layout
        int itemWidth = DisplayUtils.convertDpToPixel(mContext, 156) * screenWidth / DisplayUtils.convertDpToPixel(mContext, 360);
        // Worked example at 1080px wide and 3px per dp: itemWidth = 468 * 1080 / 1080 = 468,
        // spacing = 1080 - 120 - 936 = 24px, the gap left between the two cards after 40dp of side
        // margins.
        int spacing = screenWidth - DisplayUtils.convertDpToPixel(mContext, 40) - itemWidth * 2;
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(2, spacing, DisplayUtils.convertDpToPixel(mContext, 20), false, false));
        ((LinearLayout) this.itemView.findViewById(R.id.finish_event_btn)).setOnClickListener(IMQAOnClickListener.newInstance(new HomeClickListener(0), 98));
    }

    public static EventInProgressHolder newInstance(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_event_in_progress, viewGroup, false);
        mContext = viewGroup.getContext();
        return new EventInProgressHolder(inflate);
    }

    /**
     * offset is the number of events already loaded. The response is appended rather than
     * replacing the list, and a failure is dropped, so a later scroll can ask again.
     */
    public void getEventList(int offset) {
        EventsWithoutInMonthCall eventsWithoutInMonthCall = new EventsWithoutInMonthCall(mContext, offset, new ApiCallback<EventList>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onResponse(EventList eventList) {
                // A response that arrives before onBindView has created the adapter is discarded.
                if (eventList == null || EventInProgressHolder.this.adapter == null) {
                    return;
                }
                EventInProgressHolder.this.eventList.addAll(eventList.list);
                EventInProgressHolder.this.adapter.setListData(EventInProgressHolder.this.eventList);
            }
        });
        eventsWithoutInMonthCall.run();
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2) {
        if (menuItem2.getData() != null) {
            EventList eventList = (EventList) menuItem2.getData();
            this.totalCount = eventList.totalCount;
            List<EventItem> list = eventList.list;
            this.eventList = list;
            // A zero total hides the grid and leaves any earlier adapter and scroll listener in
            // place.
            if (this.totalCount <= 0) {
                this.recyclerView.setVisibility(View.GONE);
                return;
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(mContext, 2);
            customGridLayoutManager.setSpanSizeLookup(new EventSpanSizeLookup(this, list));
            this.recyclerView.setLayoutManager(customGridLayoutManager);
            this.recyclerView.setHasFixedSize(true);
            this.adapter = new EventInProgressAdapter(mContext);
            EventLoadMoreListener eventLoadMoreListener = new EventLoadMoreListener(this, customGridLayoutManager, list);
            this.recyclerView.setAdapter(this.adapter);
            // Old scroll listeners are removed first, so rebinding the row does not stack several
            // load-more listeners that would each request the same page.
            this.recyclerView.clearOnScrollListeners();
            this.recyclerView.addOnScrollListener(eventLoadMoreListener);
            this.adapter.setListData(list);
        }
    }
}
