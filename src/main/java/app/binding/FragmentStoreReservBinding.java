/*
 * Binds fragment_store_reserv, a LinearLayout root holding a RecyclerView and a no-data layout, to
 * typed fields. inflate creates the tree and delegates to bind. bind finds list_view and ly_nodata
 * by ID and uses the root itself as lyContents, so lyContents and rootView are the same object. A
 * missing child throws NullPointerException naming that ID.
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

public final class FragmentStoreReservBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final LinearLayout lyNodata;

  public FragmentStoreReservBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayout lyContents,
      @NonNull LinearLayout lyNodata) {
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
  public static FragmentStoreReservBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreReservBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, with LayoutParams taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.fragment_store_reserv, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreReservBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup. It runs only after list_view is found, so
      // a missing list_view is reported before a wrong root type could raise ClassCastException.
      LinearLayout lyContents = (LinearLayout) rootView;

      id = R.id.ly_nodata;
      LinearLayout lyNodata = ViewBindings.findChildViewById(rootView, id);
      if (lyNodata == null) {
        break missingId;
      }

      return new FragmentStoreReservBinding((LinearLayout) rootView, listView, lyContents, lyNodata);
    }
    // id still holds list_view or ly_nodata, whichever lookup failed, and is turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
