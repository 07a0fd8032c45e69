package app.home.section;

import app.api.ApiCallback;
import app.sale.model.BrandSection;
import app.sale.model.ContentSection;

import java.util.List;

public final class MainContentCallback implements ApiCallback<ContentSection> {
    public final NewProductNewsViewHolder owner;

    public MainContentCallback(NewProductNewsViewHolder newProductNewsViewHolder) {
        this.owner = newProductNewsViewHolder;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onResponse(ContentSection contentSection) {
        // Appends the page to the holder's list and hands the grown list to the adapter. The page
        // listener takes its offsets from this list. Failures are ignored, so selecting the last
        // item again retries.
        List<BrandSection> list = contentSection.mainContent;
        NewProductNewsViewHolder newProductNewsViewHolder = this.owner;
        newProductNewsViewHolder.newsItems.addAll(list);
        newProductNewsViewHolder.newsAdapter.setData(newProductNewsViewHolder.newsItems);
    }
}
