/*
 * Holds the views of the layout_tooltip layout: a ConstraintLayout root, a LinearLayoutCompat
 * background, and three TextViews for title, description and sale message. inflate creates the
 * tree and passes its root to bind. bind resolves the four children in order and throws, naming
 * the first absent id. The root is cast to ConstraintLayout only after all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat tooltipBackground;

  @NonNull
  public final TextView tooltipDesc1;

  @NonNull
  public final TextView tooltipSaleMsg;

  @NonNull
  public final TextView tooltipTitle;

  /**
   * Stores already-resolved views positionally and does no lookup itself. bind is the path that
   * guarantees they come from the same root.
   */
  public TooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat tooltipBackground, @NonNull TextView tooltipDesc1,
      @NonNull TextView tooltipSaleMsg, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.tooltipBackground = tooltipBackground;
    this.tooltipDesc1 = tooltipDesc1;
    this.tooltipSaleMsg = tooltipSaleMsg;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so a given parent only supplies layout params. Attaching
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // The background is checked first, so if all the content is missing the error names
      // tooltip_background. If only tooltip_title is absent, the three earlier lookups succeed and
      // id ends as tooltip_title.
      id = R.id.tooltip_background;
      LinearLayoutCompat tooltipBackground = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackground == null) {
        break missingId;
      }

      id = R.id.tooltip_desc_1;
      TextView tooltipDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDesc1 == null) {
        break missingId;
      }

      id = R.id.tooltip_sale_msg;
      TextView tooltipSaleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSaleMsg == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new TooltipBinding((ConstraintLayout) rootView, tooltipBackground, tooltipDesc1,
          tooltipSaleMsg, tooltipTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name, which is appended
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
