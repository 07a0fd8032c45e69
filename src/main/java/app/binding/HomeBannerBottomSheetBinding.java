/*
 * Wraps the home banner bottom sheet layout: a LinearLayout root holding one RecyclerView of event
 * banners. inflate builds R.layout.home_banner_bottom_sheet and passes its root to bind. bind
 * throws a NullPointerException naming rv_event_banner if that list is absent.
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

public final class HomeBannerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEventBanner;

  public HomeBannerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEventBanner) {
    this.rootView = rootView;
    this.rvEventBanner = rvEventBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.home_banner_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_event_banner;
      RecyclerView rvEventBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvEventBanner == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout surfaces as
      // ClassCastException after the lookup has succeeded.
      return new HomeBannerBottomSheetBinding((LinearLayout) rootView, rvEventBanner);
    }
    // id can only be rv_event_banner here, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
