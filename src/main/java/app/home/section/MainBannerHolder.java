/*
 * Shows new-product sections as a centred, auto-scrolling banner pager, with a title and subtitle
 * above it. The constructor fixes the pager's look and starts auto scroll. onBindView installs the
 * list, sets the first titles and moves the pager to a start position taken from itemCount.
 * BannerPageListener then maps each selected page back to an index using itemCount and calls
 * updateTitles, so items and itemCount must stay in step.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import app.newtab.ListItem;
import app.event.pager.NewProductPagerAdapter;
import app.home.pagetransform.AlphaPageTransformer;
import app.section.ProductSection;
import app.ui.ViewInflater;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;

import java.util.List;

public final class MainBannerHolder extends BaseViewHolder<ListItem<?>> {
    public List<ProductSection> items;
    /**
     * The size of items after a bind. BannerPageListener divides by it, and it becomes nonzero
     * only once a non-empty list is bound.
     */
    public int itemCount = 0;
    public TextView tv_top_title;
    public TextView tv_top_sub_title;
    public AutoScrollViewPager vp_new;
    public AlphaPageTransformer transformer;
    public NewProductPagerAdapter adapter;

    public MainBannerHolder(View view) {
        super(view);
        this.view = view;
        this.tv_top_title = (TextView) view.findViewById(R.id.tv_top_title);
        this.tv_top_sub_title = (TextView) view.findViewById(R.id.tv_top_sub_title);
        this.vp_new = (AutoScrollViewPager) view.findViewById(R.id.autoViewPager);
        this.vp_new.measure(-1, -2);
        this.vp_new.setClipToPadding(false);
        this.transformer = new AlphaPageTransformer();
        // The transformer is refreshed here and again on each bind, before the new data is handed
        // to the adapter.
        this.transformer.isRefreshed();
        this.vp_new.setPageTransformer(false, this.transformer);
        this.vp_new.setScrollDurationFactor(4.0d);
        this.vp_new.clearOnPageChangeListeners();
        // Side padding that centres a 224dp wide page
        int screenWidth = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.convertDpToPixel(mContext, 224)) / 2;
        this.vp_new.setClipToPadding(false);
        // Example at 1080px wide and 3px per dp: (1080 - 672) / 2 = 204px on each side, which
        // leaves neighbouring pages partly visible with clipping off.
        this.vp_new.setPadding(screenWidth, 0, screenWidth, 0);
        this.vp_new.startAutoScroll();
        this.vp_new.addOnPageChangeListener(new BannerPageListener(this));
    }

    public static MainBannerHolder newInstance(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_new_product_main, viewGroup, false);
        mContext = viewGroup.getContext();
        return new MainBannerHolder(inflate);
    }

    /**
     * position must lie in 0..itemCount-1. A blank title or subtitle leaves the text already shown.
     */
    public final void updateTitles(int position) {
        ProductSection productSection = this.items.get(position);
        if (!HangulUtils.isEmpty(productSection.title)) {
            this.tv_top_title.setText(productSection.title);
        }
        if (!HangulUtils.isEmpty(productSection.subTitle)) {
            this.tv_top_sub_title.setText(productSection.subTitle);
        }
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem) {
        if (listItem != null) {
            List list = (List) listItem.getData();
            // An empty list returns early and keeps the previous items, titles and adapter.
            if (CommonUtil.isEmpty(list)) {
                return;
            }
            this.items = list;
            // The titles for index 0 are set before itemCount changes; updateTitles reads only
            // items.
            updateTitles(0);
            this.itemCount = this.items.size();
            this.adapter = new NewProductPagerAdapter(mContext, this.items);
            this.vp_new.setAdapter(this.adapter);
            // If the pager lands on a multiple of itemCount, the listener's modulo gives index 0,
            // which matches the titles set above.
            this.vp_new.setInfinityCurrentItem(this.itemCount);
            if (this.transformer != null) {
                this.transformer.isRefreshed();
            }
            this.adapter.setData(this.items);
        }
    }
}
