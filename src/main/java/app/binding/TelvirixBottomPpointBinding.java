/*
 * Binds the telvirix_bottom_ppoint layout under a NestedScrollView root, giving typed access to
 * seven text views and one LinearLayout. Each inflate method ends in bind, which finds the eight
 * children by id in order and throws an exception naming the first one that is absent. Only when
 * all eight are found does bind cast the root and pass everything to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Generated binding for {@code telvirix_bottom_ppoint.xml}.
 */
public final class TelvirixBottomPpointBinding implements ViewBinding {
  /**
   * Root of telvirix_bottom_ppoint, cast to NestedScrollView only once all children are found.
   */
  @NonNull public final NestedScrollView rootView;

  @NonNull public final TextView guideButtonRegist;

  @NonNull public final LinearLayout membershipLayout;

  @NonNull public final TextView tvAvailAmount;

  @NonNull public final TextView tvAvaliPoint;

  @NonNull public final TextView tvCumulativeAmount;

  @NonNull public final TextView tvRemainAmount;

  @NonNull public final TextView tvSavePoint;

  @NonNull public final TextView tvUsedPoint;

  /**
   * Plain field assignment; arguments are guaranteed non-null only when the call comes through
   * bind.
   */
  public TelvirixBottomPpointBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView guideButtonRegist, @NonNull LinearLayout membershipLayout,
      @NonNull TextView tvAvailAmount, @NonNull TextView tvAvaliPoint,
      @NonNull TextView tvCumulativeAmount, @NonNull TextView tvRemainAmount,
      @NonNull TextView tvSavePoint, @NonNull TextView tvUsedPoint) {
    this.rootView = rootView;
    this.guideButtonRegist = guideButtonRegist;
    this.membershipLayout = membershipLayout;
    this.tvAvailAmount = tvAvailAmount;
    this.tvAvaliPoint = tvAvaliPoint;
    this.tvCumulativeAmount = tvCumulativeAmount;
    this.tvRemainAmount = tvRemainAmount;
    this.tvSavePoint = tvSavePoint;
    this.tvUsedPoint = tvUsedPoint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixBottomPpointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBottomPpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false, so attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.telvirix_bottom_ppoint, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all eight ids resolve; otherwise it throws from the code after the labeled
   * block.
   */
  @NonNull
  public static TelvirixBottomPpointBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.guide_button_regist;
      TextView guideButtonRegist = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonRegist == null) {
        break missingId;
      }

      id = R.id.membership_layout;
      LinearLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      // tv_availAmount and tv_avaliPoint are separate ids with different spellings, and each must
      // exist under its exact name.
      id = R.id.tv_availAmount;
      TextView tvAvailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailAmount == null) {
        break missingId;
      }

      id = R.id.tv_avaliPoint;
      TextView tvAvaliPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaliPoint == null) {
        break missingId;
      }

      id = R.id.tv_cumulativeAmount;
      TextView tvCumulativeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeAmount == null) {
        break missingId;
      }

      id = R.id.tv_remainAmount;
      TextView tvRemainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = R.id.tv_savePoint;
      TextView tvSavePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePoint == null) {
        break missingId;
      }

      id = R.id.tv_usedPoint;
      TextView tvUsedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedPoint == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is reported only when no child is missing.
      return new TelvirixBottomPpointBinding((NestedScrollView) rootView, guideButtonRegist,
          membershipLayout, tvAvailAmount, tvAvaliPoint, tvCumulativeAmount, tvRemainAmount,
          tvSavePoint, tvUsedPoint);
    }
    // Example: with tv_savePoint missing, the five earlier lookups succeed and id holds
    // R.id.tv_savePoint. The message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
