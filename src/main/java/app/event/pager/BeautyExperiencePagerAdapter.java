/*
 * Feeds a ViewPager with beauty-experience event pages that appear to loop. With more than one
 * event the count is a hundred times the list size, and each position is folded back onto the list
 * with modulo, so the user can swipe far in either direction over repeating pages. Each page is
 * inflated fresh and filled with the event's image, status badge, deadline countdown, end date and
 * counts, and the page view is itself returned as its key. setData replaces the list and forces
 * every page to be rebuilt.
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
import app.store.ViewActionRunnable;
import app.util.date.DateUtil;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model2.EventInfo;

public final class BeautyExperiencePagerAdapter extends PagerAdapter {

    public final Context context;

    /**
     * Starts empty rather than null, so getCount returns 0 before the first setData.
     */
    public List<EventInfo> eventList = new ArrayList<>();

    public BeautyExperiencePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // An empty list gives 0, one event gives 1 so the single page cannot be swiped, and n
        // events give n times 100; 3 events give the pager 300 positions.
        return CommonUtil.isEmpty(this.eventList) ? 0 : this.eventList.size() == 1 ? this.eventList.size() : this.eventList.size() * 100;
    }

    @Override
    public final int getItemPosition(@NonNull Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so after a data-change notice every existing page is
        // destroyed and instantiated again from the new list.
        return -2;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Folds the virtual position onto the list: position 7 with 3 events reads event 1. The
        // pager only asks for pages while getCount is positive, so the divisor is not zero here.
        int size = position % this.eventList.size();
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.event_page_beauty_experience, container, false);
        EventInfo beautyExperience = this.eventList.get(size);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.large_image);
        ImageView status = (ImageView) inflate.findViewById(R.id.status_image);
        // Status is matched ignoring case; any other value leaves the status image without a
        // background.
        if ("RECRUITING".equalsIgnoreCase(beautyExperience.status)) {
            status.setBackgroundResource(R.drawable.beauty_experience_advertise);
        } else if ("RECRUIT_DONE".equalsIgnoreCase(beautyExperience.status)) {
            status.setBackgroundResource(R.drawable.beauty_experience_advertise_finish);
        } else if ("ANNOUNCEMENT_OF_WINNING".equalsIgnoreCase(beautyExperience.status)) {
            status.setBackgroundResource(R.drawable.beauty_experience_win);
        } else if ("REGISTER_REVIEW".equalsIgnoreCase(beautyExperience.status)) {
            status.setBackgroundResource(R.drawable.beauty_experience_review);
        }
        TextView dday = (TextView) inflate.findViewById(R.id.beauty_experience_d_day);
        TextView date = (TextView) inflate.findViewById(R.id.beauty_experience_date);
        TextView title = (TextView) inflate.findViewById(R.id.beauty_experience_title);
        TextView total = (TextView) inflate.findViewById(R.id.beauty_experience_total);
        TextView apply = (TextView) inflate.findViewById(R.id.beauty_experience_apply);
        // Tags the page with its list index, not its virtual position.
        inflate.setTag(Integer.valueOf(size));
        DisplayUtils.setResolutionHeight(this.context, imageView.getLayoutParams(), 204);
        imageView.setAdjustViewBounds(true);
        final Context context = this.context;
        final ImageView resolutionView = imageView;
        final int placefolderImage = -1;
        final String imgUrlResolution = "800:*";
        ImageUtils.displayImage(context, beautyExperience.imgUrl, resolutionView, placefolderImage, imgUrlResolution);
        int daysDiff = DateUtil.getDaysDiff(DateUtil.getToday("yyyyMMdd"), DateUtil.formatDateYYYYMMDD(beautyExperience.requestEndDt));
        // A positive day count shows the d-day label followed by the number, zero shows the today
        // label, and a negative count shows the ended label.
        if (daysDiff > 0) {
            dday.setText(this.context.getString(R.string.beauty_tester_dday_text) + daysDiff);
        } else if (daysDiff == 0) {
            dday.setText(this.context.getString(R.string.beauty_tester_today_text));
        } else {
            dday.setText(this.context.getString(R.string.beauty_tester_end_text));
        }
        title.setText(beautyExperience.title);
        date.setText(com.google.android.exoplayer2.util.StringHelpers.builderOf(DateUtil.formatDateYYYYMMDD(beautyExperience.requestEndDt)).append(this.context.getString(R.string.beauty_tester_date_add_text)).toString());
        String possibleCount = CommonUtil.Comma(beautyExperience.participatedPossibleCnt);
        String personnelCount = CommonUtil.Comma(beautyExperience.participatedPersonnelCnt);
        String string = this.context.getString(R.string.beauty_tester_count);
        // The total and applied lines each use their own label and comma-grouped number, followed
        // by the same count suffix string.
        total.setText(this.context.getString(R.string.beauty_tester_total) + possibleCount + string);
        apply.setText(this.context.getString(R.string.beauty_tester_apply) + personnelCount + string);
        imageView.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(9, this, beautyExperience), 107));
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Pages are the key objects returned by instantiateItem, so identity comparison is enough.
        return view == obj;
    }

    public final void setData(List<EventInfo> eventList) {
        this.eventList = eventList;
        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 20).run();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
