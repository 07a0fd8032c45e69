/*
 * Wraps the views of the activity_store_gate_layout resource. inflate builds the view tree and
 * hands its root to bind, which looks up the close ImageView and the RecyclerView by id and stores
 * them with the root in final fields. If the layout lacks either id, bind throws a
 * NullPointerException naming that resource, so a constructed binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ActivityStoreGateLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStoreList;

  public ActivityStoreGateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvStoreList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvStoreList = rvStoreList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreGateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreGateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given, because the true
    // form returns the parent rather than the new root. The parent still supplies layout params,
    // and attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_store_gate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreGateLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      return new ActivityStoreGateLayoutBinding((RelativeLayout) rootView, ivClose, rvStoreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
