/*
 * Binds the product banner item layout: a title, description and image followed by two product
 * views, all held as typed final fields. inflate hands the inflated root to bind, which looks up
 * each child by id in order and throws a NullPointerException naming the first one missing. Only
 * if all five are found is the root cast to LinearLayout and the constructor called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductLinearView;

public final class HomeItemProductBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedDesc;

  @NonNull
  public final ImageView feedImg;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final CustomProductLinearView product1;

  @NonNull
  public final CustomProductLinearView product2;

  /**
   * Only stores references; every argument is expected to be non-null, which bind ensures by
   * checking each lookup before calling this.
   */
  public HomeItemProductBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedDesc, @NonNull ImageView feedImg, @NonNull TextView feedTitle,
      @NonNull CustomProductLinearView product1, @NonNull CustomProductLinearView product2) {
    this.rootView = rootView;
    this.feedDesc = feedDesc;
    this.feedImg = feedImg;
    this.feedTitle = feedTitle;
    this.product1 = product1;
    this.product2 = product2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind needs. The
    // parent only supplies layout params; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductBannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id set to the missing view, which the
    // throw below reports.
    missingId: {
      id = R.id.feed_desc;
      TextView feedDesc = ViewBindings.findChildViewById(rootView, id);
      if (feedDesc == null) {
        break missingId;
      }

      id = R.id.feed_img;
      ImageView feedImg = ViewBindings.findChildViewById(rootView, id);
      if (feedImg == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.product1;
      CustomProductLinearView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      CustomProductLinearView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new HomeItemProductBannerBinding((LinearLayout) rootView, feedDesc, feedImg,
          feedTitle, product1, product2);
    }
    // For example, if product2 is absent, id is still R.id.product2 and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
