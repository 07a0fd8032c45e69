/*
 * Binds home_corner_event_banner, a LinearLayout holding a ViewPager2 and an included title
 * layout. inflate creates the tree and optionally attaches it. bind finds the pager, then wraps
 * the title view in HomeCornerCommonTitleBinding, and throws a NullPointerException naming the
 * first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerEventBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Uses the same id name, autoViewPager, as GiftCornerMainBanner2Binding. Here, though, the view
   * must be a ViewPager2 rather than an AutoScrollViewPager, and the type is checked at the
   * assignment in bind.
   */
  public final ViewPager2 autoViewPager;

  public final HomeCornerCommonTitleBinding cornerTitle;

  public HomeCornerEventBannerBinding(LinearLayout rootView,
      ViewPager2 autoViewPager, HomeCornerCommonTitleBinding cornerTitle) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.cornerTitle = cornerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeCornerEventBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeCornerEventBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind's input as this layout's root. The addView below attaches when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_corner_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeCornerEventBannerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.autoViewPager;
      ViewPager2 autoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // The title's children are resolved inside the nested bind, so a child missing there is
      // reported by that class rather than here.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new HomeCornerEventBannerBinding((LinearLayout) rootView, autoViewPager,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
