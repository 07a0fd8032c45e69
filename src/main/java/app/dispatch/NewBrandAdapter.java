/*
 * Fills the new brand row. Each position reads one BrandInfo and shows its name, main image URL,
 * serial and story name. This adapter is passed to each holder when it is created, so a brand tap
 * comes back to onBrandClick and is sent as a brand tab tag with the tapped name.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.analytics.TabTagging;
import app.brand.holder.BrandDetailViewHolder;
import app.sale.model.BrandInfo;

import app.ui.ViewInflater;

import java.util.List;

// Recycler adapter binding each new brand to a view holder.
public final class NewBrandAdapter
        extends RecyclerView.Adapter<BrandDetailViewHolder>
        implements BrandDetailViewHolder.OnBrandDetailClickListener {

    public final List<BrandInfo> brands;

    public NewBrandAdapter(List<BrandInfo> brands) {
        this.brands = brands;
    }

    @Override
    public BrandDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_brand_new_brand, parent, false);
        // The listener is given once at creation rather than per bind, since the same adapter
        // serves every position.
        return new BrandDetailViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(BrandDetailViewHolder holder, int position) {
        holder.setProductTitle(brands.get(position).brandName);
        holder.setBrandImgView(brands.get(position).brandMainImgUrl);
        holder.setBrandInfo(brands.get(position).brandSn);
        holder.setProductSubTitle(brands.get(position).brandStoryName);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBrandClick(String brandName) {
        TabTagging.sendBrandTabTagging("브랜드매장_뉴브랜드", brandName);
    }
}
