/*
 * Shows a horizontally paged strip of beauty tester entries inside a list row. newInstance stores
 * the parent's context in the shared mContext before building the holder, because the constructor
 * creates the pager adapter and converts padding from it. The constructor sets up the pager once.
 * onBindView only hands over data and shows or hides the whole row.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import app.newtab.ListItem;
import app.event.model.BeautyExpList;
import app.event.pager.BeautyTesterPagerAdapter;
import app.ui.ViewInflater;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;

public final class BeautyTesterHolder extends BaseViewHolder<ListItem<?>> {
    public BeautyExpList bannerData;
    public BeautyTesterPagerAdapter adapter;
    public AutoScrollViewPager pager;
    public View wholeLayout;

    public BeautyTesterHolder(View view) {
        super(view);
        this.view = view;
        this.wholeLayout = view.findViewById(R.id.ly_whole);
        this.pager = (AutoScrollViewPager) view.findViewById(R.id.autoViewPager);
        this.pager.measure(-1, -2);
        // Depends on mContext having been set, which newInstance does before calling this
        // constructor.
        this.adapter = new BeautyTesterPagerAdapter(mContext);
        this.pager.setAdapter(this.adapter);
        this.adapter.getItemPosition(-2);
        this.pager.setScrollDurationFactor(3.0d);
        this.pager.clearOnPageChangeListeners();
        this.pager.setScrollEnable(false);
        // With clipping off, the 20dp side padding below leaves room for neighbouring pages to
        // show beside the current one, with a 5dp gap between pages.
        this.pager.setClipToPadding(false);
        int convertDpToPixel = DisplayUtils.convertDpToPixel(mContext, 20);
        this.pager.setPadding(convertDpToPixel, 0, convertDpToPixel, 0);
        this.pager.setPageMargin(DisplayUtils.convertDpToPixel(mContext, 5));
    }

    public static BeautyTesterHolder newInstance(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_new_product_beauty_tester, viewGroup, false);
        mContext = viewGroup.getContext();
        return new BeautyTesterHolder(inflate);
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem) {
        // A null item or an empty list falls through to hiding the whole row, so entries from an
        // earlier bind are not left visible.
        if (listItem != null) {
            this.bannerData = (BeautyExpList) listItem.getData();
            if (!CommonUtil.isEmpty(this.bannerData.list)) {
                BeautyExpList beautyExpInfo = this.bannerData;
                int totalCount = beautyExpInfo.totalCount;
                this.adapter.setData(beautyExpInfo.list);
                this.wholeLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.wholeLayout.setVisibility(View.GONE);
    }
}
