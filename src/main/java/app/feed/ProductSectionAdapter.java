/*
 * Drives a RecyclerView of product sections, one row per ListItem, with the holder class chosen by
 * the item's string id. getItemViewType maps known ids to types 18, 19, 21, 22 and 23, and
 * onCreateViewHolder maps those types back to holders. onBindViewHolder passes each item to the
 * holder's onBindView. Unknown ids, null items and an empty list all end at type 11 and
 * DefaultViewHolder.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtil;
import app.home.section.BaseViewHolder;
import app.home.section.BeautyTesterHolder;
import app.home.section.DefaultViewHolder;
import app.home.section.MainBannerHolder;
import app.home.section.MainProductHolder;
import app.home.section.NewProductGridHolder;
import app.home.section.NewProductNewsViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.newtab.ListItem;

public final class ProductSectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public List<ListItem<?>> items = new ArrayList<>();

    public ProductSectionAdapter(final Context context) {
        this.context = context;
    }

    public void clearList() {
        // After this call items is never null: a filled list is emptied in place, and a null or
        // empty one is replaced by a new ArrayList.
        if (items != null && items.size() > 0) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives one row, a placeholder bound with a null item; getTotalCount
        // reports the true size, 0.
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

        ListItem item = items.get(position);

        if (item == null) {
            return 11;
        }

        // The type numbers do not follow the id order (under_price is 23, news is 21), and
        // onCreateViewHolder must use the same pairs.
        if (item.getId().equals("new_product_thumbnail")) {
            return 18;
        } else if (item.getId().equals("new_product_list")) {
            return 19;
        } else if (item.getId().equals("new_product_under_price")) {
            return 23;
        } else if (item.getId().equals("new_product_news")) {
            return 21;
        } else if (item.getId().equals("new_product_beauty_tester")) {
            return 22;
        } else {
            return 11;
        }
    }

    public int getTotalCount() {
        return items.size();
    }

    public void setParsingItem(List<ListItem<?>> tempItems) {
        // Unless the same list is passed again, clearing first empties the previous list in place,
        // which may be the caller's earlier list. A null or empty argument then leaves items empty
        // instead of keeping old data.
        if (tempItems != items) {
            clearList();
        }
        if (!CommonUtil.isEmpty(tempItems)) {
            items = tempItems;
        }
        try {
            // Looper.myLooper() ties the Handler to the calling thread, so the notify runs there
            // after this method returns; a failure to build or post is recorded to Crashlytics.
            new Handler(Looper.myLooper()).post(() -> notifyDataSetChanged());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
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
            return MainBannerHolder.newInstance(parent);
        } else if (viewType == 19) {
            return MainProductHolder.newInstance(parent);
        } else if (viewType == 23) {
            // NewProductGridHolder is the only holder given an extra argument, a fixed string.
            return NewProductGridHolder.newInstance(parent, "신상임당");
        } else if (viewType == 21) {
            return NewProductNewsViewHolder.newInstance(parent);
        } else if (viewType == 22) {
            return BeautyTesterHolder.newInstance(parent);
        } else {
            return DefaultViewHolder.newInstance(parent);
        }
    }
}
