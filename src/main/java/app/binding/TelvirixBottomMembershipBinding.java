/*
 * Gives typed access to a membership panel inside a NestedScrollView: an add_telvirix
 * LinearLayout, a ConstraintLayout container, two logo images and two included items. inflate
 * turns telvirix_bottom_membership into a view tree and passes its root to bind. bind resolves six
 * ids in a fixed order and builds the nested bindings of the two included items on the spot.
 * Construction happens only once every lookup and nested bind has succeeded; otherwise a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alvobex.amorepacificmall.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of telvirix_bottom_membership. membershipBeautyPoint and membershipShopping
 * are nested bindings of included item layouts, each with its own logo image beside it.
 */
public final class TelvirixBottomMembershipBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addTelvirix;

  /**
   * Holds the nested binding, not the included view; that view is what the nested bind received.
   */
  @NonNull
  public final TelvirixBottomMembershipItemBpointBinding membershipBeautyPoint;

  @NonNull
  public final ImageView membershipBeautyPointLogo;

  @NonNull
  public final ConstraintLayout membershipLayout;

  @NonNull
  public final TelvirixBottomMembershipItemNormalBinding membershipShopping;

  @NonNull
  public final ImageView membershipShoppingLogo;

  public TelvirixBottomMembershipBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addTelvirix,
      @NonNull TelvirixBottomMembershipItemBpointBinding membershipBeautyPoint,
      @NonNull ImageView membershipBeautyPointLogo, @NonNull ConstraintLayout membershipLayout,
      @NonNull TelvirixBottomMembershipItemNormalBinding membershipShopping,
      @NonNull ImageView membershipShoppingLogo) {
    this.rootView = rootView;
    this.addTelvirix = addTelvirix;
    this.membershipBeautyPoint = membershipBeautyPoint;
    this.membershipBeautyPointLogo = membershipBeautyPointLogo;
    this.membershipLayout = membershipLayout;
    this.membershipShopping = membershipShopping;
    this.membershipShoppingLogo = membershipShoppingLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixBottomMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBottomMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. Attaching, when asked,
    // is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.telvirix_bottom_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixBottomMembershipBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.add_telvirix;
      LinearLayout addTelvirix = ViewBindings.findChildViewById(rootView, id);
      if (addTelvirix == null) {
        break missingId;
      }

      id = R.id.membership_beauty_point;
      // Found as a plain View, then bound as the point item. That included layout must fit
      // TelvirixBottomMembershipItemBpointBinding.
      View membershipBeautyPoint = ViewBindings.findChildViewById(rootView, id);
      if (membershipBeautyPoint == null) {
        break missingId;
      }
      // A failure inside this nested bind leaves the method by its own exception and never reaches
      // the missing-id report below.
      TelvirixBottomMembershipItemBpointBinding binding_membershipBeautyPoint = TelvirixBottomMembershipItemBpointBinding.bind(membershipBeautyPoint);

      // Checked after the point item is bound, so a missing logo is reported only once the nested
      // point bind has already succeeded.
      id = R.id.membership_beauty_point_logo;
      ImageView membershipBeautyPointLogo = ViewBindings.findChildViewById(rootView, id);
      if (membershipBeautyPointLogo == null) {
        break missingId;
      }

      id = R.id.membership_layout;
      ConstraintLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      id = R.id.membership_shopping;
      // Bound as the normal item through TelvirixBottomMembershipItemNormalBinding. The nested
      // bind runs only after this child is confirmed present.
      View membershipShopping = ViewBindings.findChildViewById(rootView, id);
      if (membershipShopping == null) {
        break missingId;
      }
      TelvirixBottomMembershipItemNormalBinding binding_membershipShopping = TelvirixBottomMembershipItemNormalBinding.bind(membershipShopping);

      id = R.id.membership_shopping_logo;
      ImageView membershipShoppingLogo = ViewBindings.findChildViewById(rootView, id);
      if (membershipShoppingLogo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the two nested bindings in place of their
      // views; the cast requires a NestedScrollView root.
      return new TelvirixBottomMembershipBinding((NestedScrollView) rootView, addTelvirix,
          binding_membershipBeautyPoint, membershipBeautyPointLogo, membershipLayout,
          binding_membershipShopping, membershipShoppingLogo);
    }
    // id holds the last id set. For example, if membership_shopping_logo alone is absent, all
    // earlier lookups and both nested binds have run and the message names that logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
