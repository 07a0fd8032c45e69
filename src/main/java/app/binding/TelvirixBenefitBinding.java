/*
 * Wraps the telvirix_benefit layout: a LinearLayout root with an ExpandableLayout section, an
 * open-arrow image, five TableRow rows each paired with a TextView, and a view-more LinearLayout
 * with its own TextView. The inflate overloads create the tree and pass it to bind. bind casts the
 * root first, then resolves 14 children by ID in a fixed order. Building stops at the first ID
 * that finds nothing, and that ID is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

/**
 * Holds typed references to the views of the telvirix_benefit layout. Each field is assigned
 * once in the constructor. bind never builds an instance while any required view is missing, so
 * none of these fields is null when it comes from bind.
 */
public final class TelvirixBenefitBinding implements ViewBinding {
  /**
   * Same object as telvirixMembershipLayout1; both hold the layout's root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout telvirixMembershipLayout1;

  /**
   * The first child bind looks up, so it is the ID reported when this section is absent.
   */
  @NonNull
  public final ExpandableLayout telvirixMembershipLayoutExpand;

  @NonNull
  public final ImageView ivOpenArrow;

  /**
   * Each TableRow is paired by name with a TextView below, lyCoupon with tvCoupon and so on. bind
   * checks all five rows before any of the texts.
   */
  @NonNull
  public final TableRow lyCoupon;

  @NonNull
  public final TableRow lyGiftCard;

  @NonNull
  public final TableRow lyMyBpoint;

  @NonNull
  public final TableRow lyMyDeposit;

  @NonNull
  public final TableRow lyMyPpoint;

  /**
   * A LinearLayout, unlike the five TableRow rows before it; a view of another class under this ID
   * fails the cast when bind assigns it.
   */
  @NonNull
  public final LinearLayout lyPointViewMore;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvMyBpoint;

  @NonNull
  public final TextView tvMyDeposit;

  @NonNull
  public final TextView tvMyPpoint;

  @NonNull
  public final TextView tvPointViewMore;

  /**
   * Takes 16 parameters, and bind passes the same cast root for rootView and
   * telvirixMembershipLayout1. The long runs of TableRow and TextView arguments share types, so a
   * swapped pair compiles but wires the wrong views.
   */
  public TelvirixBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout telvirixMembershipLayout1,
      @NonNull ExpandableLayout telvirixMembershipLayoutExpand, @NonNull ImageView ivOpenArrow,
      @NonNull TableRow lyCoupon, @NonNull TableRow lyGiftCard, @NonNull TableRow lyMyBpoint,
      @NonNull TableRow lyMyDeposit, @NonNull TableRow lyMyPpoint,
      @NonNull LinearLayout lyPointViewMore, @NonNull TextView tvCoupon,
      @NonNull TextView tvGiftCard, @NonNull TextView tvMyBpoint, @NonNull TextView tvMyDeposit,
      @NonNull TextView tvMyPpoint, @NonNull TextView tvPointViewMore) {
    this.root = rootView;
    this.telvirixMembershipLayout1 = telvirixMembershipLayout1;
    this.telvirixMembershipLayoutExpand = telvirixMembershipLayoutExpand;
    this.ivOpenArrow = ivOpenArrow;
    this.lyCoupon = lyCoupon;
    this.lyGiftCard = lyGiftCard;
    this.lyMyBpoint = lyMyBpoint;
    this.lyMyDeposit = lyMyDeposit;
    this.lyMyPpoint = lyMyPpoint;
    this.lyPointViewMore = lyPointViewMore;
    this.tvCoupon = tvCoupon;
    this.tvGiftCard = tvGiftCard;
    this.tvMyBpoint = tvMyBpoint;
    this.tvMyDeposit = tvMyDeposit;
    this.tvMyPpoint = tvMyPpoint;
    this.tvPointViewMore = tvPointViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TelvirixBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout parameters, then attaches explicitly.
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.telvirix_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixBenefitBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked or reported.
      LinearLayout telvirixMembershipLayout1 = (LinearLayout) rootView;

      id = R.id.telvirix_membership_layout_expand;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID; that null leads to the break below.
      ExpandableLayout telvirixMembershipLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (telvirixMembershipLayoutExpand == null) {
        break missingId;
      }

      id = R.id.iv_open_arrow;
      ImageView ivOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenArrow == null) {
        break missingId;
      }

      id = R.id.ly_coupon;
      TableRow lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.ly_gift_card;
      TableRow lyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftCard == null) {
        break missingId;
      }

      id = R.id.ly_my_bpoint;
      TableRow lyMyBpoint = ViewBindings.findChildViewById(rootView, id);
      if (lyMyBpoint == null) {
        break missingId;
      }

      id = R.id.ly_my_deposit;
      TableRow lyMyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lyMyDeposit == null) {
        break missingId;
      }

      id = R.id.ly_my_ppoint;
      TableRow lyMyPpoint = ViewBindings.findChildViewById(rootView, id);
      if (lyMyPpoint == null) {
        break missingId;
      }

      id = R.id.ly_point_view_more;
      LinearLayout lyPointViewMore = ViewBindings.findChildViewById(rootView, id);
      if (lyPointViewMore == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_gift_card;
      TextView tvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_my_bpoint;
      TextView tvMyBpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBpoint == null) {
        break missingId;
      }

      id = R.id.tv_my_deposit;
      TextView tvMyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeposit == null) {
        break missingId;
      }

      id = R.id.tv_my_ppoint;
      TextView tvMyPpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPpoint == null) {
        break missingId;
      }

      id = R.id.tv_point_view_more;
      TextView tvPointViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPointViewMore == null) {
        break missingId;
      }

      // The root is cast again for the first parameter. The same object already passed the cast at
      // the top of the block, so this cast cannot fail.
      return new TelvirixBenefitBinding((LinearLayout) rootView, telvirixMembershipLayout1,
          telvirixMembershipLayoutExpand, ivOpenArrow, lyCoupon, lyGiftCard, lyMyBpoint,
          lyMyDeposit, lyMyPpoint, lyPointViewMore, tvCoupon, tvGiftCard, tvMyBpoint, tvMyDeposit,
          tvMyPpoint, tvPointViewMore);
    }
    // Example: if tv_my_deposit is missing, the 11 earlier lookups succeed, id holds
    // R.id.tv_my_deposit, and tv_my_ppoint and tv_point_view_more are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
