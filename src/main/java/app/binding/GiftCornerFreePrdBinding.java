/*
 * Binds the gift free-product corner layout: a LinearLayout root that holds a RecyclerView and an
 * included common title, which is exposed as a nested binding. inflate builds the layout and
 * passes it to bind, which either finds both children or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/** Gift Free Product와 관련한 레이아웃 */
public final class GiftCornerFreePrdBinding implements ViewBinding {
  @NonNull
  public final RecyclerView cornerRecyclerView;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final LinearLayout rootView;

  public GiftCornerFreePrdBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cornerRecyclerView, @NonNull HomeCornerCommonTitleBinding cornerTitle) {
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
  public static GiftCornerFreePrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCornerFreePrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout params, but never lets the inflater
    // attach it. Attaching happens below only when asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_corner_free_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCornerFreePrdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The list is checked before the title, so if both are absent, only corner_recycler_view is
      // reported.
      id = R.id.corner_recycler_view;
      RecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // The title is an included layout, so its View is wrapped by that layout's own binding
      // rather than stored directly.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new GiftCornerFreePrdBinding((LinearLayout) rootView, cornerRecyclerView,
          binding_cornerTitle);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
