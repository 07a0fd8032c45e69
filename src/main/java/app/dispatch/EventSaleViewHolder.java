/*
 * Shows a brand event pager. The first events come from the bound EventSaleList, and later pages
 * are fetched by EventSalePageListener. The holder carries the shared paging state: the listener
 * reads brandList, totalCount and loading, and EventSaleLoadCallback writes them and pushes the
 * grown list into pagerAdapter. Create it through newInstance, which stores the parent's context
 * in the static mContext before the constructor reads it.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

import app.brand.model.EventSaleList;
import app.brand.model.PlanDisplayEvent;
import app.event.pager.EventBannerPagerAdapter;
import app.home.section.BaseViewHolder;
import app.model2.MenuItem2;
import app.util2.DisplayUtils;

import app.ui.ViewInflater;

import java.util.List;

// View holder for the brand event sale pager, loading more events as the user pages through.
public final class EventSaleViewHolder extends BaseViewHolder<MenuItem2<?>> {
    public AutoScrollViewPager viewPager;
    public List<PlanDisplayEvent> brandList;
    public EventBannerPagerAdapter pagerAdapter;
    public int totalCount = 0;
    /** True while a next-page request is out, so the same page is not queued twice. */
    public boolean loading;

    public static EventSaleViewHolder newInstance(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.layout_brand_event_sale, parent, false);
        mContext = parent.getContext();
        return new EventSaleViewHolder(view);
    }

    public EventSaleViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        viewPager = itemView.findViewById(R.id.autoViewPager);
        viewPager.measure(-1, -2);
        pagerAdapter = new EventBannerPagerAdapter(mContext);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.getItemPosition(-2);
        viewPager.setScrollDurationFactor(3.0d);
        // Removes listeners already on the pager, so the load-more listener added at the end is
        // the only one registered here.
        viewPager.clearOnPageChangeListeners();

        // 20 dp side padding with clipToPadding off lets the neighbouring pages show at the edges,
        // with 5 dp between pages.
        int number = DisplayUtils.convertDpToPixel(mContext, 20);
        viewPager.setClipToPadding(false);
        viewPager.setScrollEnable(false);
        viewPager.setPadding(number, 0, number, 0);
        viewPager.setPageMargin(DisplayUtils.convertDpToPixel(mContext, 5));

        viewPager.addOnPageChangeListener(new EventSalePageListener(this));
    }

    // Binds the brand events and their total count to the pager.
    @Override
    public void onBindView(Context context, MenuItem2<?> data) {

        // A null item leaves the previous events shown. Otherwise the item's data must be an
        // EventSaleList.
        if(data == null)
        {
            return;
        }
        EventSaleList brandScroll = (EventSaleList)data.getData();
        totalCount = brandScroll.totalCount;
        // The bound list itself is kept, so later pages are appended into it.
        brandList = brandScroll.list;
        // Reset so the newly bound events can request their own next page.
        loading = false;
        pagerAdapter.setData(brandList);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> data, boolean b,int mode){

    }
}
