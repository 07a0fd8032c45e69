/*
 * Binds the fragment_store_notice layout: a LinearLayout root with a RecyclerView list and a
 * separate no-data LinearLayout. bind finds those two children by id and reuses the root as
 * lyContents. Because lyContents is the root, hiding it hides the whole layout, including
 * lyNodata.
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

public final class StoreNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final LinearLayout lyNodata;

  /**
   * listView is a plain RecyclerView here. lyContents must be the same view as rootView for the
   * fields to match what bind produces.
   */
  public StoreNoticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull LinearLayout lyContents, @NonNull LinearLayout lyNodata) {
    this.rootView = rootView;
    this.listView = listView;
    this.lyContents = lyContents;
    this.lyNodata = lyNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This is cast rather than looked up, so it cannot be missing; it is the same view as
      // rootView.
      LinearLayout lyContents = (LinearLayout) rootView;

      id = R.id.ly_nodata;
      LinearLayout lyNodata = ViewBindings.findChildViewById(rootView, id);
      if (lyNodata == null) {
        break missingId;
      }

      return new StoreNoticeBinding((LinearLayout) rootView, listView, lyContents, lyNodata);
    }
    // Only list_view or ly_nodata can be reported here, in that order of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
