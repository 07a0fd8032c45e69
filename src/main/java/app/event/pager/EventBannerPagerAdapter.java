/*
 * Pages plan-display event banners in a ViewPager, looping through the list with a count of size
 * times 100 and modulo indexing when there are two or more banners. Each page shows the banner
 * title, a start~end date line and a centre-cropped image with a placeholder while it loads. Image
 * taps go to a ClickDispatcher carrying this adapter and the banner. setData swaps the list, and
 * POSITION_NONE makes the pager rebuild every page.
 */
package app.event.pager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.amorepacificmall.R;

import app.brand.model.PlanDisplayEvent;
import clickhandlers.ClickDispatcher;
import app.store.ViewActionRunnable;
import app.util.date.DateUtil;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class EventBannerPagerAdapter extends PagerAdapter {

    public final Context context;

    public List<PlanDisplayEvent> eventList;

    public EventBannerPagerAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // 4 banners yield 400 pages, one banner yields 1, and an empty list yields 0.
        return CommonUtil.isEmpty(this.eventList) ? 0 : this.eventList.size() == 1 ? this.eventList.size() : this.eventList.size() * 100;
    }

    @Override
    public final int getItemPosition(@NonNull Object obj) {
        return -2;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 9 with 4 banners shows banner 1; instantiateItem is only reached while the
        // count is positive, so the list size is not zero here.
        int size = position % this.eventList.size();
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_page_brand_event_sale, container, false);
        TextView title = (TextView) inflate.findViewById(R.id.tv_banner_title);
        TextView msg = (TextView) inflate.findViewById(R.id.tv_banner_msg);
        inflate.setTag(Integer.valueOf(size));
        PlanDisplayEvent planDisplayEvent = this.eventList.get(size);
        // An empty title leaves the freshly inflated view's default text.
        if (!HangulUtils.isEmpty(planDisplayEvent.planDisplayTitle)) {
            title.setText(planDisplayEvent.planDisplayTitle);
        }
        // Both ends go through DateToCurrentUIDate and are joined with a tilde, without checking
        // either date for emptiness first.
        msg.setText(DateUtil.DateToCurrentUIDate(planDisplayEvent.startDt) + "~" + DateUtil.DateToCurrentUIDate(planDisplayEvent.endDt));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.large_image);
        final Context context = this.context;
        final ImageView resolutionView = imageView;
        final int placefolderImage = R.drawable.placeholder;
        final String imgUrlResolution = "800:*";
        ImageUtils.displayImage(context, planDisplayEvent.imgUrl, resolutionView, placefolderImage, imgUrlResolution);
        // Centre-crop fills the image view and trims the overflow rather than leaving bands around
        // the picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DisplayUtils.setResolutionHeight(this.context, imageView.getLayoutParams(), 204);
        imageView.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(8, this, planDisplayEvent), 81));
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    public final void setData(List<PlanDisplayEvent> eventList) {
        this.eventList = eventList;
        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 19).run();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
