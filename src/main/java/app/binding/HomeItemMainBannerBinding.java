/*
 * Builds a typed holder for the home main-banner item. inflate inflates home_item_main_banner and
 * passes the root to bind, which finds two ImageViews, iv_dim then large_image, and either returns
 * a binding or throws naming the missing one. The root ConstraintLayout is exposed twice, as
 * rootView and as homeBannerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeItemMainBannerBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    public final ConstraintLayout homeBannerLayout;

    public final ImageView ivDim;

    public final ImageView largeImage;

    public final ConstraintLayout rootView;

    public HomeItemMainBannerBinding(ConstraintLayout rootView, ConstraintLayout homeBannerLayout, ImageView ivDim, ImageView largeImage) {
        this.rootView = rootView;
        this.homeBannerLayout = homeBannerLayout;
        this.ivDim = ivDim;
        this.largeImage = largeImage;
    }

    public static HomeItemMainBannerBinding bind(View view) {
        // Cast before the lookups, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.iv_dim;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dim);
        if (imageView != null) {
            id = R.id.large_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.large_image);
            if (imageView2 != null) {
                return new HomeItemMainBannerBinding(constraintLayout, constraintLayout, imageView, imageView2);
            }
        }
        // If iv_dim is absent, id still holds R.id.iv_dim and large_image is never searched. If
        // only large_image is absent, id was already moved to R.id.large_image.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HomeItemMainBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added by hand so bind always
     * receives the inflated root.
     */
    public static HomeItemMainBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.home_item_main_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the same ConstraintLayout that homeBannerLayout holds.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
