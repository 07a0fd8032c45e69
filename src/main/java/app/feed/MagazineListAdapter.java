/*
 * Shows magazine items in a RecyclerView that starts with at most three rows and grows three at a
 * time through setExpandList. setListData keeps the caller's list in allItems and a leading
 * subList view of it in items. Each change posts a MagazineNotifyRunnable to the calling thread's
 * Looper. Unlike the event adapters, the view type here picks the layout: an empty list inflates
 * empty_layout for its single placeholder row. setListData must come before setExpandList, which
 * reads allItems.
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

import app.util2.CommonUtil;
import app.util2.ImageUtils;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import app.ui.ViewInflater;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.event.model.MagazineItem;

public final class MagazineListAdapter extends RecyclerView.Adapter<MagazineListAdapter.MagazineViewHolder> {
    public final Context context;
    public List<MagazineItem> items;
    public int itemCount;
    public int listPosition = -1;
    public List<MagazineItem> allItems;
    /**
     * Count of leading allItems entries shown; only setExpandList changes it, and setListData
     * leaves it as it was.
     */
    public int expandCount = 3;

    public MagazineListAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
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
        // 11 makes newInstance inflate empty_layout; 12 makes it inflate the magazine row layout.
        return CommonUtil.isEmpty(items) ? 11 : 12;
    }

    public int getListPosition() {
        return listPosition;
    }

    /**
     * Adds three rows per call, or all remaining ones if three or fewer are left. Once the whole
     * list is shown, the next call collapses it to 3. With 10 items the calls give 3 → 6 → 9 → 10
     * → 3. Returns the new count.
     */
    public int setExpandList() {
        if (allItems.size() > expandCount) {
            if ((allItems.size() - expandCount) <= 3) {
                expandCount = expandCount + (allItems.size() - expandCount);
                items = allItems.subList(0, allItems.size());
            } else {
                expandCount = expandCount + 3;
                items = allItems.subList(0, expandCount);
            }
        } else {
            expandCount = 3;
            items = allItems.subList(0, 3);
        }
        try {
            new Handler().post(new MagazineNotifyRunnable(this, 1));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return expandCount;
    }

    /**
     * items must be non-null because size() is called on it. items and allItems both refer to the
     * caller's list; items is a view of at most its first three entries.
     */
    public void setListData(List<MagazineItem> items) {
        this.items = items;
        this.allItems = items;
        if (this.items.size() > 3) {
            this.items = this.items.subList(0, 3);
        }
        try {
            new Handler().post(new MagazineNotifyRunnable(this, 0));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBindViewHolder(MagazineViewHolder holder, int position) {
        if (CommonUtil.isEmpty(items)) {
            // With a null item, bindItem returns before using the holder's views, which for this
            // row were looked up in empty_layout.
            MagazineViewHolder.bindItem(holder, context, null, position);
        } else {
            MagazineViewHolder.bindItem(holder, context, items.get(position), position);
        }
    }

    @Override
    public MagazineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MagazineViewHolder.newInstance(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(MagazineViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        listPosition = holder.getAdapterPosition();
    }

    public static final class MagazineViewHolder extends RecyclerView.ViewHolder {
        public final View topLine;
        public final ImageView image;
        public final TextView title;
        public final TextView content;

        public static final int defaultType = 0;

        public MagazineViewHolder(View v) {
            super(v);
            topLine = v.findViewById(R.id.top_line);
            image = v.findViewById(R.id.iv_magazine_img);
            title = v.findViewById(R.id.magazine_title);
            content = v.findViewById(R.id.magazine_content);
        }

        public static void bindItem(final MagazineViewHolder holder, final Context context, final MagazineItem item, final int position) {
            if (item == null) {
                return;
            }

            // The line above a row is hidden only at position 0, so it separates rows but never
            // sits above the first one.
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(item.title)) {
                holder.title.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.subTitle)) {
                holder.content.setText(item.subTitle);
            }

            ImageUtils.displayImage(context, item.imgUrl, holder.image, R.drawable.placeholder);
            holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(1, item, context), 186));
        }

        public static MagazineViewHolder newInstance(final ViewGroup parent, final int viewType) {
            // view type 11 is the empty list placeholder
            View v = ViewInflater.inflate(parent, (viewType == 11) ? R.layout.empty_layout : R.layout.layout_event_magazine_list, parent, false);
            return new MagazineViewHolder(v);
        }
    }
}
