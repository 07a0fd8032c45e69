/*
 * Binds the search detail header under a LinearLayout root. It covers a back button, a cart icon
 * with badge text, a search bar container, search and clear icons, and the search bar text.
 * inflate builds R.layout.layout_search_detail_header and passes the root to bind, which looks up
 * seven child ids in a fixed order and stops at the first one missing. The field
 * searchHeaderButtonAreaRelativeLayout is the root itself, so it and rootView always refer to one
 * object. searchBarRelativeLayout is a separate LinearLayout child found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutSearchDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView cartBadgeIcon;

  @NonNull
  public final ImageView headerCartButtonImageView;

  @NonNull
  public final LinearLayout searchBarRelativeLayout;

  @NonNull
  public final ImageView searchButtonImageView;

  @NonNull
  public final ImageView searchButtonTextDelImageView;

  @NonNull
  public final LinearLayout searchHeaderButtonAreaRelativeLayout;

  @NonNull
  public final TextView tvSearchHeaderSearchBar;

  public LayoutSearchDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView cartBadgeIcon,
      @NonNull ImageView headerCartButtonImageView,
      @NonNull LinearLayout searchBarRelativeLayout, @NonNull ImageView searchButtonImageView,
      @NonNull ImageView searchButtonTextDelImageView,
      @NonNull LinearLayout searchHeaderButtonAreaRelativeLayout,
      @NonNull TextView tvSearchHeaderSearchBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cartBadgeIcon = cartBadgeIcon;
    this.headerCartButtonImageView = headerCartButtonImageView;
    this.searchBarRelativeLayout = searchBarRelativeLayout;
    this.searchButtonImageView = searchButtonImageView;
    this.searchButtonTextDelImageView = searchButtonTextDelImageView;
    this.searchHeaderButtonAreaRelativeLayout = searchHeaderButtonAreaRelativeLayout;
    this.tvSearchHeaderSearchBar = tvSearchHeaderSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout attributes are not resolved against a container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater apply the root's layout attributes
    // with the parent's layout params type. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDetailHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.search_bar_relative_layout;
      // This lookup is typed as LinearLayout, so the view under that id must be a LinearLayout or
      // the assignment fails with ClassCastException.
      LinearLayout searchBarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.search_button_image_view;
      ImageView searchButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonImageView == null) {
        break missingId;
      }

      id = R.id.search_button_text_del_image_view;
      ImageView searchButtonTextDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTextDelImageView == null) {
        break missingId;
      }

      // This view is the root, cast rather than searched for, so id is not updated and no null
      // check is needed. A root of another type throws ClassCastException here, after six
      // successful lookups.
      LinearLayout searchHeaderButtonAreaRelativeLayout = (LinearLayout) rootView;

      id = R.id.tv_search_header_search_bar;
      TextView tvSearchHeaderSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHeaderSearchBar == null) {
        break missingId;
      }

      // rootView and searchHeaderButtonAreaRelativeLayout receive the same view, and the other
      // seven arguments are the children found above.
      return new LayoutSearchDetailHeaderBinding((LinearLayout) rootView, btnBack, cartBadgeIcon,
          headerCartButtonImageView, searchBarRelativeLayout, searchButtonImageView,
          searchButtonTextDelImageView, searchHeaderButtonAreaRelativeLayout,
          tvSearchHeaderSearchBar);
    }
    // id names the first lookup that came back null. For example, if cart_badge_icon is absent,
    // btn_back has already been found, the message names cart_badge_icon, and the remaining ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
