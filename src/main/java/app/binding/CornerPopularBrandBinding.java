/*
 * Holds the views of the popular-brand corner layout: a nested title binding, an
 * AutoScrollViewPager and a CustomHorizontalProgressBar under a LinearLayout root. inflate loads
 * the layout and delegates to bind. bind resolves the children in a fixed order, wraps the title
 * include in its own binding type, and throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomHorizontalProgressBar;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CornerPopularBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a binding object rather than a View, so callers reach the title's inner views through
   * cornerTitle's own fields.
   */
  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final AutoScrollViewPager cornerViewPager;

  @NonNull
  public final CustomHorizontalProgressBar progressPager;

  public CornerPopularBrandBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCornerCommonTitleBinding cornerTitle,
      @NonNull AutoScrollViewPager cornerViewPager,
      @NonNull CustomHorizontalProgressBar progressPager) {
    this.root = rootView;
    this.cornerTitle = cornerTitle;
    this.cornerViewPager = cornerViewPager;
    this.progressPager = progressPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CornerPopularBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CornerPopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding the view to the parent happens
    // separately below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_corner_popular_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CornerPopularBrandBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.corner_title;
      // The title is fetched as a plain View because it is a nested layout; its own bind call then
      // resolves the children inside it.
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // Runs before the pager lookup, so the nested layout is bound as soon as its root is found,
      // ahead of the remaining checks in this method.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      id = R.id.corner_view_pager;
      AutoScrollViewPager cornerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cornerViewPager == null) {
        break missingId;
      }

      id = R.id.progress_pager;
      CustomHorizontalProgressBar progressPager = ViewBindings.findChildViewById(rootView, id);
      if (progressPager == null) {
        break missingId;
      }

      return new CornerPopularBrandBinding((LinearLayout) rootView, binding_cornerTitle,
          cornerViewPager, progressPager);
    }
    // Reached only through a break, with id set to the last ID tried. For example, it holds
    // R.id.progress_pager when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
