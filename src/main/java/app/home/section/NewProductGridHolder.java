/*
 * Shows new products in a horizontally scrolling grid two rows tall. The constructor sets the
 * layout and spacing once from mContext, so newInstance stores the parent's context first. Each
 * onBindView creates a new adapter for the products and tags it with the action tag given at
 * construction, plus fixed title and category labels.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import app.ui.decor.SpacingItemDecoration;
import app.feed.NewDoubleProductAdapter;
import app.newtab.ListItem;
import app.sale.model.ProductList;
import app.sale.model.Product;
import app.ui.ViewInflater;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;

import java.util.List;

public final class NewProductGridHolder extends BaseViewHolder<ListItem<?>> {
    public RecyclerView recyclerView;
    /**
     * Given to each adapter as its tag action; it is set from the argument passed to newInstance.
     */
    public String actionTag = "";
    public NewDoubleProductAdapter adapter;

    public NewProductGridHolder(View view, String actionTag) {
        super(view);
        this.view = view;
        this.actionTag = actionTag;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.vp_new_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        // A two-span spacing decoration with 20dp and 8dp gaps. It is added once here because
        // RecyclerView keeps every decoration added, so adding it on each bind would stack the
        // gaps.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(2, DisplayUtils.convertDpToPixel(mContext, 20), DisplayUtils.convertDpToPixel(mContext, 8), false, false));
    }

    public static NewProductGridHolder newInstance(ViewGroup viewGroup, String actionTag) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.new_product_manual_corner, viewGroup, false);
        mContext = viewGroup.getContext();
        return new NewProductGridHolder(inflate, actionTag);
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem) {
        if (listItem != null) {
            ProductList productList = (ProductList) listItem.getData();
            // Empty products leave the previous adapter attached.
            if (CommonUtil.isEmpty(productList.products)) {
                return;
            }
            List<Product> list = productList.products;
            this.adapter = new NewDoubleProductAdapter(mContext, list);
            this.adapter.setTagAction(this.actionTag);
            this.adapter.setTagTitle("NEW");
            this.adapter.setTagCategory("신상관 메인");
            this.adapter.setTagLabel(true);
            this.recyclerView.setAdapter(this.adapter);
        }
    }
}
