/*
 * Shows a list of EventItem rows in a RecyclerView, with a single empty-state row when the list is
 * set but empty. getItemCount, getItemViewType and onBindViewHolder all read the shared events
 * field, so the row count, the layout (type 11 for the empty layout, 13 for the event row) and the
 * bound item always match that one list. setListData stores the list and then posts an
 * AdapterRefreshRunnable to a Handler instead of refreshing inline. onViewAttachedToWindow records
 * the position of the last attached row, which getListPosition returns.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import app.util.date.DateUtil;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.ui.ViewInflater;
import app.event.model.EventItem;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {


    public final Context context;
    public List<EventItem> events;
    /**
     * Stays -1, the same value as RecyclerView.NO_POSITION, until a row is first attached.
     */
    public int selectedPosition = -1;

    public EventListAdapter(Context context) {
        this.context = context;
    }


    // An empty list still shows one empty-state row.
    public int getItemCount() {
        // A null list gives 0 rows, so not even the empty-state row appears before setListData. An
        // empty list gives 1 and five events give 5.
        List<EventItem> list = this.events;
        if(list != null) {
            int size = list.size();
            int count;
            if(size == 0){
                count = 1;
            } else {
                count = list.size();
            }
            return  count;
        } else {
            return 0;
        }
    }

    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }


    public int getItemViewType(int position) {
        // The type depends on the whole list, not on the position. When events is empty, the one
        // empty-state row gets 11, which newInstance maps to the empty layout.
        return CommonUtil.isEmpty(events) ? 11 : 13;
    }


    public int getListPosition() {
        return selectedPosition;
    }


    public void setListData(List<EventItem> events) {
        this.events = events;

        try {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none. That case is caught below and reported to Crashlytics.
            Handler handler = new Handler();
            androidx.activity.AdapterRefreshRunnable task = new androidx.activity.AdapterRefreshRunnable(this, 11);
            handler.post(task);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // The empty-state row is bound with a null item, and bindView then leaves the views
        // untouched.
        if(CommonUtil.isEmpty(events)) {
            Context ctx = context;
            EventViewHolder.bindView(holder, ctx, null);
        } else if(!CommonUtil.isEmpty(events)) {
            Context ctx = context;
            EventViewHolder.bindView(holder, ctx, events.get(position));
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EventViewHolder.newInstance(parent, viewType);
    }


    public void onViewAttachedToWindow(EventListAdapter.EventViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Records the position of the most recently attached row, which changes as scrolling
        // attaches rows at either end. This can be NO_POSITION (-1) while adapter updates are
        // pending.
        selectedPosition = holder.getAdapterPosition();
    }


    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView date;

        public EventViewHolder(View view) {
            super(view);
            image = (ImageView)view.findViewById(R.id.iv_event_img);
            title = (TextView)view.findViewById(R.id.event_title);
            date = (TextView)view.findViewById(R.id.event_date);
        }

        /**
         * Does nothing for a null item. Otherwise it fills every field on each bind, so recycled
         * holders never keep old text.
         */
        public static void bindView(EventViewHolder holder, Context context, EventItem item) {
            if(item != null) {
                if(!TextUtils.isEmpty(item.title)){
                    holder.title.setText(item.title);
                } else {
                    holder.title.setText("");
                }

                // The period is shown only when both dates are non-empty, as "start ~ end" after
                // each date goes through DateToCurrentUIDate. If either date is missing, the text
                // is cleared.
                if(!TextUtils.isEmpty(item.startDt) && !TextUtils.isEmpty(item.endDt)){
                    String endDate = DateUtil.DateToCurrentUIDate(item.endDt);
                    String startDate = DateUtil.DateToCurrentUIDate(item.startDt);
                    String period = String.format("%s ~ %s", startDate, endDate);
                    holder.date.setText(period);
                } else {
                    holder.date.setText("");
                }

                DisplayUtils.setResolutionResize(context, holder.image.getLayoutParams(), 156, 99);

                String imgUrl = item.imgUrl;
                ImageUtils.displayImage(context, imgUrl, holder.image, R.drawable.placeholder);
                // Always passes type 0 to EventClickListener, so taps in this list take its first
                // tracking branch. The listener is wrapped by IMQAOnClickListener.
                holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new EventClickListener(context, item, 0),153));
            }

        }

        public static EventListAdapter.EventViewHolder newInstance(ViewGroup parent, int viewType) {
            parent.getContext();
            View view;
            // Only type 11 inflates the empty layout, and every other type inflates the event row.
            // Both use the same holder class.
            if(viewType == 11){
                view = ViewInflater.inflate(parent, R.layout.layout_empty_event, parent, false);
            } else {
                view = ViewInflater.inflate(parent, R.layout.layout_event_list_two, parent, false);
            }
            return  new EventListAdapter.EventViewHolder(view);
        }
    }
}
