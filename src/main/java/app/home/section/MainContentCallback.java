package app.home.section;

import app.api.ApiCallback;
import app.sale.model.BrandSection;
import app.sale.model.ContentSection;

import java.util.List;

public final class MainContentCallback implements ApiCallback<ContentSection> {
    public final NewProductNewsViewHolder owner;
    private final int offset;

    public MainContentCallback(NewProductNewsViewHolder newProductNewsViewHolder, int offset) {
        this.owner = newProductNewsViewHolder;
        this.offset = offset;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onResponse(ContentSection contentSection) {
        // Appends the page to the holder's list and hands the grown list to the adapter. The page
        // listener takes its offsets from this list. Failures are ignored, so selecting the last
        // item again retries. A page asked for twice is appended once: an answer whose offset is
        // no longer the list's end is dropped.
        List<BrandSection> list = contentSection.mainContent;
        NewProductNewsViewHolder newProductNewsViewHolder = this.owner;
        if (newProductNewsViewHolder.newsItems.size() != this.offset) {
            return;
        }
        newProductNewsViewHolder.newsItems.addAll(list);
        newProductNewsViewHolder.newsAdapter.setData(newProductNewsViewHolder.newsItems);
    }
}
