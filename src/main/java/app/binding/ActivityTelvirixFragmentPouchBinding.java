/*
 * Builds one object of final view fields for the activity_telvirix_fragment_pouch layout. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up each required id under
 * the root in a fixed order and wraps each of the five included-layout roots in its own binding
 * type. It constructs the object only after every lookup has succeeded. The first id it does not
 * find ends the walk in a NullPointerException that carries that id's resource name, so a partly
 * filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Holds the views of activity_telvirix_fragment_pouch. Five of its fields are bindings of
 * included layouts, not views, so their children are reached one level down. Every field is
 * non-null after bind returns.
 */
public final class ActivityTelvirixFragmentPouchBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding rather than a view, because bind wraps the include found under
   * telvirix_member_benefit with TelvirixBenefitBinding.bind.
   */
  @NonNull
  public final TelvirixBenefitBinding telvirixMemberBenefit;

  @NonNull
  public final TelviRixMembershipBinding telvirixMembership;

  @NonNull
  public final TelvirixQuickMenuBinding telvirixMore;

  @NonNull
  public final TelvirixOrderBinding telvirixOrder;

  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final TextView lyCancelOrderList;

  /**
   * Named like the plain ly fields, but it holds a FooterBinding because bind wraps the ly_footer
   * view instead of storing it directly.
   */
  @NonNull
  public final FooterBinding lyFooter;

  /**
   * Typed as a plain View, so any view class with this id passes bind, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lyGiftBoxLine;

  @NonNull
  public final TextView lyGoStore;

  @NonNull
  public final TextView lyInquiry;

  @NonNull
  public final ConstraintLayout lyMenuRecycle;

  @NonNull
  public final TextView lyMngAddress;

  @NonNull
  public final TextView lyMngBeautyProfile;

  @NonNull
  public final TextView lyMngBpConvert;

  @NonNull
  public final TextView lyMngBpGuide;

  @NonNull
  public final TextView lyMngDeposit;

  @NonNull
  public final TextView lyMngLuckydraw;

  @NonNull
  public final TextView lyMngMyinfo;

  @NonNull
  public final TextView lyMngOnepay;

  @NonNull
  public final TextView lyMngReview;

  @NonNull
  public final TextView lyMsgBox;

  @NonNull
  public final TextView lyMyLotto;

  @NonNull
  public final TextView lyOrderList;

  /**
   * Like lyFooter, this is a wrapped include, so the recommend views are reached through this
   * binding's own fields.
   */
  @NonNull
  public final TelviRixRecommendBinding lyRecommend;

  @NonNull
  public final TextView lySmartBill;

  @NonNull
  public final TextView lySubscript;

  @NonNull
  public final TextView tvGiftBox;

  @NonNull
  public final TextView tvRecycle;

  /**
   * Stores each reference as given and checks nothing, so only bind guarantees that they are
   * non-null and match the layout. Many adjacent parameters share the TextView type, so swapping
   * two arguments still compiles.
   */
  public ActivityTelvirixFragmentPouchBinding(@NonNull LinearLayout rootView,
      @NonNull TelvirixBenefitBinding telvirixMemberBenefit,
      @NonNull TelviRixMembershipBinding telvirixMembership,
      @NonNull TelvirixQuickMenuBinding telvirixMore,
      @NonNull TelvirixOrderBinding telvirixOrder, @NonNull ImageView ivRecycle,
      @NonNull TextView lyCancelOrderList, @NonNull FooterBinding lyFooter,
      @NonNull View lyGiftBoxLine, @NonNull TextView lyGoStore, @NonNull TextView lyInquiry,
      @NonNull ConstraintLayout lyMenuRecycle, @NonNull TextView lyMngAddress,
      @NonNull TextView lyMngBeautyProfile, @NonNull TextView lyMngBpConvert,
      @NonNull TextView lyMngBpGuide, @NonNull TextView lyMngDeposit,
      @NonNull TextView lyMngLuckydraw, @NonNull TextView lyMngMyinfo,
      @NonNull TextView lyMngOnepay, @NonNull TextView lyMngReview, @NonNull TextView lyMsgBox,
      @NonNull TextView lyMyLotto, @NonNull TextView lyOrderList,
      @NonNull TelviRixRecommendBinding lyRecommend, @NonNull TextView lySmartBill,
      @NonNull TextView lySubscript, @NonNull TextView tvGiftBox, @NonNull TextView tvRecycle) {
    this.rootView = rootView;
    this.telvirixMemberBenefit = telvirixMemberBenefit;
    this.telvirixMembership = telvirixMembership;
    this.telvirixMore = telvirixMore;
    this.telvirixOrder = telvirixOrder;
    this.ivRecycle = ivRecycle;
    this.lyCancelOrderList = lyCancelOrderList;
    this.lyFooter = lyFooter;
    this.lyGiftBoxLine = lyGiftBoxLine;
    this.lyGoStore = lyGoStore;
    this.lyInquiry = lyInquiry;
    this.lyMenuRecycle = lyMenuRecycle;
    this.lyMngAddress = lyMngAddress;
    this.lyMngBeautyProfile = lyMngBeautyProfile;
    this.lyMngBpConvert = lyMngBpConvert;
    this.lyMngBpGuide = lyMngBpGuide;
    this.lyMngDeposit = lyMngDeposit;
    this.lyMngLuckydraw = lyMngLuckydraw;
    this.lyMngMyinfo = lyMngMyinfo;
    this.lyMngOnepay = lyMngOnepay;
    this.lyMngReview = lyMngReview;
    this.lyMsgBox = lyMsgBox;
    this.lyMyLotto = lyMyLotto;
    this.lyOrderList = lyOrderList;
    this.lyRecommend = lyRecommend;
    this.lySmartBill = lySmartBill;
    this.lySubscript = lySubscript;
    this.tvGiftBox = tvGiftBox;
    this.tvRecycle = tvRecycle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityTelvirixFragmentPouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelvirixFragmentPouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then returns the layout
    // root itself rather than the parent, and the root still receives layout params generated by
    // the parent.
    View root = inflater.inflate(R.layout.activity_telvirix_fragment_pouch, parent, false);
    // Attachment happens by hand with addView, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing the exception
    // is thrown while the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate, but the root itself
   * must be a LinearLayout because of the cast at the end.
   */
  @NonNull
  public static ActivityTelvirixFragmentPouchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup. For example, if telvirix_membership is absent, the
      // benefit include has already been wrapped, that wrapper is dropped, and the error names
      // telvirix_membership.
      id = R.id.telvirix_member_benefit;
      View telvirixMemberBenefit = ViewBindings.findChildViewById(rootView, id);
      if (telvirixMemberBenefit == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, before later ids are checked, so its
      // bind runs even when a later lookup fails.
      TelvirixBenefitBinding binding_telvirixMemberBenefit = TelvirixBenefitBinding.bind(telvirixMemberBenefit);

      id = R.id.telvirix_membership;
      View telvirixMembership = ViewBindings.findChildViewById(rootView, id);
      if (telvirixMembership == null) {
        break missingId;
      }
      TelviRixMembershipBinding binding_telvirixMembership = TelviRixMembershipBinding.bind(telvirixMembership);

      id = R.id.telvirix_more;
      View telvirixMore = ViewBindings.findChildViewById(rootView, id);
      if (telvirixMore == null) {
        break missingId;
      }
      TelvirixQuickMenuBinding binding_telvirixMore = TelvirixQuickMenuBinding.bind(telvirixMore);

      id = R.id.telvirix_order;
      View telvirixOrder = ViewBindings.findChildViewById(rootView, id);
      if (telvirixOrder == null) {
        break missingId;
      }
      TelvirixOrderBinding binding_telvirixOrder = TelvirixOrderBinding.bind(telvirixOrder);

      id = R.id.iv_recycle;
      // findChildViewById is generic, so the declared type acts as the cast. A view with this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      id = R.id.ly_cancel_order_list;
      TextView lyCancelOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lyCancelOrderList == null) {
        break missingId;
      }

      id = R.id.ly_footer;
      View lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }
      FooterBinding binding_lyFooter = FooterBinding.bind(lyFooter);

      id = R.id.ly_gift_box_line;
      View lyGiftBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftBoxLine == null) {
        break missingId;
      }

      id = R.id.ly_go_store;
      TextView lyGoStore = ViewBindings.findChildViewById(rootView, id);
      if (lyGoStore == null) {
        break missingId;
      }

      id = R.id.ly_inquiry;
      TextView lyInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lyInquiry == null) {
        break missingId;
      }

      id = R.id.ly_menu_recycle;
      // The assignment casts the found view to ConstraintLayout, so changing this view's class in
      // the layout requires changing the field type here as well.
      ConstraintLayout lyMenuRecycle = ViewBindings.findChildViewById(rootView, id);
      if (lyMenuRecycle == null) {
        break missingId;
      }

      id = R.id.ly_mng_address;
      TextView lyMngAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyMngAddress == null) {
        break missingId;
      }

      id = R.id.ly_mng_beauty_profile;
      TextView lyMngBeautyProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyMngBeautyProfile == null) {
        break missingId;
      }

      id = R.id.ly_mng_bp_convert;
      TextView lyMngBpConvert = ViewBindings.findChildViewById(rootView, id);
      if (lyMngBpConvert == null) {
        break missingId;
      }

      id = R.id.ly_mng_bp_guide;
      TextView lyMngBpGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyMngBpGuide == null) {
        break missingId;
      }

      id = R.id.ly_mng_deposit;
      TextView lyMngDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lyMngDeposit == null) {
        break missingId;
      }

      id = R.id.ly_mng_luckydraw;
      TextView lyMngLuckydraw = ViewBindings.findChildViewById(rootView, id);
      if (lyMngLuckydraw == null) {
        break missingId;
      }

      id = R.id.ly_mng_myinfo;
      TextView lyMngMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (lyMngMyinfo == null) {
        break missingId;
      }

      id = R.id.ly_mng_onepay;
      TextView lyMngOnepay = ViewBindings.findChildViewById(rootView, id);
      if (lyMngOnepay == null) {
        break missingId;
      }

      id = R.id.ly_mng_review;
      TextView lyMngReview = ViewBindings.findChildViewById(rootView, id);
      if (lyMngReview == null) {
        break missingId;
      }

      id = R.id.ly_msg_box;
      TextView lyMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (lyMsgBox == null) {
        break missingId;
      }

      id = R.id.ly_my_lotto;
      TextView lyMyLotto = ViewBindings.findChildViewById(rootView, id);
      if (lyMyLotto == null) {
        break missingId;
      }

      id = R.id.ly_order_list;
      TextView lyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderList == null) {
        break missingId;
      }

      id = R.id.ly_recommend;
      View lyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lyRecommend == null) {
        break missingId;
      }
      TelviRixRecommendBinding binding_lyRecommend = TelviRixRecommendBinding.bind(lyRecommend);

      id = R.id.ly_smart_bill;
      TextView lySmartBill = ViewBindings.findChildViewById(rootView, id);
      if (lySmartBill == null) {
        break missingId;
      }

      id = R.id.ly_subscript;
      TextView lySubscript = ViewBindings.findChildViewById(rootView, id);
      if (lySubscript == null) {
        break missingId;
      }

      id = R.id.tv_gift_box;
      TextView tvGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBox == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      // Reached only when all the lookups above have succeeded. If the layout root is not a
      // LinearLayout, the cast throws ClassCastException.
      return new ActivityTelvirixFragmentPouchBinding((LinearLayout) rootView,
          binding_telvirixMemberBenefit, binding_telvirixMembership, binding_telvirixMore,
          binding_telvirixOrder, ivRecycle, lyCancelOrderList, binding_lyFooter, lyGiftBoxLine,
          lyGoStore, lyInquiry, lyMenuRecycle, lyMngAddress, lyMngBeautyProfile, lyMngBpConvert,
          lyMngBpGuide, lyMngDeposit, lyMngLuckydraw, lyMngMyinfo, lyMngOnepay, lyMngReview,
          lyMsgBox, lyMyLotto, lyOrderList, binding_lyRecommend, lySmartBill, lySubscript,
          tvGiftBox, tvRecycle);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_recycle yields a
    // message ending in ":id/tv_recycle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, and the message
    // identifies the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
