/*
 * Click handler created by ProductListAdapter's bind for each row, in one of two modes picked by
 * which constructor is used. The like-button mode checks the login preference, then queues a like
 * or cancel call whose LikeCallback or UnlikeCallback updates the row when the answer arrives. The
 * row mode notifies the holder's listener and opens the product detail page.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import java.util.HashMap;

import app.api.ApiCallQueue;
import app.api.call.ProductLikeCall;
import app.api.call.ProductLikeCancelCall;
import app.prefs.PrefHelper;
import app.sale.model.Product;
import app.util2.CommonUtil;

public final class ProductItemClickListener implements View.OnClickListener {

    // 0: 좋아요 버튼, 1: 상품 클릭
    public final int mode;

    public final Context context;

    public final ProductListAdapter.ProductViewHolder holder;

    public final Product product;

    public final int position;

    /**
     * Argument order (holder, context, position, product) selects the like-button mode; the other
     * constructor takes the same values in a different order for the row mode.
     */
    public ProductItemClickListener(ProductListAdapter.ProductViewHolder holder, Context context, int position, Product product) {
        this.mode = 0;
        this.holder = holder;
        this.context = context;
        this.position = position;
        this.product = product;
    }

    public ProductItemClickListener(ProductListAdapter.ProductViewHolder holder, Product product, int position, Context context) {
        this.mode = 1;
        this.holder = holder;
        this.product = product;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (PrefHelper.getBooleanPref(context, "is_login", false)) {
                    // When CommonUtil.isEmpty reports unitProds empty, a tap on the heart does
                    // nothing, even for a logged-in user.
                    if(!CommonUtil.isEmpty(product.unitProds)) {
                        // isLike changes only in the callbacks after the server reports success,
                        // so the call chosen here follows the last confirmed state.
                        if ( product.isLike ) {
                            ApiCallQueue.getInstance().addCall(new ProductLikeCancelCall(ProductListAdapter.ProductViewHolder.appContext, product.onlineProdSn, new UnlikeCallback(holder, position, product)));
                            ApiCallQueue.getInstance().runNext();
                        } else {
                            ApiCallQueue.getInstance().addCall(new ProductLikeCall(ProductListAdapter.ProductViewHolder.appContext, product.onlineProdSn, new LikeCallback(holder, position, product)));
                            ApiCallQueue.getInstance().runNext();
                        }
                    }
                } else {
                    NavigationUtils.moveToLoginPage(context);
                }
                break;
            default:
                // Read from the holder at click time, so it is the listener the holder received in
                // onCreateViewHolder.
                ProductListAdapter.ProductClickListener listener = holder.clickListener;
                if (listener != null) {
                    listener.onClickProduct(product, position);
                }
                // Barcode searches add dp=barcode_search to the detail-page parameters; every
                // other origin opens the page without extra parameters.
                if (context instanceof SearchDetailActivity && ((SearchDetailActivity) context).isBarcode()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("dp", "barcode_search");
                    NavigationUtils.moveToDetailPage(context, product.onlineProdSn, product.onlineProdCode, product.clickUrl, params);
                } else {
                    NavigationUtils.moveToDetailPage(context, product.onlineProdSn, product.onlineProdCode, product.clickUrl);
                }
                break;
        }
    }
}
