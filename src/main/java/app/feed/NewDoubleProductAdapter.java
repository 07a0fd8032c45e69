/*
 * Shows products from a caller-supplied list as cards with brand, name, image and a sold-out
 * state, and opens a product's detail page when its card is tapped. The list reference is kept as
 * given rather than copied, so changes the caller makes are seen on the next bind, and
 * RecyclerView still needs to be notified of them. Each tap is wrapped in a pair of IMQA start and
 * end events and sends a tab-tagging event before navigating.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.TabTagging;
import app.sale.model.Product;
import app.util2.ImageUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public final class NewDoubleProductAdapter extends RecyclerView.Adapter<NewDoubleProductAdapter.DoubleProductViewHolder> {

    /**
     * Overwritten in onCreateViewHolder with the RecyclerView's context, which image loading and
     * navigation then use.
     */
    public Context context;

    public final List<Product> items;

    public NewDoubleProductAdapter(Context context, List<Product> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null list gives zero rows, so an adapter built with null shows nothing instead of failing
     * on lookup.
     */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(DoubleProductViewHolder holder, int position) {

        final Product product = items.get(position);

        holder.brandNameText.setText(product.brandName);
        holder.titleText.setText(product.onlineProdName);

        ImageUtils.displayImage(context, product.imgUrl, holder.productImage);

        // A null or empty status counts as on sale, the same as "OnSale": the overlay shows and
        // the sold-out view hides. Any other value reverses both.
        if (TextUtils.isEmpty(product.saleDisplayStatus) || product.saleDisplayStatus.equals("OnSale"))  {
            holder.overlayView.setVisibility(View.VISIBLE);
            holder.soldOutView.setVisibility(View.GONE);
        } else {
            holder.overlayView.setVisibility(View.GONE);
            holder.soldOutView.setVisibility(View.VISIBLE);
        }

        // The listener captures the final product of this bind, so each tap opens the product
        // shown when the holder was last bound.
        View.OnClickListener _click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/adapter/NewDangListAdapter$1", "onClick");
                TabTagging.sendNewTabTagging("NEW매장_신상임당", "");
                NavigationUtils.moveToDetailPage(context, product.onlineProdSn, product.onlineProdCode, product.clickUrl);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/NewDangListAdapter$1", "onClick");
            }
        };
        // Set again on every bind, so a recycled holder never keeps the previous product's
        // listener.
        holder.wholeLayout.setOnClickListener(_click);

    }

    @Override
    public DoubleProductViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A null root drops the item root's layout_ attributes, since there is no parent to build
        // layout params from.
        return new DoubleProductViewHolder(inflater.inflate(R.layout.include_new_double_product_item, null));

    }

    public void setTagAction(String action) {
    }

    public void setTagLabel(boolean label) {
    }

    public void setTagCategory(String category) {
    }
    public void setTagTitle(String title) {
    }

    public final class DoubleProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final View soldOutView;
        public final TextView brandNameText;
        public final TextView titleText;
        public final View overlayView;
        public final View wholeLayout;

        public DoubleProductViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.recent_product_img);
            brandNameText = view.findViewById(R.id.recent_product_brand_text);
            titleText = view.findViewById(R.id.recent_product_title_text);
            soldOutView = view.findViewById(R.id.sold_out);
            overlayView = view.findViewById(R.id.view_overlay);
            wholeLayout = view.findViewById(R.id.layout_whole);
        }
    }
}
