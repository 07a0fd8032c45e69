/*
 * Gives typed access to a membership barcode panel inside a NestedScrollView: a point text, a
 * barcode image, the barcode number text and their ConstraintLayout container. inflate turns
 * telvirix_bottom_barcode into a view tree, optionally attaches it with addView, and passes the
 * root to bind. bind checks the four children by id in declaration order before building the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alvobex.amorepacificmall.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of telvirix_bottom_barcode, rooted in a NestedScrollView. bind fills every
 * field or throws.
 */
public final class TelvirixBottomBarcodeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView beautypointPoint;

  @NonNull
  public final ImageView membershipBarcode;

  @NonNull
  public final TextView membershipBarcodeNo;

  /**
   * Looked up by id as a child, separate from the NestedScrollView root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout membershipLayout;

  public TelvirixBottomBarcodeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView beautypointPoint, @NonNull ImageView membershipBarcode,
      @NonNull TextView membershipBarcodeNo, @NonNull ConstraintLayout membershipLayout) {
    this.rootView = rootView;
    this.beautypointPoint = beautypointPoint;
    this.membershipBarcode = membershipBarcode;
    this.membershipBarcodeNo = membershipBarcodeNo;
    this.membershipLayout = membershipLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixBottomBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBottomBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root, which bind needs; with
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.telvirix_bottom_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixBottomBarcodeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The id is set before each lookup, so the error after the block names the first absent view.
    // With only membership_barcode_no missing, the message names that id and membership_layout is
    // never searched.
    missingId: {
      id = R.id.beautypoint_point;
      TextView beautypointPoint = ViewBindings.findChildViewById(rootView, id);
      if (beautypointPoint == null) {
        break missingId;
      }

      id = R.id.membership_barcode;
      ImageView membershipBarcode = ViewBindings.findChildViewById(rootView, id);
      if (membershipBarcode == null) {
        break missingId;
      }

      id = R.id.membership_barcode_no;
      TextView membershipBarcodeNo = ViewBindings.findChildViewById(rootView, id);
      if (membershipBarcodeNo == null) {
        break missingId;
      }

      id = R.id.membership_layout;
      ConstraintLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException rather than the missing-id error.
      return new TelvirixBottomBarcodeBinding((NestedScrollView) rootView, beautypointPoint,
          membershipBarcode, membershipBarcodeNo, membershipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
