/*
 * Pages beauty-tester events in a ViewPager with a looping scheme: the count is multiplied by 100
 * when there is more than one event, and each position is reduced modulo the list size. Each page
 * shows the event image, its title and its request period. Taps on the image go to a
 * ClickDispatcher carrying this adapter and the event.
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

import clickhandlers.ClickDispatcher;
import app.model2.EventInfo;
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

public final class BeautyTesterPagerAdapter extends PagerAdapter {

    public final Context context;

    public List<EventInfo> eventList;

    public BeautyTesterPagerAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Two events give a count of 200; a single event gives 1, so nothing loops.
        return CommonUtil.isEmpty(this.eventList) ? 0 : this.eventList.size() == 1 ? this.eventList.size() : this.eventList.size() * 100;
    }

    @Override
    public final int getItemPosition(@NonNull Object obj) {
        // POSITION_NONE: every page is rebuilt after the adapter reports a change.
        return -2;
    }

    @Override
    public final float getPageWidth(int position) {
        // Each page takes 98% of the pager's width, leaving a thin strip of the neighbouring page
        // visible.
        return 0.98f;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 5 with 2 events maps to index 1.
        int size = position % this.eventList.size();
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_page_new_product_beauty_tester, container, false);
        inflate.setTag(Integer.valueOf(size));
        EventInfo eventInfo = this.eventList.get(size);
        TextView title = (TextView) inflate.findViewById(R.id.content_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.large_image);
        DisplayUtils.setResolutionHeight(this.context, imageView.getLayoutParams(), 204);
        final Context context = this.context;
        final ImageView resolutionView = imageView;
        final String imgUrlResolution = "800:*";
        ImageUtils.displayImage(context, eventInfo.imgUrl, resolutionView, 0, imgUrlResolution);
        imageView.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(10, this, eventInfo), 74));
        // The title is only written when present; otherwise the freshly inflated view keeps its
        // layout default.
        if (!HangulUtils.isEmpty(eventInfo.title)) {
            title.setText(eventInfo.title);
        }
        TextView msg = (TextView) inflate.findViewById(R.id.content_msg);
        // The period line is written only when both ends are present, formatted as start, a spaced
        // dash, then end.
        if (!HangulUtils.isEmpty(eventInfo.requestStartDt) && !HangulUtils.isEmpty(eventInfo.requestEndDt)) {
            String formatDateYYYYMMDD = DateUtil.formatDateYYYYMMDD(eventInfo.requestStartDt);
            String formatDateYYYYMMDD2 = DateUtil.formatDateYYYYMMDD(eventInfo.requestEndDt);
            msg.setText(new StringBuffer().append(formatDateYYYYMMDD).append(" - ").append(formatDateYYYYMMDD2));
        }
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Identity comparison works because each page view is also its own key.
        return view == obj;
    }

    public final void setData(List<EventInfo> eventList) {
        this.eventList = eventList;
        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 21).run();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
