/*
 * Binds the views of the store check-in completion layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate methods inflate the layout resource and hand
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one absent, throwing a NullPointerException that names it. Only when every child is found
 * does bind call the constructor, which just stores the references. The root RelativeLayout is
 * stored twice, as rootView and as storeCheckInFullLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.underline.UnderlineTextView_Store;

public final class ActivityStoreCheckInCompleteBinding implements ViewBinding {
  /**
   * Same object as storeCheckInFullLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final TextView checkInMsg;

  @NonNull
  public final LinearLayout checkInMsgLayout;

  @NonNull
  public final TextView checkInMsgTime;

  @NonNull
  public final AppCompatButton imgClose;

  @NonNull
  public final TextView multiReservation;

  @NonNull
  public final LinearLayout multiReservationLayout;

  @NonNull
  public final TextView noReservationNoCoupon;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final UnderlineTextView_Store rvTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton storeAllCoupon;

  @NonNull
  public final FloatingBtns storeCheckInFloatingButton;

  /**
   * Not looked up by id: it is the root view itself, cast to RelativeLayout in bind.
   */
  @NonNull
  public final RelativeLayout storeCheckInFullLayout;

  @NonNull
  public final AppCompatButton storeHome;

  @NonNull
  public final TextView storeMapTitle;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvCheckInWelcomeTitle;

  /**
   * Only stores the given references and does no lookup or check, so the non-null contract rests
   * on the caller; bind calls it only after every lookup has succeeded.
   */
  public ActivityStoreCheckInCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bs, @NonNull TextView checkInMsg,
      @NonNull LinearLayout checkInMsgLayout, @NonNull TextView checkInMsgTime,
      @NonNull AppCompatButton imgClose, @NonNull TextView multiReservation,
      @NonNull LinearLayout multiReservationLayout, @NonNull TextView noReservationNoCoupon,
      @NonNull RecyclerView rvCoupon, @NonNull UnderlineTextView_Store rvTitle,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton storeAllCoupon,
      @NonNull FloatingBtns storeCheckInFloatingButton,
      @NonNull RelativeLayout storeCheckInFullLayout, @NonNull AppCompatButton storeHome,
      @NonNull TextView storeMapTitle, @NonNull TextView storeName, @NonNull View titleDivider,
      @NonNull TextView tvCheckInWelcomeTitle) {
    this.rootView = rootView;
    this.bs = bs;
    this.checkInMsg = checkInMsg;
    this.checkInMsgLayout = checkInMsgLayout;
    this.checkInMsgTime = checkInMsgTime;
    this.imgClose = imgClose;
    this.multiReservation = multiReservation;
    this.multiReservationLayout = multiReservationLayout;
    this.noReservationNoCoupon = noReservationNoCoupon;
    this.rvCoupon = rvCoupon;
    this.rvTitle = rvTitle;
    this.scrollView = scrollView;
    this.storeAllCoupon = storeAllCoupon;
    this.storeCheckInFloatingButton = storeCheckInFloatingButton;
    this.storeCheckInFullLayout = storeCheckInFullLayout;
    this.storeHome = storeHome;
    this.storeMapTitle = storeMapTitle;
    this.storeName = storeName;
    this.titleDivider = titleDivider;
    this.tvCheckInWelcomeTitle = tvCheckInWelcomeTitle;
  }

  /**
   * Returns the same RelativeLayout that storeCheckInFullLayout holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCheckInCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCheckInCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflating with true would return
    // the parent rather than the layout's root, and bind needs the layout's root. The parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_check_in_complete, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCheckInCompleteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a successful pass
    // ends in the return and never reaches the throw.
    missingId: {
      id = R.id.bs;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The lookups run in this order, so when several views are absent only the first one checked
      // is reported.
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.check_in_msg;
      TextView checkInMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkInMsg == null) {
        break missingId;
      }

      id = R.id.check_in_msg_layout;
      LinearLayout checkInMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInMsgLayout == null) {
        break missingId;
      }

      id = R.id.check_in_msg_time;
      TextView checkInMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (checkInMsgTime == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.multi_reservation;
      TextView multiReservation = ViewBindings.findChildViewById(rootView, id);
      if (multiReservation == null) {
        break missingId;
      }

      id = R.id.multi_reservation_layout;
      LinearLayout multiReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiReservationLayout == null) {
        break missingId;
      }

      id = R.id.no_reservation_no_coupon;
      TextView noReservationNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (noReservationNoCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_title;
      UnderlineTextView_Store rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_all_coupon;
      AppCompatButton storeAllCoupon = ViewBindings.findChildViewById(rootView, id);
      if (storeAllCoupon == null) {
        break missingId;
      }

      id = R.id.store_check_in_floating_button;
      FloatingBtns storeCheckInFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (storeCheckInFloatingButton == null) {
        break missingId;
      }

      // The root view itself is the full check-in layout
      RelativeLayout storeCheckInFullLayout = (RelativeLayout) rootView;

      // The root cast above throws ClassCastException rather than the NullPointerException below
      // if the layout's root is not a RelativeLayout.
      id = R.id.store_home;
      AppCompatButton storeHome = ViewBindings.findChildViewById(rootView, id);
      if (storeHome == null) {
        break missingId;
      }

      id = R.id.store_map_title;
      TextView storeMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeMapTitle == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_check_in_welcome_title;
      TextView tvCheckInWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWelcomeTitle == null) {
        break missingId;
      }

      // storeCheckInFullLayout is passed twice: first as rootView, which backs getRoot, then as
      // the field of its own name.
      return new ActivityStoreCheckInCompleteBinding(storeCheckInFullLayout, bs,
          checkInMsg, checkInMsgLayout, checkInMsgTime, imgClose, multiReservation,
          multiReservationLayout, noReservationNoCoupon, rvCoupon, rvTitle, scrollView,
          storeAllCoupon, storeCheckInFloatingButton, storeCheckInFullLayout, storeHome,
          storeMapTitle, storeName, titleDivider, tvCheckInWelcomeTitle);
    }
    // Reached only through a break. For example, if rv_coupon is absent, id still holds
    // R.id.rv_coupon, and getResourceName turns it into its full package:id/rv_coupon name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
