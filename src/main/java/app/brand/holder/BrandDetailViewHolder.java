/*
 * Binds one brand row: the caller pushes an image URL, title, subtitle and brand id into the
 * holder, and a tap anywhere on the whole-row layout goes through a ClickDispatcher built from
 * this holder and the optional listener. The id is kept in a public field rather than a view, so
 * code holding the holder can read it when the row is clicked.
 */
package app.brand.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.feed.ClickDispatcher;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class BrandDetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView brandTitle;

    public final TextView brandSubTitle;

    public final ImageView brandImage;

    public final Context context;

    public final OnBrandDetailClickListener brandClickListener;

    public Long brandId;

    public BrandDetailViewHolder(@NonNull View view) {
        // Delegates with a null listener, so the ClickDispatcher wired in the full constructor
        // receives null.
        this(view, null);
    }

    public final void setBrandImgView(String url) {
        // The url must be non-null; an empty string shows the bundled transparent placeholder
        // instead of asking ImageUtils to load anything.
        if (url.isEmpty()) {
            this.brandImage.setImageResource(R.drawable.placeholder_tran);
        } else {
            ImageUtils.setBrandNewBrandImage(this.context, this.brandImage, url);
        }
    }

    public final void setBrandInfo(Long brandId) {
        this.brandId = brandId;
    }

    public final void setProductSubTitle(String subTitle) {
        // Writing an empty string on the else branch clears text left by an earlier binding when
        // this holder is recycled for another row.
        if (!HangulUtils.isEmpty(subTitle)) {
            this.brandSubTitle.setText(subTitle);
        } else {
            this.brandSubTitle.setText("");
        }
    }

    public final void setProductTitle(String title) {
        // Same clearing rule as the subtitle, so a recycled row never shows the previous brand's
        // title.
        if (!HangulUtils.isEmpty(title)) {
            this.brandTitle.setText(title);
        } else {
            this.brandTitle.setText("");
        }
    }

    public interface OnBrandDetailClickListener {
        void onBrandClick(String productTitle);
    }

    public BrandDetailViewHolder(@NonNull View view, @Nullable OnBrandDetailClickListener listener) {
        super(view);
        this.context = view.getContext();
        this.brandClickListener = listener;
        this.brandImage = (ImageView) view.findViewById(R.id.brand_img);
        this.brandTitle = (TextView) view.findViewById(R.id.brand_title);
        this.brandSubTitle = (TextView) view.findViewById(R.id.brand_sub_title);
        ((RelativeLayout) view.findViewById(R.id.layout_whole)).setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(7, this, listener), 38));
    }
}
