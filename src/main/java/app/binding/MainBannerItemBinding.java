/*
 * Binds the banner item layout: a LinearLayout holding a banner image, a dim overlay image, and
 * two text views for title and message. inflate forwards to bind, which resolves the four children
 * in sequence. It either returns the filled holder or throws with the resource name of the first
 * child it could not find.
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

import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBannerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView bannerImage;

  /**
   * A second ImageView alongside bannerImage; the binding only holds it, so what it shows depends
   * on the layout and on callers.
   */
  @NonNull
  public final ImageView ivDim;

  @NonNull
  public final TextView tvBannerMsg;

  @NonNull
  public final TextView tvBannerTitle;

  public MainBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ImageView ivDim, @NonNull TextView tvBannerMsg, @NonNull TextView tvBannerTitle) {
    this.root = rootView;
    this.bannerImage = bannerImage;
    this.ivDim = ivDim;
    this.tvBannerMsg = tvBannerMsg;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.gift_item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // The order is image, dim, message, title; with banner_image missing, the block exits on the
    // first check and no other lookup runs.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_dim;
      ImageView ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.tv_banner_msg;
      TextView tvBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMsg == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must also be a LinearLayout
      // for the cast.
      return new MainBannerItemBinding((LinearLayout) rootView, bannerImage, ivDim, tvBannerMsg,
          tvBannerTitle);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
