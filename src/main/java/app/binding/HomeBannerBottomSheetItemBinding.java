/*
 * Binds one home_banner_bottom_sheet_item layout to typed fields: a ConstraintLayout root holding
 * two ImageViews and two TextViews. inflate produces the view and hands it to bind. bind looks up
 * the four required children, casts the root and constructs the binding, and a missing child ends
 * in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeBannerBottomSheetItemBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout lyBanner;
    public final ImageView ivDim;
    public final ImageView largeImage;
    public final ConstraintLayout rootView;
    public final TextView tvBannerMsg;
    public final TextView tvBannerTitle;

    /**
     * Takes the four children first, then rootView, then lyBanner, and bind's final call follows
     * this order. Both last arguments are the same object there, so swapping those two has no
     * effect.
     */
    public HomeBannerBottomSheetItemBinding(ImageView ivDim, ImageView largeImage, TextView tvBannerMsg, TextView tvBannerTitle, ConstraintLayout rootView, ConstraintLayout lyBanner) {
        this.rootView = rootView;
        this.ivDim = ivDim;
        this.largeImage = largeImage;
        this.lyBanner = lyBanner;
        this.tvBannerMsg = tvBannerMsg;
        this.tvBannerTitle = tvBannerTitle;
    }

    public static HomeBannerBottomSheetItemBinding bind(View view) {
        int id = R.id.iv_dim;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dim);
        if (imageView != null) {
            id = R.id.large_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.large_image);
            if (imageView2 != null) {
                // The cast comes after the two image lookups, so a missing iv_dim or large_image
                // is reported as a missing view even when the root is not a ConstraintLayout. A
                // wrong root type with both images present fails here instead.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.tv_banner_msg;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_banner_msg);
                if (textView != null) {
                    id = R.id.tv_banner_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_banner_title);
                    if (textView2 != null) {
                        return new HomeBannerBottomSheetItemBinding(imageView, imageView2, textView, textView2, constraintLayout, constraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HomeBannerBottomSheetItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomeBannerBottomSheetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.home_banner_bottom_sheet_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
