/*
 * Inflates or wraps the activity_telvirix_recommend screen layout and keeps typed references to
 * its LinearLayout root, an empty-state container with its message text, a product RecyclerView
 * and a tab strip. Both inflate methods hand the root to bind, which resolves each child by id
 * before the constructor runs. Callers then switch between the list and the empty-state views
 * through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.MyPouchTabStrip;

/**
 * Binding for activity_telvirix_recommend. The empty-state views and the product list are
 * separate fields, and every one is required.
 */
public final class TelviRixRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEmptyPrd;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final MyPouchTabStrip tabMenu;

  @NonNull
  public final TextView tvEmptyMsg;

  /**
   * The constructor performs no lookups or checks. A binding built directly with it relies on the
   * caller for the non-null contract that bind enforces.
   */
  public TelviRixRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyEmptyPrd, @NonNull RecyclerView rvProduct,
      @NonNull MyPouchTabStrip tabMenu, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.lyEmptyPrd = lyEmptyPrd;
    this.rvProduct = rvProduct;
    this.tabMenu = tabMenu;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelviRixRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelviRixRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only provides layout parameters.
    // attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_telvirix_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelviRixRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow field order: ly_empty_prd, rv_product, tab_menu, tv_empty_msg. The first
      // one that returns null stops the walk and leaves its id for the message below.
      id = R.id.ly_empty_prd;
      LinearLayout lyEmptyPrd = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyPrd == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      MyPouchTabStrip tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children are found, so a wrong root type
      // shows up as ClassCastException only when no id is missing.
      return new TelviRixRecommendBinding((LinearLayout) rootView, lyEmptyPrd, rvProduct,
          tabMenu, tvEmptyMsg);
    }
    // getResourceName gives the full package:type/entry name of the id left by the last lookup,
    // which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
