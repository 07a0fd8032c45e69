/*
 * Wraps the my_history_fragment_like_product layout, a RelativeLayout root around one
 * HeaderAndFooterRecyclerView. inflate builds the tree and bind resolves the recycler by id, so a
 * binding exists only when that view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;

public final class MyHistoryFragmentLikeProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerLikeProduct;

  public MyHistoryFragmentLikeProductBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderAndFooterRecyclerView recyclerLikeProduct) {
    this.rootView = rootView;
    this.recyclerLikeProduct = recyclerLikeProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryFragmentLikeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryFragmentLikeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent. The parent
    // only lends layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.my_history_fragment_like_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryFragmentLikeProductBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_like_product;
    HeaderAndFooterRecyclerView recyclerLikeProduct = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labelled block is needed: the failure is reported directly,
    // with getResourceName turning the numeric id into its resource name for the message.
    if (recyclerLikeProduct == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MyHistoryFragmentLikeProductBinding((RelativeLayout) rootView, recyclerLikeProduct);
  }
}
