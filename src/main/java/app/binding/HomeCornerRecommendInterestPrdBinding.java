/*
 * Gives typed access to R.layout.home_corner_recommend_interest_prd, which needs only a
 * NoHScrollRecyclerView and a title include below its LinearLayout root. bind looks them up in
 * that order and wraps the title view through HomeCornerCommonTitleBinding.bind. If either is
 * absent, it throws a NullPointerException naming the first missing id. Both inflate forms end in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2.NoHScrollRecyclerView;

/**
 * ✅ 맞춤 추천 - 관심상품 코너 바인딩
 */
public final class HomeCornerRecommendInterestPrdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoHScrollRecyclerView cornerRecyclerView;

  /**
   * Stores the binding made from the corner_title view, so callers reach the title's inner views
   * through this object.
   */
  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  public HomeCornerRecommendInterestPrdBinding(@NonNull LinearLayout rootView,
      @NonNull NoHScrollRecyclerView cornerRecyclerView,
      @NonNull HomeCornerCommonTitleBinding cornerTitle) {
    this.rootView = rootView;
    this.cornerRecyclerView = cornerRecyclerView;
    this.cornerTitle = cornerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerRecommendInterestPrdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerRecommendInterestPrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_corner_recommend_interest_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerRecommendInterestPrdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    // With two lookups, the only possible messages name corner_recycler_view or corner_title,
    // whichever is checked first and found missing.
    missingId: {
      id = R.id.corner_recycler_view;
      NoHScrollRecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new HomeCornerRecommendInterestPrdBinding((LinearLayout) rootView, cornerRecyclerView,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
