/*
 * Feeds a product list into a smooth-scrolling layout for one row of the new-product home.
 * newInstance sets the shared mContext before the holder is built. onBindView passes the products
 * straight to the layout and skips empty lists, so the products shown last stay in place.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.scroll.SmoothScrollLayout;
import app.newtab.ListItem;
import app.sale.model.ProductList;
import app.sale.model.Product;
import app.ui.ViewInflater;
import app.util2.CommonUtil;

import java.util.List;

public final class MainProductHolder extends BaseViewHolder<ListItem<?>> {
    public SmoothScrollLayout scrollView;
    /**
     * The list most recently given to scrollView; it is unchanged when a bind brings an empty
     * list.
     */
    public List<Product> products;

    public MainProductHolder(View view) {
        super(view);
        this.view = view;
        this.scrollView = (SmoothScrollLayout) view.findViewById(R.id.scroll_view);
    }

    public static MainProductHolder newInstance(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_new_product_main_product, viewGroup, false);
        mContext = viewGroup.getContext();
        return new MainProductHolder(inflate);
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, ListItem<?> listItem) {
        // A null item changes nothing.
        if (listItem != null) {
            ProductList productList = (ProductList) listItem.getData();
            if (CommonUtil.isEmpty(productList.products)) {
                return;
            }
            this.products = productList.products;
            this.scrollView.setData(this.products);
        }
    }
}
