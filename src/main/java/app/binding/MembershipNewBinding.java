/*
 * Wraps the telvirix_membership_new layout, whose root holds eighteen children: text and image
 * views, a Guideline, a CardView, a LinearLayout and a LottieAnimationView. The inflate methods
 * create the views and delegate to bind. bind looks each child up by id in a fixed order and
 * builds the instance only after all eighteen are found. None of these children is an included
 * layout, so no nested binding is created and every field is the view itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

/**
 * Holds the views of the telvirix_membership_new layout. Every field is required, so bind
 * either returns an instance with all views set or throws.
 */
public final class MembershipNewBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout for this field, so the layout root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBarcode;

  /**
   * Declared as a plain View, unlike the other iv fields, so bind accepts any view type under
   * iv_is_sign_plus_membership. Callers that need ImageView methods must cast.
   */
  @NonNull
  public final View ivIsSignPlusMembership;

  @NonNull
  public final ImageView ivMembershipLevelMark;

  @NonNull
  public final ImageView ivMembershipPlusMarkBackground;

  @NonNull
  public final ImageView ivViewMyPointMark;

  /**
   * A TextView, like lyMembershipPoint, while lyTop is a LinearLayout. Each type is what bind
   * casts that lookup to, so the layout must match it.
   */
  @NonNull
  public final TextView lyMembershipLevel;

  @NonNull
  public final TextView lyMembershipPoint;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final ImageView membershipMore;

  @NonNull
  public final TextView membershipPlus;

  /**
   * The binding only holds this animation view; loading or playing an animation is done elsewhere.
   */
  @NonNull
  public final LottieAnimationView membershipPlusMarkAnimation;

  @NonNull
  public final CardView myMembershipLayout;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvMembershipLevelText;

  @NonNull
  public final TextView tvMembershipPointText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewMyMembership;

  /**
   * Assigns each argument as given, with no null check. Instances built here directly lack the
   * guarantee that bind gives.
   */
  public MembershipNewBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivBarcode, @NonNull View ivIsSignPlusMembership,
      @NonNull ImageView ivMembershipLevelMark, @NonNull ImageView ivMembershipPlusMarkBackground,
      @NonNull ImageView ivViewMyPointMark, @NonNull TextView lyMembershipLevel,
      @NonNull TextView lyMembershipPoint, @NonNull LinearLayout lyTop,
      @NonNull ImageView membershipMore, @NonNull TextView membershipPlus,
      @NonNull LottieAnimationView membershipPlusMarkAnimation,
      @NonNull CardView myMembershipLayout, @NonNull TextView tvEmployee,
      @NonNull TextView tvMembershipLevelText, @NonNull TextView tvMembershipPointText,
      @NonNull TextView tvUserName, @NonNull TextView tvViewMyMembership) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBarcode = ivBarcode;
    this.ivIsSignPlusMembership = ivIsSignPlusMembership;
    this.ivMembershipLevelMark = ivMembershipLevelMark;
    this.ivMembershipPlusMarkBackground = ivMembershipPlusMarkBackground;
    this.ivViewMyPointMark = ivViewMyPointMark;
    this.lyMembershipLevel = lyMembershipLevel;
    this.lyMembershipPoint = lyMembershipPoint;
    this.lyTop = lyTop;
    this.membershipMore = membershipMore;
    this.membershipPlus = membershipPlus;
    this.membershipPlusMarkAnimation = membershipPlusMarkAnimation;
    this.myMembershipLayout = myMembershipLayout;
    this.tvEmployee = tvEmployee;
    this.tvMembershipLevelText = tvMembershipLevelText;
    this.tvMembershipPointText = tvMembershipPointText;
    this.tvUserName = tvUserName;
    this.tvViewMyMembership = tvViewMyMembership;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root comes back. The parent, if any, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.telvirix_membership_new, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipNewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from guideline to tv_view_my_membership, and when several children are missing
      // the earliest one in this order is reported. For example, with iv_barcode and tv_userName
      // both absent, id is iv_barcode at the break.
      id = R.id.guideline;
      // findChildViewById takes its type from the variable. A view with this id that is not a
      // Guideline throws ClassCastException instead of taking the missing-view path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_plus_membership;
      // Assigned to View, so this lookup can only fail because the view is absent, never because
      // of its type.
      View ivIsSignPlusMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSignPlusMembership == null) {
        break missingId;
      }

      id = R.id.iv_membership_level_mark;
      ImageView ivMembershipLevelMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLevelMark == null) {
        break missingId;
      }

      id = R.id.iv_membership_plus_mark_background;
      ImageView ivMembershipPlusMarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipPlusMarkBackground == null) {
        break missingId;
      }

      id = R.id.iv_view_my_point_mark;
      ImageView ivViewMyPointMark = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMyPointMark == null) {
        break missingId;
      }

      id = R.id.ly_membership_level;
      TextView lyMembershipLevel = ViewBindings.findChildViewById(rootView, id);
      if (lyMembershipLevel == null) {
        break missingId;
      }

      id = R.id.ly_membership_point;
      TextView lyMembershipPoint = ViewBindings.findChildViewById(rootView, id);
      if (lyMembershipPoint == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.membership_more;
      ImageView membershipMore = ViewBindings.findChildViewById(rootView, id);
      if (membershipMore == null) {
        break missingId;
      }

      id = R.id.membership_plus;
      TextView membershipPlus = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlus == null) {
        break missingId;
      }

      id = R.id.membership_plus_mark_animation;
      LottieAnimationView membershipPlusMarkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlusMarkAnimation == null) {
        break missingId;
      }

      id = R.id.my_membership_layout;
      CardView myMembershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMembershipLayout == null) {
        break missingId;
      }

      id = R.id.tv_employee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_membership_level_text;
      TextView tvMembershipLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLevelText == null) {
        break missingId;
      }

      id = R.id.tv_membership_point_text;
      TextView tvMembershipPointText = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPointText == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_my_membership;
      TextView tvViewMyMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMyMembership == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring parameters
      // share the type TextView or ImageView, so a swap would still compile and silently put the
      // wrong view in a field.
      return new MembershipNewBinding((RelativeLayout) rootView, guideline, ivBarcode,
          ivIsSignPlusMembership, ivMembershipLevelMark, ivMembershipPlusMarkBackground,
          ivViewMyPointMark, lyMembershipLevel, lyMembershipPoint, lyTop, membershipMore,
          membershipPlus, membershipPlusMarkAnimation, myMembershipLayout, tvEmployee,
          tvMembershipLevelText, tvMembershipPointText, tvUserName, tvViewMyMembership);
    }
    // Reached only through a break. id is the last lookup id assigned, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
