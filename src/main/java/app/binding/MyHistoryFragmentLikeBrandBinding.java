/*
 * Binds the like-brand history fragment layout: a RelativeLayout root that holds one
 * HeaderAndFooterRecyclerView. inflate builds the layout, and bind finds the list or throws with
 * its resource name when it is absent.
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

public final class MyHistoryFragmentLikeBrandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants. The generic lookup returns it under this type, so a
   * view of another class with that id fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final HeaderAndFooterRecyclerView recyclerLikeBrand;

  public MyHistoryFragmentLikeBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderAndFooterRecyclerView recyclerLikeBrand) {
    this.rootView = rootView;
    this.recyclerLikeBrand = recyclerLikeBrand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryFragmentLikeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryFragmentLikeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens through addView below when
    // asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.my_history_fragment_like_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryFragmentLikeBrandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The single lookup means any failure names recycler_like_brand.
      id = R.id.recycler_like_brand;
      HeaderAndFooterRecyclerView recyclerLikeBrand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLikeBrand == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new MyHistoryFragmentLikeBrandBinding((RelativeLayout) rootView, recyclerLikeBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
