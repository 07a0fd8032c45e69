/*
 * Collects the views of the layout_store_info layout. These are an expandable description block,
 * homepage and phone rows, a map area with a MapView and a detail button, an SNS flow layout, and
 * text views for two address lines, two operation-time lines and a phone number. inflate builds
 * the layout and hands its root to bind. bind checks fifteen children by id in a fixed order and
 * throws, naming the first one that is absent. The root is stored twice, as rootView and as
 * lySInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomFlowLayout;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableTextView;
import com.kakao.vectormap.MapView;

public final class LayoutStoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three expandable views are each looked up directly from the root, so each needs its own
   * findable id under it.
   */
  @NonNull
  public final ExpandableTextView exTextView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final LinearLayout lyExpand;

  @NonNull
  public final LinearLayout lyHomepage;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final RelativeLayout lyRootMap;

  /**
   * The same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout lySInfo;

  @NonNull
  public final CustomFlowLayout lySns;

  @NonNull
  public final AppCompatButton mapDetailBtn;

  /**
   * The binding only holds a reference to the MapView. Nothing here starts it or drives its
   * lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvOperationTime1;

  @NonNull
  public final TextView tvOperationTime2;

  @NonNull
  public final TextView tvPhone;

  /**
   * The arguments are stored as given, in positional order. bind passes the root for both rootView
   * and lySInfo.
   */
  public LayoutStoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView exTextView, @NonNull ImageButton expandCollapse,
      @NonNull TextView expandableText, @NonNull LinearLayout lyExpand,
      @NonNull LinearLayout lyHomepage, @NonNull LinearLayout lyPhone,
      @NonNull RelativeLayout lyRootMap, @NonNull LinearLayout lySInfo,
      @NonNull CustomFlowLayout lySns, @NonNull AppCompatButton mapDetailBtn,
      @NonNull MapView mapView, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
      @NonNull TextView tvOperationTime1, @NonNull TextView tvOperationTime2,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.exTextView = exTextView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.lyExpand = lyExpand;
    this.lyHomepage = lyHomepage;
    this.lyPhone = lyPhone;
    this.lyRootMap = lyRootMap;
    this.lySInfo = lySInfo;
    this.lySns = lySns;
    this.mapDetailBtn = mapDetailBtn;
    this.mapView = mapView;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvOperationTime1 = tvOperationTime1;
    this.tvOperationTime2 = tvOperationTime2;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a given parent only contributes layout params. Attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.layout_store_info, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both ex_text_view and tv_phone reports
      // ex_text_view.
      id = R.id.ex_text_view;
      ExpandableTextView exTextView = ViewBindings.findChildViewById(rootView, id);
      if (exTextView == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.ly_expand;
      LinearLayout lyExpand = ViewBindings.findChildViewById(rootView, id);
      if (lyExpand == null) {
        break missingId;
      }

      id = R.id.ly_homepage;
      LinearLayout lyHomepage = ViewBindings.findChildViewById(rootView, id);
      if (lyHomepage == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.ly_root_map;
      RelativeLayout lyRootMap = ViewBindings.findChildViewById(rootView, id);
      if (lyRootMap == null) {
        break missingId;
      }

      // lySInfo comes from the root by cast, not lookup, so it cannot cause a missing-id error. id
      // still holds ly_root_map at this point but is set again before the next check. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout lySInfo = (LinearLayout) rootView;

      id = R.id.ly_sns;
      CustomFlowLayout lySns = ViewBindings.findChildViewById(rootView, id);
      if (lySns == null) {
        break missingId;
      }

      id = R.id.map_detail_btn;
      AppCompatButton mapDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailBtn == null) {
        break missingId;
      }

      // The map view is required like any other child. A layout without map_view fails here even
      // when all earlier views exist.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      // The resource names use camel case (tv_operationTime1), and bind must use the exact
      // generated constants.
      id = R.id.tv_operationTime1;
      TextView tvOperationTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime1 == null) {
        break missingId;
      }

      id = R.id.tv_operationTime2;
      TextView tvOperationTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new LayoutStoreInfoBinding((LinearLayout) rootView, exTextView, expandCollapse,
          expandableText, lyExpand, lyHomepage, lyPhone, lyRootMap, lySInfo, lySns, mapDetailBtn,
          mapView, tvAddress1, tvAddress2, tvOperationTime1, tvOperationTime2, tvPhone);
    }
    // The resource name of the failed id, in Android's package:type/entry form, is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
