/*
 * Completes a next-page request made by EventSalePageListener. On failure or success it clears the
 * holder's loading flag, so a later page selection can ask again. On success it also appends the
 * page to brandList and hands the grown list back to the pager adapter.
 */
package app.dispatch;

import app.api.ApiCallback;
import app.brand.model.EventSaleList;
import app.brand.model.PlanDisplayEvent;

import java.util.List;

public final class EventSaleLoadCallback implements ApiCallback<EventSaleList> {
    public final EventSaleViewHolder owner;

    public EventSaleLoadCallback(EventSaleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        owner.loading = false;
    }

    @Override
    public void onResponse(EventSaleList eventSaleList) {
        List<PlanDisplayEvent> nList = eventSaleList.list;
        EventSaleViewHolder holder = owner;
        holder.loading = false;
        // Appends in place to the list the holder keeps. An empty page leaves the size short of
        // totalCount, so the same offset is requested again next time.
        holder.brandList.addAll(nList);
        holder.pagerAdapter.setData(holder.brandList);
    }
}
