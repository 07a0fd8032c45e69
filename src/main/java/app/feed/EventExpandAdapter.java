/*
 * Shows event items in a RecyclerView that starts with at most four rows and grows in steps
 * through setExpandList. setListData keeps the caller's list in allItems and a leading subList
 * view of it in items. setExpandList widens or resets that view. Both post an EventNotifyRunnable
 * to the calling thread's Looper. getItemCount and onBindViewHolder read items, and the nested
 * holder's static bindItem fills each row. setListData must run before setExpandList, because
 * allItems stays null until then.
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

public final class EventExpandAdapter extends RecyclerView.Adapter<EventExpandAdapter.EventExpandViewHolder> {
    public final Context context;
    public List<EventItem> items;
    public int itemCount;
    /**
     * Adapter position of the holder most recently attached to the window, or -1 before any
     * attach.
     */
    public int listPosition = -1;
    public List<EventItem> allItems;
    /**
     * Number of leading allItems entries currently shown; setListData resets it to 4 and
     * setExpandList changes it.
     */
    public int expandCount = 4;

    public EventExpandAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; an empty list gives one placeholder row, which
        // onBindViewHolder binds with a null item so nothing is filled in.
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
        // The type is 11 for an empty list and 13 otherwise, but onCreateViewHolder ignores it, so
        // both cases inflate the same layout.
        return CommonUtil.isEmpty(items) ? 11 : 13;
    }

    public int getListPosition() {
        return listPosition;
    }

    /**
     * Each call shows 10 more items, or all remaining ones if 10 or fewer are left, and once
     * everything is shown the next call collapses back to 4. With 20 items the calls give 4 → 14 →
     * 20 → 4. The new count is returned to the caller.
     */
    public int setExpandList() {
        if (allItems.size() > expandCount) {
            if ((allItems.size() - expandCount) <= 10) {
                expandCount = expandCount + (allItems.size() - expandCount);
                items = allItems.subList(0, allItems.size());
            } else {
                expandCount = expandCount + 10;
                items = allItems.subList(0, expandCount);
            }
        } else {
            expandCount = 4;
            items = allItems.subList(0, 4);
        }
        try {
            // new Handler() throws on a thread without a Looper; the catch reports it to
            // Crashlytics and no notify is posted, although items has already changed.
            new Handler().post(new EventNotifyRunnable(this, 1));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return expandCount;
    }

    /**
     * items must be non-null, since size() is called on it. items and allItems both refer to the
     * caller's list, not to copies; items is a view of at most its first four entries.
     */
    public void setListData(List<EventItem> items) {
        this.items = items;
        this.allItems = items;
        this.expandCount = 4;
        if (this.items.size() > 4) {
            this.items = this.items.subList(0, 4);
        }
        try {
            new Handler().post(new EventNotifyRunnable(this, 0));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBindViewHolder(EventExpandViewHolder holder, int position) {
        if (CommonUtil.isEmpty(items)) {
            EventExpandViewHolder.bindItem(holder, context, null);
        } else if (!CommonUtil.isEmpty(items)) {
            EventExpandViewHolder.bindItem(holder, context, items.get(position));
        }
    }

    @Override
    public EventExpandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EventExpandViewHolder.newInstance(parent);
    }

    @Override
    public void onViewAttachedToWindow(EventExpandViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        listPosition = holder.getAdapterPosition();
    }

    public static final class EventExpandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView date;

        public static final int defaultType = 0;

        public EventExpandViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_event_img);
            title = v.findViewById(R.id.event_title);
            date = v.findViewById(R.id.event_date);
        }

        public static void bindItem(final EventExpandViewHolder holder, final Context context, final EventItem item) {
            if (item == null) {
                return;
            }

            if (!TextUtils.isEmpty(item.title)) {
                holder.title.setText(item.title);
            } else {
                holder.title.setText("");
            }
            if (!TextUtils.isEmpty(item.startDt) && !TextUtils.isEmpty(item.endDt)) {
                holder.date.setText(DateUtil.DateToCurrentUIDate(item.startDt)+" ~ "+DateUtil.DateToCurrentUIDate(item.endDt));
            } else {
                holder.date.setText("");
            }

            DisplayUtils.setResolutionResize(context, holder.image.getLayoutParams(), 156, 99);
            ImageUtils.displayImage(context, item.imgUrl, holder.image, R.drawable.placeholder);

            // Passes 2 and 178, where EventInProgressAdapter passes 1 and 149.
            holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new EventClickListener(context, item, 2), 178));
        }

        public static EventExpandViewHolder newInstance(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_list_two, parent, false);
            return new EventExpandViewHolder(v);
        }
    }
}
