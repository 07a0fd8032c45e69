/*
 * Pages product groups in a ViewPager with the same looping count and modulo indexing as the other
 * pagers here. Each page shows the group's main image. When the group has products, the first
 * product also supplies the brand name, product name and price text, and a tap on the whole page
 * goes to a ReviewClickListener holding that product and its list index. A group without products
 * yields a page with only the image and no click handler.
 */
package app.event.pager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.amorepacificmall.R;

import app.review.ReviewClickListener;
import app.sale.model.Product;
import app.section.ProductSection;
import app.store.ViewActionRunnable;
import app.util2.CommonUtil;
import app.util2.ImageUtils;
import app.util2.PriceTextHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NewProductPagerAdapter extends PagerAdapter {

    public final Context context;

    /**
     * Given at construction and replaced by setData; the reference is stored as passed, so the
     * caller's later changes to the list show on the next rebuild.
     */
    public List<ProductSection> productGroups;

    public NewProductPagerAdapter(@NonNull Context context, List<ProductSection> productGroups) {
        this.context = context;
        this.productGroups = productGroups;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        List<ProductSection> list = this.productGroups;
        // Null is checked explicitly here, so the adapter reports no pages until a list is set.
        if (list == null) {
            return 0;
        }
        // 5 groups give 500 positions; one group gives 1.
        return list.size() == 0 ? 0 : this.productGroups.size() == 1 ? this.productGroups.size() : this.productGroups.size() * 100;
    }

    @Override
    public final int getItemPosition(@NonNull Object obj) {
        // POSITION_NONE, so each page is destroyed and rebuilt after a change notice.
        return -2;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        int size = position % this.productGroups.size();
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_page_new_product_main, container, false);
        inflate.setTag(Integer.valueOf(size));
        if (this.productGroups.size() > 0) {
            // A group whose products list CommonUtil.isEmpty reports as empty returns early with
            // the image only; the page is still added to the container, because the pager expects
            // instantiateItem to add its view.
            if (CommonUtil.isEmpty(this.productGroups.get(size).products)) {
                ImageUtils.displayImage(this.context, this.productGroups.get(size).img, (ImageView) inflate.findViewById(R.id.main_large_img), 0, "800:*");
                container.addView(inflate);
                return inflate;
            }
            // Only the first product of a group is shown, even when the group holds several.
            Product product = this.productGroups.get(size).products.get(0);
            ReviewClickListener reviewClickListener = new ReviewClickListener(this, product, size, 7);
            inflate.findViewById(R.id.layout_whole).setOnClickListener(IMQAOnClickListener.newInstance(reviewClickListener, 64));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.main_large_img);
            final Context context = this.context;
            final ImageView resolutionView = imageView;
            final int placefolderImage = 0;
            final String imgUrlResolution = "800:*";
            ImageUtils.displayImage(context, this.productGroups.get(size).img, resolutionView, placefolderImage, imgUrlResolution);
            TextView brand_name = (TextView) inflate.findViewById(R.id.brand_name);
            TextView prod_name = (TextView) inflate.findViewById(R.id.product_name);
            TextView salePercentTxt = (TextView) inflate.findViewById(R.id.product_sale_percent);
            TextView afterSaleTxt = (TextView) inflate.findViewById(R.id.product_after_sale);
            TextView beforeSaleTxt = (TextView) inflate.findViewById(R.id.product_before_sale);
            brand_name.setText(product.brandName);
            prod_name.setText(product.onlineProdName);
            // PriceTextHelper fills the sale-percent, discounted-price and original-price views
            // from the product.
            PriceTextHelper.setPriceText(this.context, salePercentTxt, afterSaleTxt, beforeSaleTxt, product);
            container.addView(inflate);
        }
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    public final void setData(List<ProductSection> productGroups) {
        this.productGroups = productGroups;
        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 22).run();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
