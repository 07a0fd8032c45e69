/*
 * Binds the basic back-header layout, giving typed access to its image views, its cart badge text
 * view, several containers and a nested switch section. Inflation routes through bind, which looks
 * up children by id in a fixed order. bind takes the header layout directly from the root view,
 * binds the nested switch group, and passes everything to the constructor. The first child it
 * cannot find aborts binding with an exception naming that id. A root of the wrong type aborts
 * binding with a cast failure partway through.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Generated binding for {@code layout_header_back_basic.xml}.
 */
public final class HeaderBackBasicBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView backButtonImageView;

  @NonNull public final TextView cartBadgeIcon;

  @NonNull public final ImageView headerCartButtonImageView;

  @NonNull public final ImageView headerHomeButtonImageView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than through a
   * child lookup.
   */
  @NonNull public final RelativeLayout headerLayout;

  @NonNull public final ImageView headerSearchButtonImageView;

  @NonNull public final LinearLayout headerTop;

  @NonNull public final ImageView imgHeader;

  /**
   * Nested binding created in bind from the view found under switch_group_layout.
   */
  @NonNull public final LayoutHeaderItemSwitchBinding switchGroupLayout;

  @NonNull public final ConstraintLayout switchLayout;

  @NonNull public final ImageView switchNew;

  @NonNull public final View topLine;

  /**
   * Assigns fields without checks. When built by bind, headerLayout and rootView are the same
   * view.
   */
  public HeaderBackBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonImageView, @NonNull TextView cartBadgeIcon,
      @NonNull ImageView headerCartButtonImageView, @NonNull ImageView headerHomeButtonImageView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView headerSearchButtonImageView,
      @NonNull LinearLayout headerTop, @NonNull ImageView imgHeader,
      @NonNull LayoutHeaderItemSwitchBinding switchGroupLayout,
      @NonNull ConstraintLayout switchLayout, @NonNull ImageView switchNew,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.cartBadgeIcon = cartBadgeIcon;
    this.headerCartButtonImageView = headerCartButtonImageView;
    this.headerHomeButtonImageView = headerHomeButtonImageView;
    this.headerLayout = headerLayout;
    this.headerSearchButtonImageView = headerSearchButtonImageView;
    this.headerTop = headerTop;
    this.imgHeader = imgHeader;
    this.switchGroupLayout = switchGroupLayout;
    this.switchLayout = switchLayout;
    this.switchNew = switchNew;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBackBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBackBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the root is added to parent below only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_header_back_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null result decides the reported id. The header
   * layout and the nested switch group are handled differently from the plain views.
   */
  @NonNull
  public static HeaderBackBasicBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up, reported if it is missing.
    int id;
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

      id = R.id.header_home_button_image_view;
      ImageView headerHomeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerHomeButtonImageView == null) {
        break missingId;
      }

      // The root itself is the header layout, so no lookup or null check happens here. This cast
      // runs before the later lookups, so a root that is not a RelativeLayout fails here even if
      // later children are also missing.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.header_search_button_image_view;
      ImageView headerSearchButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchButtonImageView == null) {
        break missingId;
      }

      id = R.id.header_top;
      LinearLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.switch_group_layout;
      // Found as a plain View and passed to the nested binding as its root.
      View switchGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupLayout == null) {
        break missingId;
      }
      // Runs before switch_layout is looked up, so an exception thrown by the nested bind surfaces
      // ahead of any missing-view error for the remaining ids.
      LayoutHeaderItemSwitchBinding binding_switchGroupLayout = LayoutHeaderItemSwitchBinding.bind(switchGroupLayout);

      id = R.id.switch_layout;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_new;
      ImageView switchNew = ViewBindings.findChildViewById(rootView, id);
      if (switchNew == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once through headerLayout.
      // Both arguments therefore refer to the same object.
      return new HeaderBackBasicBinding((RelativeLayout) rootView, backButtonImageView,
          cartBadgeIcon, headerCartButtonImageView, headerHomeButtonImageView, headerLayout,
          headerSearchButtonImageView, headerTop, imgHeader, binding_switchGroupLayout, switchLayout,
          switchNew, topLine);
    }
    // Example: if every lookup through img_header succeeds but switch_group_layout is absent, id
    // holds R.id.switch_group_layout here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
