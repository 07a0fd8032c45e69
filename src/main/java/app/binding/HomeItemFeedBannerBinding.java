/*
 * Binds the feed banner item: a LinearLayout root with title and description TextViews, an image,
 * and two CustomProductLinearView children. inflate passes the built root to bind, which looks up
 * all five children in order and constructs the binding. If any child is absent, it throws a
 * NullPointerException that names the first one missing.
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

public final class HomeItemFeedBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedDesc;

  @NonNull
  public final ImageView feedImg;

  @NonNull
  public final TextView feedTitle;

  /**
   * product1 and product2 are separate ids, each looked up on its own, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final CustomProductLinearView product1;

  @NonNull
  public final CustomProductLinearView product2;

  public HomeItemFeedBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView feedDesc,
      @NonNull ImageView feedImg, @NonNull TextView feedTitle,
      @NonNull CustomProductLinearView product1,
      @NonNull CustomProductLinearView product2) {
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
  public static HomeItemFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order is description, image, title, product1, product2. For example, if only product2
      // is missing, the first four lookups succeed and the error names product2.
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

      // Reached only when all five lookups succeeded. The cast requires a LinearLayout root.
      return new HomeItemFeedBannerBinding((LinearLayout) rootView, feedDesc, feedImg, feedTitle,
          product1, product2);
    }
    // getResourceName turns the last tried id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
