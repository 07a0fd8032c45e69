/*
 * Binds a content section to a paged news carousel and a scrolling headline. The constructor sets
 * up the pager once. Each bind hands the section's main content to the adapter, returns to the
 * first page, keeps the section's total count and rebuilds the headline text. Page changes go to a
 * LoadMorePageListener that is given this holder.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import com.alvobex.amorepacificmall.app.screen.view.scroll.MarqueeView;

import app.newtab.ListItem;
import app.event.pager.NewProductNewsPagerAdapter;
import app.sale.model.BrandSection;
import app.sale.model.ContentSection;
import app.util2.AppLog;
import app.util2.DisplayUtils;
import app.ui.ViewInflater;

import java.util.List;

/**
 * 신상/뉴스 뷰홀더
 *
 */
public final class NewProductNewsViewHolder
        extends BaseViewHolder<ListItem<?>> {

    public int totalCount = 0;

    public List<BrandSection> newsItems;

    public MarqueeView headlineView;
    public AutoScrollViewPager pagerView;

    public ContentSection newsData;
    public NewProductNewsPagerAdapter newsAdapter;


    /**
     * 생성자
     */
    public NewProductNewsViewHolder(View view) {
        super(view);

        headlineView = view.findViewById(R.id.tv_headline);
        headlineView.setTextParseColor("#457cdb");
        headlineView.setTextSize(12.0f);

        pagerView = (AutoScrollViewPager) view.findViewById(R.id.autoViewPager);
        pagerView.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        newsAdapter = new NewProductNewsPagerAdapter(mContext);
        pagerView.setAdapter(newsAdapter);

        newsAdapter.getItemPosition(-2);
        pagerView.setScrollDurationFactor(3.0);
        // Clearing the listeners first leaves the LoadMorePageListener added below as the only
        // one.
        pagerView.clearOnPageChangeListeners();
        pagerView.setScrollEnable(false);
        pagerView.setClipToPadding(false);

        // A 20dp side padding with clipping off lets the neighbouring pages show at both edges,
        // with a 5dp gap between pages.
        int padding = DisplayUtils.convertDpToPixel(mContext, 20);
        pagerView.setPadding(padding, 0, padding, 0);
        pagerView.setPageMargin(DisplayUtils.convertDpToPixel(mContext, 5));

        pagerView.addOnPageChangeListener(new LoadMorePageListener(this));
    }

    /**
     * 뷰홀더 생성자
     */
    public static NewProductNewsViewHolder newInstance(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.layout_new_product_news, parent, false);
        // The shared context is set before the constructor runs, because the constructor uses it
        // for the adapter and the dp conversions.
        mContext = parent.getContext();
        return new NewProductNewsViewHolder(view);
    }

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, ListItem<?> data) {
        try {
            // A null item leaves the previous binding in place. An item that is not a
            // ContentSection fails the cast and is logged by the catch below.
            if(data != null) {
                newsData = (ContentSection) data.getData();
                newsItems = newsData.mainContent;

                newsAdapter.setData(newsItems);
                pagerView.setCurrentItem(0);
                totalCount = newsData.totalCount;

                /* 헤드라인 정보 */
                StringBuilder contentBuilder = new StringBuilder(newsData.headLine);
                contentBuilder.append(mContext.getString(R.string.new_product_news_msg));
                // Each pass appends the builder to itself and doubles it, so five passes leave 32
                // copies of the headline and message for the marquee.
                for(int i = 0; i < 5; i++) {
                    contentBuilder.append(contentBuilder);
                }
                headlineView.setContent(contentBuilder.toString());
            }
        } catch(Exception e) {
            AppLog.error(e);
        }
    }

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, ListItem<?> data, boolean isTag, int position) {
        // This overload only logs; content is bound by the two-argument version.
        AppLog.error("onBindView");
    }

}
