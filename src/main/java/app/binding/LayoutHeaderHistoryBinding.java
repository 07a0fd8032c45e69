/*
 * Binds the history header layout to typed final fields: back, search and cart images, a cart
 * badge, a title, a top bar and a divider line. inflate hands the inflated root to bind, which
 * checks each required child by id in a fixed order and throws a NullPointerException naming the
 * first one not found. The root RelativeLayout is not looked up by id. bind casts it and passes it
 * both as rootView and as headerLayout, so the two fields are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutHeaderHistoryBinding implements ViewBinding {
  /**
   * Same object as headerLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonImageView;

  @NonNull
  public final TextView cartBadgeIcon;

  @NonNull
  public final ImageView headerCartButtonImageView;

  @NonNull
  public final RelativeLayout headerCartLayout;

  /**
   * This is the root itself, so changes made through it apply to the whole header.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView headerSearchButtonImageView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ConstraintLayout headerTop;

  @NonNull
  public final View topLine;

  /**
   * Only stores references. bind supplies the same root for both rootView and headerLayout, and
   * every other argument comes from a lookup already checked for null.
   */
  public LayoutHeaderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonImageView, @NonNull TextView cartBadgeIcon,
      @NonNull ImageView headerCartButtonImageView, @NonNull RelativeLayout headerCartLayout,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView headerSearchButtonImageView,
      @NonNull AppCompatTextView headerTitle, @NonNull ConstraintLayout headerTop,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.cartBadgeIcon = cartBadgeIcon;
    this.headerCartButtonImageView = headerCartButtonImageView;
    this.headerCartLayout = headerCartLayout;
    this.headerLayout = headerLayout;
    this.headerSearchButtonImageView = headerSearchButtonImageView;
    this.headerTitle = headerTitle;
    this.headerTop = headerTop;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the header's own root and not the parent.
    // Attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming that view, which skips the
    // return.
    missingId: {
      id = R.id.back_button_image_view;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      id = R.id.cart_badge_icon;
      TextView cartBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartBadgeIcon == null) {
        break missingId;
      }

      id = R.id.header_cart_button_image_view;
      ImageView headerCartButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerCartButtonImageView == null) {
        break missingId;
      }

      id = R.id.header_cart_layout;
      RelativeLayout headerCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerCartLayout == null) {
        break missingId;
      }

      // The root view itself is the header layout
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      // The root cast above is not checked by id and throws ClassCastException if the layout root
      // is not a RelativeLayout. It runs after the cart layout check, so a missing earlier child
      // is reported first.
      id = R.id.header_search_button_image_view;
      ImageView headerSearchButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchButtonImageView == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_top;
      ConstraintLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // headerLayout is passed twice, first as rootView, which backs getRoot.
      return new LayoutHeaderHistoryBinding(headerLayout, backButtonImageView,
          cartBadgeIcon, headerCartButtonImageView, headerCartLayout, headerLayout,
          headerSearchButtonImageView, headerTitle, headerTop, topLine);
    }
    // For example, with top_line absent but every view checked before it present, id holds
    // R.id.top_line and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
