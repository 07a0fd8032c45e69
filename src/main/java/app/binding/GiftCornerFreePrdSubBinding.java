/*
 * Binds the gift free-product sub layout: a LinearLayout root with a product RecyclerView, a title
 * TextView, and an included more-link group held as its own binding. bind resolves the three
 * children in order and builds the object only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

/** Gift Free Product Sub와 관련한 레이아웃 */
public final class GiftCornerFreePrdSubBinding implements ViewBinding {
  @NonNull
  public final RecyclerView freePrdRecyclerView;

  @NonNull
  public final TextView freePrdTitle;

  @NonNull
  public final HomeCornerCommonMoreSubBinding groupMore;

  @NonNull
  public final LinearLayout rootView;

  public GiftCornerFreePrdSubBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView freePrdRecyclerView, @NonNull TextView freePrdTitle,
      @NonNull HomeCornerCommonMoreSubBinding groupMore) {
    this.rootView = rootView;
    this.freePrdRecyclerView = freePrdRecyclerView;
    this.freePrdTitle = freePrdTitle;
    this.groupMore = groupMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCornerFreePrdSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCornerFreePrdSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView is called afterwards, because the inflater
    // itself is always told not to attach.
    View root = inflater.inflate(R.layout.gift_corner_free_prd_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCornerFreePrdSubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order matters only for the error. Of the recycler, the title and the more group, the
      // first one missing is the one reported.
      id = R.id.free_prd_recycler_view;
      RecyclerView freePrdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (freePrdRecyclerView == null) {
        break missingId;
      }

      id = R.id.free_prd_title;
      TextView freePrdTitle = ViewBindings.findChildViewById(rootView, id);
      if (freePrdTitle == null) {
        break missingId;
      }

      id = R.id.group_more;
      View groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }
      // group_more is an included layout, so it is wrapped by its own binding's bind before this
      // object is built.
      HomeCornerCommonMoreSubBinding binding_groupMore = HomeCornerCommonMoreSubBinding.bind(groupMore);

      // The cast assumes the layout's root is a LinearLayout.
      return new GiftCornerFreePrdSubBinding((LinearLayout) rootView, freePrdRecyclerView,
          freePrdTitle, binding_groupMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the readable name of the id that was
    // last tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
