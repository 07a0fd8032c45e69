/*
 * Wraps the fragment_tab_new_product layout and exposes its views as typed fields. Both inflate
 * overloads pass the tree to bind. bind looks up each required child by ID in a fixed order, then
 * either builds the binding or throws for the first ID that found nothing. The ly_category child
 * is turned into a nested IncludeNewProductScrollViewBinding during the lookup, so that layout's
 * own checks run partway through this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;

public final class FragmentTabNewProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * listView and productRecyclerview share a type and differ only by ID, so swapping their
   * constructor arguments compiles but wires the wrong lists.
   */
  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  /**
   * Holds the nested binding that bind builds from the ly_category view, not the view itself.
   */
  @NonNull
  public final IncludeNewProductScrollViewBinding lyCategory;

  @NonNull
  public final HeaderAndFooterRecyclerView productRecyclerview;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final TextView tvNewCategory;

  @NonNull
  public final TextView tvNewCategorySub;

  public FragmentTabNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderAndFooterRecyclerView listView,
      @NonNull IncludeNewProductScrollViewBinding lyCategory,
      @NonNull HeaderAndFooterRecyclerView productRecyclerview,
      @NonNull PullToRefreshView pullToRefresh, @NonNull ConsecutiveScrollerLayout stickyLayout,
      @NonNull TextView tvNewCategory, @NonNull TextView tvNewCategorySub) {
    this.root = rootView;
    this.listView = listView;
    this.lyCategory = lyCategory;
    this.productRecyclerview = productRecyclerview;
    this.pullToRefresh = pullToRefresh;
    this.stickyLayout = stickyLayout;
    this.tvNewCategory = tvNewCategory;
    this.tvNewCategorySub = tvNewCategorySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout parameters;
    // the addView below does the attaching. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNewProductBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name it.
    missingId: {
      id = R.id.list_view;
      HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ly_category;
      View lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }
      // Binds the nested layout at once, so a missing child inside ly_category fails there, before
      // product_recyclerview and later IDs are checked.
      IncludeNewProductScrollViewBinding binding_lyCategory = IncludeNewProductScrollViewBinding.bind(lyCategory);

      id = R.id.product_recyclerview;
      HeaderAndFooterRecyclerView productRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerview == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConsecutiveScrollerLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_category;
      TextView tvNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCategory == null) {
        break missingId;
      }

      id = R.id.tv_new_category_sub;
      TextView tvNewCategorySub = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCategorySub == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentTabNewProductBinding((LinearLayout) rootView, listView, binding_lyCategory,
          productRecyclerview, pullToRefresh, stickyLayout, tvNewCategory, tvNewCategorySub);
    }
    // Example: if tv_new_category is absent, id is R.id.tv_new_category at the break,
    // getResourceName gives a name of the form package:id/tv_new_category, and that text ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
