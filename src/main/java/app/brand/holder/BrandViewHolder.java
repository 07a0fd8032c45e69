/*
 * Binds a brand tile: the caller pushes in the image, title and brand id, and a tap on the whole
 * layout goes to a ViewClickListener built from this holder. The click listener interface comes
 * through a setter, not the constructor, so it stays null until setOnBrandClickListener is called.
 */
package app.brand.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.feed.ViewClickListener;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class BrandViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final ImageView brandImage;

    public final TextView brandTitle;

    public OnBrandClickListener onBrandClickListener;

    public Long brandId;

    public BrandViewHolder(@NonNull View view) {
        super(view);
        this.context = view.getContext();
        this.brandImage = (ImageView) view.findViewById(R.id.brand_img);
        this.brandTitle = (TextView) view.findViewById(R.id.brand_title);
        ((RelativeLayout) view.findViewById(R.id.layout_whole)).setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 11), 36));
    }

    public final void setBrandImgView(String url) {
        final Context context = this.context;
        final ImageView resolutionView = this.brandImage;
        ImageUtils.setBrandBestBrandImage(context, resolutionView, url);
    }

    public final void setBrandInfo(Long brandId) {
        this.brandId = brandId;
    }

    public final void setOnBrandClickListener(OnBrandClickListener listener) {
        this.onBrandClickListener = listener;
    }

    public final void setProductTitle(String title) {
        // An empty title leaves whatever text the view already shows, so a recycled holder keeps
        // its earlier title in that case.
        if (!HangulUtils.isEmpty(title)) {
            this.brandTitle.setText(title);
        }
    }

    public interface OnBrandClickListener {
        void onBrandClick(String brandName);
    }
}
