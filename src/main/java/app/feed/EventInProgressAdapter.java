/*
 * Lists in-progress events in a RecyclerView, one row per item with no paging or cap. setListData
 * replaces items and posts notifyDataSetChanged to the calling thread's Looper. getItemCount and
 * onBindViewHolder then read items, and the nested holder's static bindItem fills each row and
 * sets its click handler. listPosition follows the holder most recently attached to the window.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;
import app.util.date.DateUtil;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.event.model.EventItem;

public final class EventInProgressAdapter extends RecyclerView.Adapter<EventInProgressAdapter.EventViewHolder> {
    public final Context context;
    public List<EventItem> items;
    public int itemCount;
    public int listPosition = -1;

    public EventInProgressAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null yields zero rows; an empty list yields one placeholder row, bound with a null item
        // so bindItem leaves it untouched.
        if (items != null) {
            if (items.size() == 0) {
                itemCount = 1;
            } else {
                itemCount = items.size();
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 11 marks the empty state and 13 a filled list; onCreateViewHolder does not read the
        // type, so every row uses layout_event_list_two.
        return CommonUtil.isEmpty(items) ? 11 : 13;
    }

    public int getListPosition() {
        return listPosition;
    }

    /**
     * The whole list is shown with no cap, and it is kept by reference, not copied. A null
     * argument is accepted here and leads to zero rows.
     */
    public void setListData(List<EventItem> items) {
        this.items = items;
        // new Handler() throws on a thread without a Looper; the catch records it to Crashlytics,
        // leaving items set but no notify posted.
        try {
            new Handler().post(() -> notifyDataSetChanged());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        if (CommonUtil.isEmpty(items)) {
            EventViewHolder.bindItem(holder, context, null);
        } else if (!CommonUtil.isEmpty(items)) {
            EventViewHolder.bindItem(holder, context, items.get(position));
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EventViewHolder.newInstance(parent);
    }

    @Override
    public void onViewAttachedToWindow(EventViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder's position is
        // not known, so listPosition can still read -1 after an attach.
        listPosition = holder.getAdapterPosition();
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView date;

        public static final int defaultType = 0;

        public EventViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_event_img);
            title = v.findViewById(R.id.event_title);
            date = v.findViewById(R.id.event_date);
        }

        public static void bindItem(final EventViewHolder holder, final Context context, final EventItem item) {
            if (item == null) {
                return;
            }

            // Empty fields are cleared, so a recycled view does not keep its previous text where
            // a field is empty.
            if (!TextUtils.isEmpty(item.title)) {
                holder.title.setText(item.title);
            } else {
                holder.title.setText("");
            }
            // Both dates are required; if either is missing the date text is cleared rather than
            // showing half a range.
            if (!TextUtils.isEmpty(item.startDt) && !TextUtils.isEmpty(item.endDt)) {
                holder.date.setText(DateUtil.DateToCurrentUIDate(item.startDt)+" ~ "+DateUtil.DateToCurrentUIDate(item.endDt));
            } else {
                holder.date.setText("");
            }

            DisplayUtils.setResolutionResize(context, holder.image.getLayoutParams(), 156, 99);
            ImageUtils.displayImage(context, item.imgUrl, holder.image, R.drawable.placeholder);

            holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new EventClickListener(context, item, 1), 149));
        }

        public static EventViewHolder newInstance(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_list_two, parent, false);
            return new EventViewHolder(v);
        }
    }
}
