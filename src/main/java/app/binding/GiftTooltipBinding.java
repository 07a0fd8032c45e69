/*
 * Binds the gift_tooltip layout, whose root is an ExpandableLayout, to typed fields. inflate
 * creates the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind checks two required children in order and throws an exception naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.ToolTipView;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

public final class GiftTooltipBinding implements ViewBinding {
  @NonNull
  public final ExpandableLayout rootView;

  @NonNull
  public final ExpandableLayout tooltipGiftLayout;

  @NonNull
  public final AppCompatImageView tooltipPushArrow;

  @NonNull
  public final ToolTipView tooltipPushView;

  public GiftTooltipBinding(@NonNull ExpandableLayout rootView,
      @NonNull ExpandableLayout tooltipGiftLayout, @NonNull AppCompatImageView tooltipPushArrow,
      @NonNull ToolTipView tooltipPushView) {
    this.rootView = rootView;
    this.tooltipGiftLayout = tooltipGiftLayout;
    this.tooltipPushArrow = tooltipPushArrow;
    this.tooltipPushView = tooltipPushView;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; if attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.gift_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTooltipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The root serves as tooltipGiftLayout as well as rootView. This cast runs before any
      // lookup, so a root of another type throws ClassCastException even if both children exist.
      ExpandableLayout tooltipGiftLayout = (ExpandableLayout) rootView;

      id = R.id.tooltip_push_arrow;
      AppCompatImageView tooltipPushArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPushArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_push_view;
      ToolTipView tooltipPushView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPushView == null) {
        break missingId;
      }

      return new GiftTooltipBinding((ExpandableLayout) rootView, tooltipGiftLayout,
          tooltipPushArrow, tooltipPushView);
    }
    // Reached only by a break, when id still names the child that was not found. For example, a
    // missing tooltip_push_view is reported by its id, because tooltip_push_arrow was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
