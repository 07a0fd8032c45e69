/*
 * Binds the gift corner review layout, which holds a ViewPager2 and a nested title section whose
 * views are exposed through a second binding object. Inflation always ends in bind. bind finds
 * both children by id, binds the nested section, and throws an exception naming the first of the
 * two ids it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;

/**
 * Generated binding for {@code gift_corner_review.xml}.
 */
public final class GiftCornerReviewBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ViewPager2 autoViewPager;

  /**
   * Binding for the included title section, built in bind from the child view found under
   * corner_title.
   */
  @NonNull public final HomeCornerCommonTitleBinding cornerTitle;

  public GiftCornerReviewBinding(@NonNull LinearLayout rootView,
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
  public static GiftCornerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCornerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout parameters. Because
    // addView is then called on it, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_corner_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCornerReviewBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.autoViewPager;
      ViewPager2 autoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.corner_title;
      // Looked up as a plain View and handed to the nested binding's bind as that section's root.
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates as is. The missingId path below
      // covers only the two lookups in this method.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new GiftCornerReviewBinding((LinearLayout) rootView, autoViewPager, binding_cornerTitle
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
