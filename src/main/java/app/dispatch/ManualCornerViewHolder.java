/*
 * Shows one manual display corner as a titled horizontal row of products. The tag string given to
 * newInstance is kept in tagName and handed to each new NewProductAdapter through setTagAction.
 * newInstance stores the parent's context in the static mContext before construction, because the
 * constructor converts its spacing with it and every bind passes it to the adapter.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.feed.NewProductAdapter;
import app.home.section.BaseViewHolder;
import app.model2.MenuItem2;
import app.sale.model.DisplayCorner;
import app.sale.model.Product;
import app.ui.decor.SpaceItemDecoration;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;

import app.ui.ViewInflater;

import java.util.List;

// View holder for a manual display corner listing its products horizontally.
public final class ManualCornerViewHolder extends BaseViewHolder<MenuItem2<?>> {
    public TextView titleView;
    public RecyclerView recyclerView;

    public NewProductAdapter productAdapter;

    /**
     * Replaced in the constructor by the tag passed in, whatever its value.
     */
    public String tagName = "";

    public static ManualCornerViewHolder newInstance(ViewGroup parent, String tagStr) {
        View view = ViewInflater.inflate(parent, R.layout.layout_brand_manual_corner, parent, false);
        mContext = parent.getContext();
        return new ManualCornerViewHolder(view, tagStr);
    }

    public ManualCornerViewHolder(View itemView, String tag) {
        super(itemView);

        view = itemView;
        tagName = tag;
        titleView = (TextView) itemView.findViewById(R.id.tv_new_title);
        recyclerView = itemView.findViewById(R.id.vp_new_list);
        recyclerView.setHasFixedSize(true);
        // The spacing arguments are 20 dp and 10 dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.convertDpToPixel(mContext, 20),DisplayUtils.convertDpToPixel(mContext, 10)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false));
    }

    // Binds the corner's title and products to the view holder.
    @Override
    public void onBindView(Context context, final MenuItem2<?> menuItem) {
        if(menuItem != null)
        {
            DisplayCorner mainMenuCorner = (DisplayCorner) menuItem.getData();
            // A corner with no products returns before touching the views, so a reused holder
            // keeps its earlier title and adapter.
            if(CommonUtil.isEmpty(mainMenuCorner.products)) {
                return;
            }
            List<Product> products = mainMenuCorner.products;

            titleView.setText(mainMenuCorner.text);
            // Uses the static mContext, not the bind's context argument.
            productAdapter = new NewProductAdapter(mContext, products);
            productAdapter.setTagAction(tagName);
            recyclerView.setAdapter(productAdapter);
        }
    }

    /**
     * Left empty; only the two-argument overload binds this row.
     */
    @Override
    public void onBindView(Context context, final MenuItem2<?> menuItem, boolean b,int mode){

    }
}
