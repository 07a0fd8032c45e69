/*
 * Binds the dialog_shut_down_popup layout: a LinearLayout root with thirteen typed children. The
 * children are a title, coupon and event groups that each have an image, a RelativeLayout and date
 * text, two text buttons and an inner popup layout. inflate creates the tree and passes it to
 * bind. bind finds each child in order and constructs the binding only when all of them are
 * present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ShutDownPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardVImg;

  @NonNull
  public final TextView couponDateRemain;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponUntilDate;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView eventDateRemain;

  @NonNull
  public final ImageView eventImg;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final TextView laterButton;

  /**
   * A LinearLayout found among the root's descendants, so it is a separate view from rootView even
   * though both share the type.
   */
  @NonNull
  public final LinearLayout layoutNoticePopup;

  /**
   * Thirteen children follow the root by position, seven of them TextViews, so arguments of the
   * same type can be swapped without a compile error.
   */
  public ShutDownPopupBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVImg,
      @NonNull TextView couponDateRemain, @NonNull ImageView couponImg,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponUntilDate,
      @NonNull TextView dialogTitle, @NonNull TextView eventDateRemain, @NonNull ImageView eventImg,
      @NonNull RelativeLayout eventLayout, @NonNull TextView eventTitle,
      @NonNull TextView goButton, @NonNull TextView laterButton,
      @NonNull LinearLayout layoutNoticePopup) {
    this.rootView = rootView;
    this.cardVImg = cardVImg;
    this.couponDateRemain = couponDateRemain;
    this.couponImg = couponImg;
    this.couponLayout = couponLayout;
    this.couponUntilDate = couponUntilDate;
    this.dialogTitle = dialogTitle;
    this.eventDateRemain = eventDateRemain;
    this.eventImg = eventImg;
    this.eventLayout = eventLayout;
    this.eventTitle = eventTitle;
    this.goButton = goButton;
    this.laterButton = laterButton;
    this.layoutNoticePopup = layoutNoticePopup;
  }

  /**
   * Returns the LinearLayout root, not layoutNoticePopup, which is a separate descendant.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShutDownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the returned root is unattached and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShutDownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation. It receives the view
    // through addView when attachToParent is true, which needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_shut_down_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShutDownPopupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Every step stores the id first, so a break leaves id naming the view that was not found; the
    // ids after it are not checked.
    missingId: {
      // R.id.cardV_img is also used by the time-attack item binding. Ids are shared across
      // layouts, but the search stays inside this rootView, so the two do not collide.
      id = R.id.cardV_img;
      CardView cardVImg = ViewBindings.findChildViewById(rootView, R.id.cardV_img);
      if (cardVImg == null) {
        break missingId;
      }

      id = R.id.coupon_date_remain;
      TextView couponDateRemain = ViewBindings.findChildViewById(rootView, R.id.coupon_date_remain);
      if (couponDateRemain == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, R.id.coupon_img);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_layout);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_until_date;
      TextView couponUntilDate = ViewBindings.findChildViewById(rootView, R.id.coupon_until_date);
      if (couponUntilDate == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.event_date_remain;
      TextView eventDateRemain = ViewBindings.findChildViewById(rootView, R.id.event_date_remain);
      if (eventDateRemain == null) {
        break missingId;
      }

      id = R.id.event_img;
      ImageView eventImg = ViewBindings.findChildViewById(rootView, R.id.event_img);
      if (eventImg == null) {
        break missingId;
      }

      id = R.id.event_layout;
      RelativeLayout eventLayout = ViewBindings.findChildViewById(rootView, R.id.event_layout);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, R.id.event_title);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.go_button;
      TextView goButton = ViewBindings.findChildViewById(rootView, R.id.go_button);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      TextView laterButton = ViewBindings.findChildViewById(rootView, R.id.later_button);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.layout_notice_popup;
      LinearLayout layoutNoticePopup = ViewBindings.findChildViewById(rootView, R.id.layout_notice_popup);
      if (layoutNoticePopup == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups pass.
      return new ShutDownPopupBinding((LinearLayout) rootView, cardVImg, couponDateRemain,
          couponImg, couponLayout, couponUntilDate, dialogTitle, eventDateRemain, eventImg,
          eventLayout, eventTitle, goButton, laterButton, layoutNoticePopup);
    }
    // The message carries the package:type/name form of the missing id, for example one ending in
    // id/go_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
