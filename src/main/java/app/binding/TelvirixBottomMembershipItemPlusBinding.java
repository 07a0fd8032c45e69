/*
 * Binds telvirix_bottom_membership_item_plus under a ConstraintLayout root. bind finds the plus
 * and plus_guide views and wraps each in its own binding class, MembershipSignedItemBinding and
 * MembershipGuideItemBinding. A missing plus or plus_guide id makes bind throw a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Wraps telvirix_bottom_membership_item_plus, whose two children are included layouts exposed
 * as nested bindings.
 */
public final class TelvirixBottomMembershipItemPlusBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final MembershipSignedItemBinding plus;

  public final MembershipGuideItemBinding plusGuide;

  public TelvirixBottomMembershipItemPlusBinding(ConstraintLayout rootView,
      MembershipSignedItemBinding plus, MembershipGuideItemBinding plusGuide) {
    this.rootView = rootView;
    this.plus = plus;
    this.plusGuide = plusGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TelvirixBottomMembershipItemPlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. Attaching happens in the addView
   * below, and bind still receives this layout's own root.
   */
  public static TelvirixBottomMembershipItemPlusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.telvirix_bottom_membership_item_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TelvirixBottomMembershipItemPlusBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.plus;
      View plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }
      // plus is fully bound before plus_guide is looked up, so any exception from
      // MembershipSignedItemBinding.bind surfaces before the guide is checked.
      MembershipSignedItemBinding binding_plus = MembershipSignedItemBinding.bind(plus);

      id = R.id.plus_guide;
      View plusGuide = ViewBindings.findChildViewById(rootView, id);
      if (plusGuide == null) {
        // If plus_guide is missing, the binding already built for plus is dropped, and the throw
        // below reports plus_guide.
        break missingId;
      }
      MembershipGuideItemBinding binding_plusGuide = MembershipGuideItemBinding.bind(plusGuide);

      return new TelvirixBottomMembershipItemPlusBinding((ConstraintLayout) rootView, binding_plus,
          binding_plusGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
