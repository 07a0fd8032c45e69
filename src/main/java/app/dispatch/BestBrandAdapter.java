/*
 * Fills the best brand row. Each position reads one BrandStoryCard and shows its name, logo URL
 * and serial. This adapter becomes each holder's click listener, so a brand tap comes back here
 * and is sent as a brand tab tag with the tapped name.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.APIUtil;

import app.analytics.TabTagging;
import app.brand.holder.BrandViewHolder;
import app.brand.model.BrandStoryCard;

import app.ui.ViewInflater;

import java.util.List;

// Recycler adapter binding each best brand to a view holder.
public final class BestBrandAdapter extends RecyclerView.Adapter<BrandViewHolder> implements BrandViewHolder.OnBrandClickListener {
    /**
     * Held by reference, so the item count and binding always read the caller's current list.
     */
    public final List<BrandStoryCard> brands;

    public BestBrandAdapter(List<BrandStoryCard> brands) {
        this.brands = brands;
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.setProductTitle(brands.get(position).brandName);
        // APIUtil.BrandLogo builds the logo URL from the whole card and a fixed image key.
        holder.setBrandImgView(APIUtil.BrandLogo(brands.get(position), "BrandLogo03"));
        holder.setBrandInfo(brands.get(position).brandSn);
        // Set again on every bind, because holders are reused across positions.
        holder.setOnBrandClickListener(this);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBrandClick(String brandName) {
        TabTagging.sendBrandTabTagging("브랜드매장_브랜드관바로가기", brandName);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_brand_best_brand, parent, false);
        return new BrandViewHolder(view);
    }
}
