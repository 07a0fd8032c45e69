/*
 * Supplies a ViewPager with full-width store banner images taken from ProductItem entries. A list
 * of two or more entries is repeated 200 times so swiping seems endless, and a modulo maps each
 * page back to its entry. realCount reports the true size, and setData swaps the list and then
 * runs a ViewActionRunnable on this adapter. POSITION_NONE from getItemPosition makes every page
 * rebuild after new data.
 */
package app.event.pager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvobex.amorepacificmall.R;

import app.store.ViewActionRunnable;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

import app.home.holder.TypedClickListener;

import app.store.model.ProductItem;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class StoreBannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    public List<ProductItem> banners;

    public StoreBannerPagerAdapter(Context mContext) {
        super();
        this.context = mContext;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (banners != null) {
            if (banners.size() == 0) {
                return 0;
            } else if (banners.size() == 1) {
                return banners.size();
            } else {
                // For 5 entries the pager holds 1000 pages, and page 12 shows entry 12 % 5 = 2.
                // One entry stays a single page.
                return banners.size() * 200;
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after a data change.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The computed index serves as the list index, as the page tag, and as the tag of the
        // clickable layout below.
        int mDataPosition = position % banners.size();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_page_store_banner, container, false);
        view.setTag(mDataPosition);

        if (banners.size() > 0) {
            ProductItem info = banners.get(mDataPosition);
            ImageView image = view.findViewById(R.id.iv_banner);

            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            DisplayUtils.setResolutionHeight(context, image.getLayoutParams(), 320);
            // Loads storeImg with a transparent placeholder shown until the image arrives.
            ImageUtils.displayImage(context, info.storeImg, image, R.drawable.placeholder_tran, "600:*");

            View layoutWhole = view.findViewById(R.id.layout_whole);
            // Unlike the other banner adapters, this click listener is built with this adapter and
            // no item, and the clicked layout carries the data index in its tag.
            layoutWhole.setTag(mDataPosition);

            layoutWhole.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 16) , 71));

            container.addView(view);
        }
        return view;
    }

    /**
     * Returns the real entry count, for example 5 where getCount reports 1000.
     */
    public int realCount() {
        if (CommonUtil.isEmpty(banners)) {
            return 0;
        } else {
            return banners.size();
        }
    }

    public void setData(List<ProductItem> data) {
        this.banners = data;

        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 26).run();
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
