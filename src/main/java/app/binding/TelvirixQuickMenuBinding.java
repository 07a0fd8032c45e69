/*
 * Binds telvirix_quick_menu: inflate builds the GridLayout, and bind keeps the grid root under
 * both rootView and telvirixMembershipLayout2. Lookups run in field order: review and its point,
 * coupon zone and its count, customer center, then lotto and its count. The first absent id ends
 * the bind with a NullPointerException that names it, so a finished binding never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * View binding for telvirix_quick_menu. It holds a GridLayout root and seven required
 * TextViews.
 */
public final class TelvirixQuickMenuBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  /**
   * Not found by id: it is the inflated grid root, the same instance as rootView.
   */
  @NonNull
  public final GridLayout telvirixMembershipLayout2;

  @NonNull
  public final TextView tvMngReview;

  @NonNull
  public final TextView tvMngReviewPoint;

  @NonNull
  public final TextView tvViewCouponzone;

  @NonNull
  public final TextView tvViewCouponzoneCount;

  @NonNull
  public final TextView tvViewCustomerCenter;

  @NonNull
  public final TextView tvViewLotto;

  @NonNull
  public final TextView tvViewLottoCount;

  /**
   * Stores already-resolved views and checks nothing itself; callers other than bind must supply
   * non-null views.
   */
  public TelvirixQuickMenuBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout telvirixMembershipLayout2, @NonNull TextView tvMngReview,
      @NonNull TextView tvMngReviewPoint, @NonNull TextView tvViewCouponzone,
      @NonNull TextView tvViewCouponzoneCount, @NonNull TextView tvViewCustomerCenter,
      @NonNull TextView tvViewLotto, @NonNull TextView tvViewLottoCount) {
    this.rootView = rootView;
    this.telvirixMembershipLayout2 = telvirixMembershipLayout2;
    this.tvMngReview = tvMngReview;
    this.tvMngReviewPoint = tvMngReviewPoint;
    this.tvViewCouponzone = tvViewCouponzone;
    this.tvViewCouponzoneCount = tvViewCouponzoneCount;
    this.tvViewCustomerCenter = tvViewCustomerCenter;
    this.tvViewLotto = tvViewLotto;
    this.tvViewLottoCount = tvViewLottoCount;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent, then adds the root to parent only if asked, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.telvirix_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixQuickMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a GridLayout throws
      // ClassCastException rather than the missing-view error.
      GridLayout telvirixMembershipLayout2 = (GridLayout) rootView;

      // Each id is written before its lookup. For example, if only tv_view_lotto is absent, the
      // first five lookups succeed and the message names tv_view_lotto.
      id = R.id.tv_mng_review;
      TextView tvMngReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMngReview == null) {
        break missingId;
      }

      id = R.id.tv_mng_review_point;
      TextView tvMngReviewPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMngReviewPoint == null) {
        break missingId;
      }

      id = R.id.tv_view_couponzone;
      TextView tvViewCouponzone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCouponzone == null) {
        break missingId;
      }

      id = R.id.tv_view_couponzone_count;
      TextView tvViewCouponzoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCouponzoneCount == null) {
        break missingId;
      }

      id = R.id.tv_view_customer_center;
      TextView tvViewCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCustomerCenter == null) {
        break missingId;
      }

      id = R.id.tv_view_lotto;
      TextView tvViewLotto = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLotto == null) {
        break missingId;
      }

      id = R.id.tv_view_lotto_count;
      TextView tvViewLottoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLottoCount == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as telvirixMembershipLayout2.
      return new TelvirixQuickMenuBinding((GridLayout) rootView, telvirixMembershipLayout2,
          tvMngReview, tvMngReviewPoint, tvViewCouponzone, tvViewCouponzoneCount,
          tvViewCustomerCenter, tvViewLotto, tvViewLottoCount);
    }
    // Resolves the numeric id held in id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
