/*
 * Shows the new brand section as a horizontal list, building a new NewBrandAdapter over the bound
 * brand list at each bind that has data. newInstance stores the parent's context in the static
 * mContext first, because the constructor builds its layout manager and 20 dp spacing from it.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.home.section.BaseViewHolder;
import app.model2.MenuItem2;
import app.sale.model.BrandInfo;
import app.ui.decor.SpaceItemDecoration;
import app.util2.DisplayUtils;

import app.ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

// View holder for the new brand section, listing brands horizontally.
public final class NewBrandViewHolder extends BaseViewHolder<MenuItem2<?>> {
    public List<BrandInfo> brands = new ArrayList<>();
    public RecyclerView recyclerView;

    public static NewBrandViewHolder newInstance(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.layout_brand_new_brand, parent, false);
        mContext = parent.getContext();
        return new NewBrandViewHolder(view);
    }

    public NewBrandViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false));
        int padding = DisplayUtils.convertDpToPixel(mContext, 20);
        recyclerView.addItemDecoration(new SpaceItemDecoration(padding, padding));
    }

    /**
     * Left empty; the two-argument overload does the binding.
     */
    @Override
    public void onBindView(Context context, MenuItem2<?> data, final boolean expended, int position) {

    }

    // Binds the new brand list to the recycler view.
    @Override
    public void onBindView(Context context, MenuItem2<?> data) {
        // Null data keeps the previous list and adapter in place.
        if(data.getData() != null) {
            // This is an unchecked cast, so elements that are not BrandInfo fail only when the
            // adapter reads them.
            brands = (List<BrandInfo>) data.getData();
            NewBrandAdapter brandAdapter = new NewBrandAdapter(brands);
            recyclerView.setAdapter(brandAdapter);
        }
    }
}
