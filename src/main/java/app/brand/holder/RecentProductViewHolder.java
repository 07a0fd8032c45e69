/*
 * Binds a recently viewed product card. Title, image and price text go into views, while the
 * product id, list position and brand name are kept in public fields on the holder. The whole
 * card's click goes to a ViewClickListener that receives this holder, so a tap sees whatever those
 * fields hold at that moment.
 */
package app.brand.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.feed.ViewClickListener;
import app.util2.CommonUtil;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class RecentProductViewHolder extends RecyclerView.ViewHolder {

    public final TextView productTitle;

    public final ImageView productImage;

    public final TextView productPrice;

    public final Context context;

    public int position;

    public String productId;

    public String brandName;

    public RecentProductViewHolder(@NonNull View view) {
        super(view);
        this.context = view.getContext();
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.product_layout);
        this.productImage = (ImageView) view.findViewById(R.id.product_img);
        this.productTitle = (TextView) view.findViewById(R.id.recent_product_title_text);
        this.productPrice = (TextView) view.findViewById(R.id.recent_product_after_sale);
        linearLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 12), 37));
    }

    public final void setBrandName(String name) {
        // A null name is stored as an empty string, so brandName is not null after this call.
        if (name == null) {
            name = "";
        }
        this.brandName = name;
    }

    public final void setProductImgView(String path) {
        final Context context = this.context;
        final ImageView imageView = this.productImage;
        final int placefolderImage = -1;
        ImageUtils.displayImage(context, path, imageView, placefolderImage);
    }

    /**
     * Position and id are stored together so a later click reads values from the same binding.
     */
    public final void setProductInfo(int position, String id) {
        this.productId = id;
        this.position = position;
    }

    public final void setProductPrice(int price) {
        // The price is grouped by CommonUtil.Comma and then substituted into the first format
        // placeholder of the price_won string resource.
        this.productPrice.setText(String.format(this.context.getString(R.string.price_won), CommonUtil.Comma(price)));
    }

    public final void setProductTitle(String title) {
        this.productTitle.setText(title);
    }
}
