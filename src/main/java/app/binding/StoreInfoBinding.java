/*
 * Binds the fragment_store_info layout: a LinearLayout root holding a HorizontalScrollView tab
 * area, a RadioGroup of categories and a WebView. bind finds three children by id in order and
 * reuses the root as lyContents, so lyContents and rootView are the same view. A missing child
 * stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class StoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hvTab;

  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final WebView wvStore;

  public StoreInfoBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView hvTab,
      @NonNull LinearLayout lyContents, @NonNull RadioGroup rgCategory,
      @NonNull WebView wvStore) {
    this.rootView = rootView;
    this.hvTab = hvTab;
    this.lyContents = lyContents;
    this.rgCategory = rgCategory;
    this.wvStore = wvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hv_tab;
      HorizontalScrollView hvTab = ViewBindings.findChildViewById(rootView, id);
      if (hvTab == null) {
        break missingId;
      }

      // lyContents is the root cast again, placed between the lookups, so it never triggers the
      // missing-id path.
      LinearLayout lyContents = (LinearLayout) rootView;

      id = R.id.rg_category;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.wv_store;
      // The WebView is found like any other view; binding does not load or configure it.
      WebView wvStore = ViewBindings.findChildViewById(rootView, id);
      if (wvStore == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lyContents.
      return new StoreInfoBinding((LinearLayout) rootView, hvTab, lyContents, rgCategory, wvStore);
    }
    // id names the failed lookup: hv_tab, rg_category or wv_store, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
