/*
 * Drives a RecyclerView of sections, one row per MenuItem2, with the row's holder chosen by the
 * item's id. getItemViewType turns a known id into a view type from 18 to 21. onCreateViewHolder
 * turns that type into the matching holder class, and onBindViewHolder hands the item to the
 * holder's onBindView. Unknown ids, null items and an empty list fall back to type 11 and
 * DefaultViewHolder.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.MenuItem2;
import app.util2.CommonUtil;
import app.home.section.BaseViewHolder;
import app.home.section.BeautyViewHolder;
import app.home.section.BrandMoreHolder;
import app.home.section.DefaultViewHolder;
import app.home.section.EventInProgressHolder;
import app.home.section.MagazineHolder;

import java.util.ArrayList;
import java.util.List;

public final class MainSectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public List<MenuItem2<?>> items = new ArrayList<>();

    public MainSectionAdapter(final Context context) {
        this.context = context;
    }

    public void clearList() {
        // Empties the list in place without a notify. Because setParsingItem stores the caller's
        // list itself, this empties that list too.
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, bound with a null item; getTotalCount gives the real
        // size instead.
        return (!CommonUtil.isEmpty(items)) ? items.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        if (CommonUtil.isEmpty(items)) {
            return 11;
        }

        MenuItem2 item = items.get(position);

        if (item == null) {
            return 11;
        }

        // Each id and its type must match a branch in onCreateViewHolder; an id left out here is
        // shown by DefaultViewHolder.
        if (item.getId().equals("01.events_in_month")) {
            return 18;
        } else if (item.getId().equals("02.event_beauty")) {
            return 19;
        } else if (item.getId().equals("03.event_magazine")) {
            return 20;
        } else if (item.getId().equals("04.event_in_progress")) {
            return 21;
        }

        return 11;
    }

    public int getTotalCount() {
        return items.size();
    }

    public void setParsingItem(List<MenuItem2<?>> tempItems) {
        // A null or empty argument keeps the current items but still posts a notify.
        if (!CommonUtil.isEmpty(tempItems)) {
            items = tempItems;
        }
        try {
            // A failure to create the Handler, such as on a thread without a Looper, is ignored,
            // and no notify happens.
            new Handler().post(() -> notifyDataSetChanged());
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (CommonUtil.isEmpty(items)) {
            holder.onBindView(context, null);
        } else {
            holder.onBindView(context, items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 18) {
            // 01.events_in_month (이달의 이벤트 데이터 목록)
            return BrandMoreHolder.newInstance(parent);
        } else if (viewType == 19) {
            // 02.event_beauty
            return BeautyViewHolder.newInstance(parent);
        } else if (viewType == 20) {
            // 03.event_magazine (매거진)
            return MagazineHolder.newInstance(parent);
        } else if (viewType == 21) {
            // 04.event_in_progress
            return EventInProgressHolder.newInstance(parent);
        }
        return DefaultViewHolder.newInstance(parent);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

}
