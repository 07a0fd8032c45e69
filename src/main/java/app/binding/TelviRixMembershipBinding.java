/*
 * Wraps the telvirix_membership layout: a RelativeLayout root whose nineteen child views, from the
 * guideline to the view-my-membership text, are exposed as public final fields. inflate creates
 * the tree and passes the root to bind. bind resolves each id in turn and either constructs the
 * binding from all results or throws a NullPointerException naming the first id it could not find.
 * Callers read the fields directly; the class keeps no other state and does nothing after
 * construction.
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
 * Holds every view of R.layout.telvirix_membership. bind only constructs it after all lookups
 * succeed, so no field is ever null.
 */
public final class TelviRixMembershipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A Guideline positions other views but draws nothing. bind still requires it, so removing it
   * from the layout makes bind throw on its very first lookup.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBarcode;

  /**
   * Typed only as View, so callers must cast it themselves to reach any subtype-specific methods;
   * bind checks only that a view with this id exists.
   */
  @NonNull
  public final View ivIsSignPlusMembership;

  @NonNull
  public final ImageView ivMembershipLevelMark;

  @NonNull
  public final ImageView ivMembershipPlusMarkBackground;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivViewMyPointMark;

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
   * Parameters arrive in the same order as the fields are declared and as bind looks them up. The
   * constructor only stores them, so calling it directly skips the lookups and nothing checks the
   * views for null.
   */
  public TelviRixMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivBarcode,
      @NonNull View ivIsSignPlusMembership, @NonNull ImageView ivMembershipLevelMark,
      @NonNull ImageView ivMembershipPlusMarkBackground, @NonNull ImageView ivSetting,
      @NonNull ImageView ivViewMyPointMark, @NonNull TextView lyMembershipLevel,
      @NonNull TextView lyMembershipPoint, @NonNull LinearLayout lyTop,
      @NonNull ImageView membershipMore, @NonNull TextView membershipPlus,
      @NonNull LottieAnimationView membershipPlusMarkAnimation, @NonNull CardView myMembershipLayout,
      @NonNull TextView tvEmployee, @NonNull TextView tvMembershipLevelText,
      @NonNull TextView tvMembershipPointText, @NonNull TextView tvUserName,
      @NonNull TextView tvViewMyMembership) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBarcode = ivBarcode;
    this.ivIsSignPlusMembership = ivIsSignPlusMembership;
    this.ivMembershipLevelMark = ivMembershipLevelMark;
    this.ivMembershipPlusMarkBackground = ivMembershipPlusMarkBackground;
    this.ivSetting = ivSetting;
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
  public static TelviRixMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelviRixMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the true form would return the parent instead of the new
    // root, which bind must receive. Attaching is done by hand below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.telvirix_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelviRixMembershipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is overwritten just before each of the nineteen lookups, so a break leaves it holding the
    // id that failed. For example, if iv_barcode is missing, the guideline lookup has already
    // passed, the message names iv_barcode, and no later lookup runs.
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns a generic type inferred from the variable, so a view found under
      // this id but of another class fails here with a ClassCastException rather than yielding
      // null.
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
      // Declared as plain View, so any view class with this id satisfies the lookup.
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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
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

      // The id resource keeps the mixed-case spelling tv_userName, so renaming it in the layout
      // requires changing this line to match.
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

      // Reached only after all nineteen lookups returned non-null. The root is cast to
      // RelativeLayout here, so a root of another type throws a ClassCastException even though
      // every child was found.
      return new TelviRixMembershipBinding((RelativeLayout) rootView, guideline, ivBarcode,
          ivIsSignPlusMembership, ivMembershipLevelMark, ivMembershipPlusMarkBackground, ivSetting,
          ivViewMyPointMark, lyMembershipLevel, lyMembershipPoint, lyTop, membershipMore,
          membershipPlus, membershipPlusMarkAnimation, myMembershipLayout, tvEmployee,
          tvMembershipLevelText, tvMembershipPointText, tvUserName, tvViewMyMembership);
    }
    // getResourceName converts the failing numeric id to its full resource name for the message.
    // The NullPointerException type matches how the other bindings here report a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
