/*
 * Wraps the activity_map_view_detail layout so that inflate or bind returns an object whose fields
 * point at the map view, the close image, the title bar and its divider. bind looks up each child
 * by id in a fixed order. It throws a NullPointerException naming the first id it cannot find. All
 * four fields are children of the root, and the root RelativeLayout is reachable only through
 * rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.kakao.vectormap.MapView;

public final class ActivityMapViewDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView storeClose;

  @NonNull
  public final RelativeLayout storeMapTitle;

  @NonNull
  public final View titleDivider;

  /**
   * Stores references without checks; bind is the path that guarantees none is null.
   */
  public ActivityMapViewDetailBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView storeClose, @NonNull RelativeLayout storeMapTitle,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.storeClose = storeClose;
    this.storeMapTitle = storeMapTitle;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the method gets the layout root back; parent, when
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_map_view_detail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.store_close;
      ImageView storeClose = ViewBindings.findChildViewById(rootView, R.id.store_close);
      if (storeClose == null) {
        break missingId;
      }

      id = R.id.store_map_title;
      RelativeLayout storeMapTitle = ViewBindings.findChildViewById(rootView, R.id.store_map_title);
      if (storeMapTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class carrying this id is accepted.
      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      // Casts the root after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMapViewDetailBinding((RelativeLayout) rootView, mapView, storeClose,
          storeMapTitle, titleDivider);
    }
    // Reached only through a break; the message carries the resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
