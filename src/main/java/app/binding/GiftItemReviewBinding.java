/*
 * Wraps the gift_item_review layout in typed fields: a quotation image, reviewer and title text, a
 * rating bar and a product view of the app's own class. inflate creates the tree and passes it to
 * bind. bind resolves the five children one by one and builds the binding around the LinearLayout
 * root only when all of them are present. Code that already holds the inflated view can call bind
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductLinearView;

public final class GiftItemReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView feedQuotation;

  @NonNull
  public final TextView feedReviewer;

  @NonNull
  public final RatingBar feedScore;

  @NonNull
  public final TextView feedTitle;

  /**
   * findChildViewById is generic, so its result is cast to CustomProductLinearView at the
   * assignment in bind; a view of a different class under R.id.product fails there with
   * ClassCastException.
   */
  @NonNull
  public final CustomProductLinearView product;

  public GiftItemReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView feedQuotation,
      @NonNull TextView feedReviewer, @NonNull RatingBar feedScore, @NonNull TextView feedTitle,
      @NonNull CustomProductLinearView product) {
    this.rootView = rootView;
    this.feedQuotation = feedQuotation;
    this.feedReviewer = feedReviewer;
    this.feedScore = feedScore;
    this.feedTitle = feedTitle;
    this.product = product;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemReviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.feed_quotation;
      // Lookups follow field order, so if feed_score and product were both absent, the block
      // breaks at feed_score and product is never searched.
      ImageView feedQuotation = ViewBindings.findChildViewById(rootView, R.id.feed_quotation);
      if (feedQuotation == null) {
        break missingId;
      }

      id = R.id.feed_reviewer;
      TextView feedReviewer = ViewBindings.findChildViewById(rootView, R.id.feed_reviewer);
      if (feedReviewer == null) {
        break missingId;
      }

      id = R.id.feed_score;
      RatingBar feedScore = ViewBindings.findChildViewById(rootView, R.id.feed_score);
      if (feedScore == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, R.id.feed_title);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.product;
      CustomProductLinearView product = ViewBindings.findChildViewById(rootView, R.id.product);
      if (product == null) {
        break missingId;
      }

      return new GiftItemReviewBinding((LinearLayout) rootView, feedQuotation, feedReviewer,
          feedScore, feedTitle, product);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
