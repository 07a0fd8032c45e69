/*
 * Binds a layout whose root is an ExpandableLayout wrapping a RecyclerView. inflate builds
 * R.layout.activity_telvirix_order and calls bind, which keeps the root under two fields and
 * requires rv_order beneath it. If rv_order is missing, bind throws a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

public final class TelvirixOrderBinding implements ViewBinding {
  @NonNull
  public final ExpandableLayout rootView;

  /**
   * Same ExpandableLayout object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ExpandableLayout expandRecentOrder;

  @NonNull
  public final RecyclerView rvOrder;

  public TelvirixOrderBinding(@NonNull ExpandableLayout rootView,
      @NonNull ExpandableLayout expandRecentOrder, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.expandRecentOrder = expandRecentOrder;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives even when attachToParent is true,
    // because attaching is done afterwards with addView on the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_telvirix_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixOrderBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing
    int id;
    missingId: {
      // If the root is not an ExpandableLayout, this throws ClassCastException before rv_order is
      // searched.
      ExpandableLayout expandRecentOrder = (ExpandableLayout) rootView;

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // rvOrder is the only lookup, so the missing-view path can only report rv_order.
      return new TelvirixOrderBinding((ExpandableLayout) rootView, expandRecentOrder, rvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
