/*
 * Binds a sale-like product section under a ConstraintLayout root. It holds a title, an info
 * button, a tooltip (an arrow, an ExpandableLayout and a ToolTipView), a product RecyclerView and
 * a "more" view. inflate builds R.layout.sale_like_product_layout and passes the root to bind,
 * which resolves children in a fixed order and wraps corner_more in a HomeCornerMoreBinding. The
 * saleLikeLayout field is the root itself, so rootView and saleLikeLayout refer to the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.ToolTipView;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

public final class SaleLikeProductLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final RecyclerView rvPrd;

  @NonNull
  public final ImageView saleLikeInfoButton;

  @NonNull
  public final ConstraintLayout saleLikeLayout;

  @NonNull
  public final TextView saleLikeTitle;

  @NonNull
  public final AppCompatImageView tooltipArrow;

  @NonNull
  public final ExpandableLayout tooltipLayout;

  @NonNull
  public final ToolTipView tooltipView;

  public SaleLikeProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeCornerMoreBinding cornerMore, @NonNull RecyclerView rvPrd,
      @NonNull ImageView saleLikeInfoButton, @NonNull ConstraintLayout saleLikeLayout,
      @NonNull TextView saleLikeTitle, @NonNull AppCompatImageView tooltipArrow,
      @NonNull ExpandableLayout tooltipLayout, @NonNull ToolTipView tooltipView) {
    this.rootView = rootView;
    this.cornerMore = cornerMore;
    this.rvPrd = rvPrd;
    this.saleLikeInfoButton = saleLikeInfoButton;
    this.saleLikeLayout = saleLikeLayout;
    this.saleLikeTitle = saleLikeTitle;
    this.tooltipArrow = tooltipArrow;
    this.tooltipLayout = tooltipLayout;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleLikeProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleLikeProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params of the parent's type. Attaching waits
    // until below, where a non-null parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.sale_like_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleLikeProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // The view found under corner_more is bound by HomeCornerMoreBinding before the remaining
      // lookups run. The result is stored instead of the raw view.
      HomeCornerMoreBinding bindingCornerMore = HomeCornerMoreBinding.bind(cornerMore);

      id = R.id.rv_prd;
      RecyclerView rvPrd = ViewBindings.findChildViewById(rootView, id);
      if (rvPrd == null) {
        break missingId;
      }

      id = R.id.sale_like_info_button;
      ImageView saleLikeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (saleLikeInfoButton == null) {
        break missingId;
      }

      // This is cast rather than looked up because saleLikeLayout is the root. id is left at
      // sale_like_info_button, and a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout saleLikeLayout = (ConstraintLayout) rootView;

      id = R.id.sale_like_title;
      TextView saleLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleLikeTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_arrow;
      AppCompatImageView tooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      ExpandableLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_view;
      ToolTipView tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      // The root is cast a second time here and is passed both as rootView and as saleLikeLayout.
      return new SaleLikeProductLayoutBinding((ConstraintLayout) rootView, bindingCornerMore,
          rvPrd, saleLikeInfoButton, saleLikeLayout, saleLikeTitle, tooltipArrow, tooltipLayout,
          tooltipView);
    }
    // The message uses the full resource name of the first id that returned null, so only one
    // missing view is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
