/*
 * Lists the products of one brand group, chosen by index, for the trend now section, and every row
 * also shows that group's title as the brand name.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.brand.holder.RecentProductViewHolder;

import app.ui.expandable.model.BrandGroupItem;

import app.brand.trend.ProductModel;

import app.ui.ViewInflater;

import java.util.List;

// Recycler adapter binding each product of one trending brand to a view holder.
public final class TrendProductAdapter extends RecyclerView.Adapter<RecentProductViewHolder> {
    public final List<? extends BrandGroupItem> groups;
    public final int groupIndex;
    public List<ProductModel> items;


    public TrendProductAdapter(List<? extends BrandGroupItem> groups, int groupIndex) {
        this.groups = groups;
        this.groupIndex = groupIndex;
        // An index past the list leaves items null, so getItemCount returns 0 and no row is bound.
        // Example: with 3 groups, index 3 shows nothing and index 2 shows the third group's
        // products.
        if (groups.size() > groupIndex)
            this.items = groups.get(groupIndex).getItems();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecentProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_brand_trend_now_product, parent, false);
        return new RecentProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentProductViewHolder holder, int position) {

        holder.setProductImgView(items.get(position).getImgUrl());
        holder.setProductTitle(items.get(position).getProdName());
        holder.setProductPrice(items.get(position).getPrice());
        holder.setProductInfo(items.get(position).getProdSn(), items.get(position).getProdCode());
        // Read from the same group on every bind, so all rows of this adapter show one brand name.
        holder.setBrandName(groups.get(groupIndex).getTitle());
    }
}
