/*
 * Binds a feed card layout to typed fields. The layout has a ConstraintLayout root holding a
 * bookmark icon, a main image inside a CardView, a profile image, a profile name and a text view.
 * inflate creates home_item_beauty_feed and hands the root to bind. bind resolves six children by
 * ID in a fixed order and stops at the first one missing, naming it in a NullPointerException.
 * Each field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeItemValnoRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedBookmark;

  @NonNull
  public final ImageView feedImg;

  /**
   * findChildViewById is generic, so the CardView type is enforced only by the cast at assignment.
   * A view of another type under feed_img_layout throws ClassCastException there.
   */
  @NonNull
  public final CardView feedImgLayout;

  @NonNull
  public final ImageView feedProfileImg;

  @NonNull
  public final TextView feedProfileName;

  @NonNull
  public final TextView feedText;

  public HomeItemValnoRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedBookmark, @NonNull ImageView feedImg,
      @NonNull CardView feedImgLayout, @NonNull ImageView feedProfileImg,
      @NonNull TextView feedProfileName, @NonNull TextView feedText) {
    this.rootView = rootView;
    this.feedBookmark = feedBookmark;
    this.feedImg = feedImg;
    this.feedImgLayout = feedImgLayout;
    this.feedProfileImg = feedProfileImg;
    this.feedProfileName = feedProfileName;
    this.feedText = feedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemValnoRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemValnoRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is home_item_beauty_feed. bind checks only the six IDs below, so
    // inflation succeeds only if that layout contains all of them.
    View root = inflater.inflate(R.layout.home_item_beauty_feed, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemValnoRenBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought. For example, if feed_bookmark, feed_img and feed_img_layout
    // are found but feed_profile_img is not, id still holds feed_profile_img on exit, and the
    // lookups for feed_profile_name and feed_text never run.
    missingId: {
      id = R.id.feed_bookmark;
      ImageView feedBookmark = ViewBindings.findChildViewById(rootView, id);
      if (feedBookmark == null) {
        break missingId;
      }

      id = R.id.feed_img;
      ImageView feedImg = ViewBindings.findChildViewById(rootView, id);
      if (feedImg == null) {
        break missingId;
      }

      id = R.id.feed_img_layout;
      CardView feedImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedImgLayout == null) {
        break missingId;
      }

      id = R.id.feed_profile_img;
      ImageView feedProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (feedProfileImg == null) {
        break missingId;
      }

      id = R.id.feed_profile_name;
      TextView feedProfileName = ViewBindings.findChildViewById(rootView, id);
      if (feedProfileName == null) {
        break missingId;
      }

      id = R.id.feed_text;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a ConstraintLayout root.
      return new HomeItemValnoRenBinding((ConstraintLayout) rootView, feedBookmark, feedImg,
          feedImgLayout, feedProfileImg, feedProfileName, feedText);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
