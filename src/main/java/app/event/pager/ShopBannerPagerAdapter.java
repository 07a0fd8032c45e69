/*
 * Supplies a ViewPager with banner pages built from BroadcastInfo items, each a sized card holding
 * an image, a title and two subtitles. A list of two or more banners is reported as 200 copies
 * back to back, and instantiateItem maps each virtual position back into the list with a modulo.
 * realCount gives the true number of banners, and setData replaces the list before running a
 * ViewActionRunnable on this adapter. Because getItemPosition answers POSITION_NONE, every page is
 * rebuilt after a data change.
 */
package app.event.pager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alvobex.amorepacificmall.R;

import app.store.ViewActionRunnable;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import app.sale.model.BroadcastInfo;

import clickhandlers.ClickDispatcher;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class ShopBannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    /**
     * Null until setData is first called, and getCount checks for null explicitly before it reads
     * the size.
     */
    public List<BroadcastInfo> banners;

    public ShopBannerPagerAdapter(Context mContext) {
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
                // Two or more banners are repeated 200 times for endless swiping. For 4 banners
                // there are 800 pages, and page 7 shows banner 7 % 4 = 3. A single banner stays
                // one page, so it cannot be swiped into itself.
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
        // -2 is PagerAdapter.POSITION_NONE, which makes the pager discard and re-instantiate every
        // page after a data change.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int mDataPosition = position % banners.size();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_page_pacific_shop_banner, container, false);
        view.setTag(mDataPosition);

        // The page is filled and added to the container only when the list is non-empty, but the
        // view is returned in either case.
        if (banners.size() > 0) {
            BroadcastInfo info = banners.get(mDataPosition);

            CardView cardIV = view.findViewById(R.id.cardV_img);
            ImageView image = view.findViewById(R.id.iv_banner);
            TextView topTitle = view.findViewById(R.id.tv_top_title);
            TextView topSubTitle = view.findViewById(R.id.tv_top_sub_title);
            TextView topSubTitle2 = view.findViewById(R.id.tv_top_sub_title2);

            // Sizes the card that holds the image rather than the image itself.
            DisplayUtils.setResolutionHeight(context, cardIV.getLayoutParams(), 204);

            ImageUtils.displayImage(context, info.img, image);
            topTitle.setText(info.title);
            topSubTitle.setText(info.subTitle);
            // The title and first subtitle are always set, even when empty, while the second
            // subtitle keeps the layout's text when it is blank.
            if (!HangulUtils.isEmpty(info.subTitle2)) {
                topSubTitle2.setText(info.subTitle2);
            }

            View layoutWhole = view.findViewById(R.id.layout_whole);
            layoutWhole.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(13, this, info), 76));
            container.addView(view);
        }
        return view;
    }

    /**
     * Counts the distinct banners rather than the inflated page count. For example, it returns 4
     * for 4 banners while getCount reports 800. This is the same divisor that instantiateItem
     * uses.
     */
    public int realCount() {
        if (CommonUtil.isEmpty(banners)) {
            return 0;
        } else {
            return banners.size();
        }
    }

    public void setData(List<BroadcastInfo> data) {
        this.banners = data;

        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 25).run();
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
