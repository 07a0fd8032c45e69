/*
 * Shows the brand tab as a RecyclerView of sections: each MenuItem2's id picks a view type, and
 * that type picks the holder. An empty or null list still yields one row of type 0, bound with
 * null. Unknown ids and null entries also fall back to type 0. setParsingItem swaps in new
 * sections and queues a refresh, while clearList empties the current list in place.
 */
package app.dispatch;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BrandMashupRequest;
import app.home.section.BaseViewHolder;
import app.home.section.DefaultViewHolder;
import app.model2.MenuItem2;
import app.util2.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand tab's sections in BrandMashupRequest's order, one holder type per section id.
 */
public final class BrandListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Activity activity;
    /**
     * setParsingItem stores the caller's list itself rather than a copy, so clearList later clears
     * that same list.
     */
    public List<MenuItem2<?>> items = new ArrayList<>();

    public BrandListAdapter(final Activity activity) {
        this.activity = activity;
    }

    public void clearList() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list reports one row, which getItemViewType maps to 0 and
        // onBindViewHolder binds with null.
        return (!CommonUtil.isEmpty(items)) ? items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checking emptiness first keeps the single placeholder row from calling get(0) on an
        // empty list.
        if (CommonUtil.isEmpty(items) || items.get(position) == null) {
            return 0;
        }
        String id = items.get(position).getId();
        if (BrandMashupRequest.ID_BRAND_MAIN.equals(id)) {
            return 1;
        } else if (BrandMashupRequest.ID_BRAND_NOW.equals(id)) {
            return 2;
        } else if (BrandMashupRequest.ID_SHOW_ROOM.equals(id)) {
            return 3;
        } else if (BrandMashupRequest.ID_NEW_BRAND.equals(id)) {
            return 4;
        } else if (BrandMashupRequest.ID_CORNER_ONLINE_PRODS1.equals(id)) {
            return 5;
        } else if (BrandMashupRequest.ID_CORNER_ONLINE_PRODS2.equals(id)) {
            return 6;
        } else if (BrandMashupRequest.ID_EVENT_SALE.equals(id)) {
            return 7;
        }
        // Each number returned here must match a case in onCreateViewHolder. An id with no match,
        // including a null id, gets the default holder.
        return 0;
    }

    /**
     * A null or empty list keeps the current sections; the refresh is posted either way.
     */
    public void setParsingItem(List<MenuItem2<?>> tempItems) {
        if (!CommonUtil.isEmpty(tempItems)) {
            items = tempItems;
        }
        try {
            // Creating a Handler on a thread without a looper throws, and the catch below then
            // ends the call with the list swapped but no refresh queued.
            new Handler().post(this::notifyDataSetChanged);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(activity, CommonUtil.isEmpty(items) ? null : items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return BestBrandViewHolder.newInstance(parent);
            case 2:
                return BrandNowViewHolder.newInstance(parent);
            case 3:
                return ShowRoomViewHolder.newInstance(activity, parent);
            case 4:
                return NewBrandViewHolder.newInstance(parent);
            case 5:
                // Cases 5 and 6 share one holder class and differ only in the label string passed
                // in.
                return ManualCornerViewHolder.newInstance(parent, "브랜드매장_BO수동입력코너1");
            case 6:
                return ManualCornerViewHolder.newInstance(parent, "브랜드매장_BO수동입력코너2");
            case 7:
                return EventSaleViewHolder.newInstance(parent);
            default:
                return DefaultViewHolder.newInstance(parent);
        }
    }
}
