/*
 * Keeps one row's adapter and product, and on tap passes the adapter's context plus the product's
 * onlineProdSn, onlineProdCode and clickUrl to the detail-page navigation.
 */
package app.feed;

import android.view.View;

import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.sale.model.Product;

/** A product row's tap in NewProductAdapter (kind 0): opens the product's detail page. */
public final class ProductClickListener implements View.OnClickListener {

    public final int kind;

    public final NewProductAdapter adapter;

    public final Product product;

    public ProductClickListener(int kind, NewProductAdapter adapter, Product product) {
        this.kind = kind;
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the adapter at click time, not when the listener is built.
        NavigationUtils.moveToDetailPage(adapter.context, product.onlineProdSn, product.onlineProdCode, product.clickUrl);
    }
}
