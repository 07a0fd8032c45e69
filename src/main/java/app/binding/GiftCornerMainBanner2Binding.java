/*
 * Binds gift_corner_main_banner2, a LinearLayout holding an AutoScrollViewPager and an included
 * title layout. bind finds the pager, then finds the title's root view and wraps it in a
 * HomeCornerCommonTitleBinding, so callers reach the title's children through cornerTitle. A
 * missing id at this level throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

public final class GiftCornerMainBanner2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final AutoScrollViewPager autoViewPager;

  /**
   * A nested binding rather than a view; its own children are resolved by
   * HomeCornerCommonTitleBinding.bind.
   */
  public final HomeCornerCommonTitleBinding cornerTitle;

  public GiftCornerMainBanner2Binding(LinearLayout rootView,
      AutoScrollViewPager autoViewPager, HomeCornerCommonTitleBinding cornerTitle) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.cornerTitle = cornerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GiftCornerMainBanner2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GiftCornerMainBanner2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_corner_main_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftCornerMainBanner2Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.autoViewPager;
      AutoScrollViewPager autoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.corner_title;
      // Found as a plain View, since the included layout's own types are handled by the nested
      // binding class.
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception from inside it comes from that class, not from this method's throw.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new GiftCornerMainBanner2Binding((LinearLayout) rootView, autoViewPager,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
