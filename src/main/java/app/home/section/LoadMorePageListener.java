/*
 * Loads more news items into NewProductNewsViewHolder's pager when the user reaches the last
 * loaded item. It queues a request whose answer MainContentCallback appends to the holder's list.
 */
package app.home.section;

import app.api.ApiCallQueue;
import app.api.call.NewProductNewsCall;
import androidx.viewpager.widget.ViewPager;

public final class LoadMorePageListener implements ViewPager.OnPageChangeListener {
    public final NewProductNewsViewHolder owner;

    public LoadMorePageListener(NewProductNewsViewHolder newProductNewsViewHolder) {
        this.owner = newProductNewsViewHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NewProductNewsViewHolder newProductNewsViewHolder = this.owner;
        int size = position % newProductNewsViewHolder.newsItems.size();
        // Load the next page when the last loaded item is selected and more remain
        if (newProductNewsViewHolder.newsItems.size() - 1 == size && newProductNewsViewHolder.totalCount > newProductNewsViewHolder.newsItems.size()) {
            // Example: with 10 loaded and a total of 25, position 19 gives 19 % 10 = 9, the last
            // index, so 10 more are requested from offset 10. The callback keeps that offset and
            // drops a reply that no longer lands at the list's end.
            int size2 = newProductNewsViewHolder.newsItems.size();
            NewProductNewsCall newProductNewsCall = new NewProductNewsCall(BaseViewHolder.mContext, size2, 10, new MainContentCallback(newProductNewsViewHolder, size2));
            ApiCallQueue.getInstance().addCall(newProductNewsCall);
            ApiCallQueue.getInstance().runNext();
        }
    }
}
