/*
 * Supplies banner pages to a ViewPager from a list of BrandSection models, inflating a fresh card
 * per page and binding its image and titles. With two or more banners, getCount reports 200 times
 * the list size and instantiateItem folds each page index back into the list with a modulo, so
 * swiping appears to loop. setData swaps the list and posts a follow-up action on the calling
 * thread's looper, and getItemPosition returning POSITION_NONE makes the pager rebuild every page
 * after a change.
 */
package app.banner;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alvobex.amorepacificmall.R;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import app.sale.model.BrandSection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.store.ViewActionRunnable;

import clickhandlers.ClickDispatcher;

import androidx.viewpager.widget.PagerAdapter;

public final class BannerPagerAdapter extends PagerAdapter {
    public final Context context;

    public List<BrandSection> banners;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int dataPosition) {
        // Maps the inflated pager index to a real banner, e.g. with 3 banners page 400 gives 400 %
        // 3 = 1, the second banner; the pager only asks for pages while getCount is above zero,
        // which needs a non-empty list.
        final int position = dataPosition % banners.size();
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.item_page_sale_banner, container, false);
        // The tag holds the real list index, not the pager index.
        view.setTag(position);

        if (banners.size() > 0) {
            BrandSection  model = banners.get(position);

            CardView cardV_img = view.findViewById(R.id.cardV_img);

            ImageView iv_image = view.findViewById(R.id.iv_banner);
            TextView tv_top_title = view.findViewById(R.id.tv_top_title);
            TextView tv_top_sub_title = view.findViewById(R.id.tv_top_sub_title);
            TextView tv_top_sub_title2 = view.findViewById(R.id.tv_top_sub_title2);

            DisplayUtils.setResolutionHeight(context, cardV_img.getLayoutParams(), 204);
            ImageUtils.displayImage(context, model.img, iv_image);
            tv_top_title.setText(model.title);
            tv_top_sub_title.setText(model.subTitle);
            // When subTitle2 is empty the view keeps its layout default, since each page is
            // inflated fresh.
            if (!HangulUtils.isEmpty(model.subTitle2)) {
                tv_top_sub_title2.setText(model.subTitle2);
            }

            view.findViewById(R.id.layout_whole)
                    .setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(1, this, model), 82));

            // The same view is returned as the page key, so destroyItem can remove it directly.
            container.addView(view);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Example: 1 banner gives 1 page with no looping, 5 banners give 1000 pages.
        if (banners != null) {
            // 여러 장일 때 무한 스크롤처럼 보이도록 페이지 수를 늘림
            return banners.size() == 0 ? 0 : (banners.size() == 1 ? banners.size() : banners.size() * 200);
        } else {
            return 0;
        }
    }

    /**
     * Unlike getCount this is never multiplied, so it gives the real banner count for index math.
     */
    public  int realCount() {
        return CommonUtil.isEmpty(banners) ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: 데이터 변경 시 페이지를 다시 생성
        return -2;
    }

    public void setData(List<BrandSection> banners) {
        // Keeps the caller's list reference, so later changes to that list show up in paging.
        this.banners = banners;
        try {
            // new Handler() throws on a thread without a Looper; that failure is reported to
            // Crashlytics instead of crashing.
            new Handler().post(new ViewActionRunnable(this, 14));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
