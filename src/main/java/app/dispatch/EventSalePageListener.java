/*
 * Only onPageSelected acts. It maps the page to an event index, and on the last loaded event it
 * queues a BrandEventsCall for ten more events, using the current size as offset, then runs the
 * queue.
 */
package app.dispatch;

import app.api.ApiCallQueue;
import app.api.call.BrandEventsCall;
import app.home.section.BaseViewHolder;

import androidx.viewpager.widget.ViewPager;

// Loads the next page of brand events when the last loaded event is selected and more remain.
public final class EventSalePageListener implements ViewPager.OnPageChangeListener {
    public final EventSaleViewHolder owner;

    public EventSalePageListener(EventSaleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float v, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        final EventSaleViewHolder holder = owner;
        // The size is the divisor, so brandList must be non-empty here. Example: with 10 events,
        // page 19 gives 9, the last index.
        int mockDataSize = (position % holder.brandList.size());
        if (holder.brandList.size() - 1 == mockDataSize) {
            // Example: totalCount 25 with 10 loaded requests offset 10, count 10. The loading flag
            // blocks a second request until the callback clears it.
            if (holder.totalCount > holder.brandList.size() && !holder.loading) {
                int off = holder.brandList.size();
                int n = 10;
                holder.loading = true;
                ApiCallQueue.getInstance().addCall(new BrandEventsCall(BaseViewHolder.mContext, off, n, new EventSaleLoadCallback(holder)));
                ApiCallQueue.getInstance().runNext();
            }
        }
    }
}
