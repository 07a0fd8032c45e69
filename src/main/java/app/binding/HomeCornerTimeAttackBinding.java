/*
 * Binds a LinearLayout-rooted layout that holds a ViewPager2 and an included title layout, and
 * exposes both as final fields. Both inflate overloads end in bind, which checks autoViewPager
 * first and then corner_title, throwing on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/** ViewBinding for R.layout.home_corner_time_attack. */
public final class HomeCornerTimeAttackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 autoViewPager;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  public HomeCornerTimeAttackBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 autoViewPager, @NonNull HomeCornerCommonTitleBinding cornerTitle) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.cornerTitle = cornerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerTimeAttackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerTimeAttackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attachToParent is true
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_corner_time_attack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerTimeAttackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the missing one. For
    // example, it names R.id.corner_title when only the pager exists.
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
      // Wrapped in its own binding, whose bind checks the included layout's children and throws
      // from there if one is absent.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new HomeCornerTimeAttackBinding((LinearLayout) rootView, autoViewPager,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
