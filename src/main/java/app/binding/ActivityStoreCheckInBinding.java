/*
 * Wraps the views of the store check-in layout in typed final fields so that callers do not repeat
 * lookups. Callers start at either inflate method or at bind with a view that is already inflated.
 * Both inflate methods always route through bind. bind looks up each of the fifteen child views by
 * id in a fixed order and then hands them all to the constructor. A lookup that finds nothing
 * stops the chain and throws, so a binding returned from bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.barcode.ScannerOverlay;

/**
 * Generated binding for {@code activity_store_check_in.xml}.
 */
public final class ActivityStoreCheckInBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to RelativeLayout
   * only after every child lookup has succeeded.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView barcodeTxt;

  @NonNull public final AppCompatButton checkInChange;

  @NonNull public final TextView checkInChangeTxt;

  /**
   * Typed as ScannerOverlay, so the element under overlay_layout must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull public final ScannerOverlay overlayLayout;

  @NonNull public final AppCompatButton qrClose;

  @NonNull public final ImageView qrImage;

  @NonNull public final RelativeLayout qrImageLayout;

  @NonNull public final TextView qrImageMsg;

  @NonNull public final TextView qrImageTimer;

  @NonNull public final TextView qrNotFoundMsg;

  @NonNull public final ImageView qrRetryBtn;

  @NonNull public final TextView qrRetryTxt;

  @NonNull public final TextView storeMapTitle;

  @NonNull public final ImageView storeTitle;

  @NonNull public final View titleDivider;

  /**
   * Stores the views as given, without checking them. Only the bind path guarantees that every
   * argument is non-null, so a direct caller must supply non-null views itself.
   */
  public ActivityStoreCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barcodeTxt, @NonNull AppCompatButton checkInChange,
      @NonNull TextView checkInChangeTxt, @NonNull ScannerOverlay overlayLayout,
      @NonNull AppCompatButton qrClose, @NonNull ImageView qrImage,
      @NonNull RelativeLayout qrImageLayout, @NonNull TextView qrImageMsg,
      @NonNull TextView qrImageTimer, @NonNull TextView qrNotFoundMsg, @NonNull ImageView qrRetryBtn,
      @NonNull TextView qrRetryTxt, @NonNull TextView storeMapTitle, @NonNull ImageView storeTitle,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.barcodeTxt = barcodeTxt;
    this.checkInChange = checkInChange;
    this.checkInChangeTxt = checkInChangeTxt;
    this.overlayLayout = overlayLayout;
    this.qrClose = qrClose;
    this.qrImage = qrImage;
    this.qrImageLayout = qrImageLayout;
    this.qrImageMsg = qrImageMsg;
    this.qrImageTimer = qrImageTimer;
    this.qrNotFoundMsg = qrNotFoundMsg;
    this.qrRetryBtn = qrRetryBtn;
    this.qrRetryTxt = qrRetryTxt;
    this.storeMapTitle = storeMapTitle;
    this.storeTitle = storeTitle;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityStoreCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, which lets the inflater build layout
   * parameters from parent while leaving insertion to the explicit addView. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityStoreCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the blocks below is the order in which missing views are detected, so only the
   * first absent id is ever reported.
   */
  @NonNull
  public static ActivityStoreCheckInBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up, reported if it is missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still holding
    // the id that failed, while full success returns from inside the block.
    missingId: {
      id = R.id.barcode_txt;
      TextView barcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTxt == null) {
        break missingId;
      }

      id = R.id.check_in_change;
      AppCompatButton checkInChange = ViewBindings.findChildViewById(rootView, id);
      if (checkInChange == null) {
        break missingId;
      }

      id = R.id.check_in_change_txt;
      TextView checkInChangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkInChangeTxt == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ScannerOverlay overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.qr_close;
      AppCompatButton qrClose = ViewBindings.findChildViewById(rootView, id);
      if (qrClose == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_image_layout;
      RelativeLayout qrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrImageLayout == null) {
        break missingId;
      }

      id = R.id.qr_image_msg;
      TextView qrImageMsg = ViewBindings.findChildViewById(rootView, id);
      if (qrImageMsg == null) {
        break missingId;
      }

      id = R.id.qr_image_timer;
      TextView qrImageTimer = ViewBindings.findChildViewById(rootView, id);
      if (qrImageTimer == null) {
        break missingId;
      }

      id = R.id.qr_not_found_msg;
      TextView qrNotFoundMsg = ViewBindings.findChildViewById(rootView, id);
      if (qrNotFoundMsg == null) {
        break missingId;
      }

      id = R.id.qr_retry_btn;
      ImageView qrRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrRetryBtn == null) {
        break missingId;
      }

      id = R.id.qr_retry_txt;
      TextView qrRetryTxt = ViewBindings.findChildViewById(rootView, id);
      if (qrRetryTxt == null) {
        break missingId;
      }

      id = R.id.store_map_title;
      TextView storeMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeMapTitle == null) {
        break missingId;
      }

      id = R.id.store_title;
      ImageView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout. It runs only
      // after all fifteen lookups have succeeded.
      return new ActivityStoreCheckInBinding((RelativeLayout) rootView, barcodeTxt, checkInChange,
          checkInChangeTxt, overlayLayout, qrClose, qrImage, qrImageLayout, qrImageMsg, qrImageTimer,
          qrNotFoundMsg, qrRetryBtn, qrRetryTxt, storeMapTitle, storeTitle, titleDivider);
    }
    // Example: if barcode_txt is found but check_in_change is not, id still holds
    // R.id.check_in_change here. The message then ends with that id's full resource name, of the
    // form package:id/check_in_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
