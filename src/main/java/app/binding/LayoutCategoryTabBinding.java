/*
 * Wraps the layout_category_tab layout: three SlidingTabStrip rows for the 1depth, 2depth and
 * 3depth levels and three ExpandableLayout containers under a LinearLayout root. bind resolves the
 * expandable containers first, casts the root, and then resolves the tab strips, so failures are
 * reported in that sequence. Unlike the sibling bindings, the root field is named rootView, and a
 * second field, lyCategory, refers to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip;

public final class LayoutCategoryTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; here the root is stored under this name, not root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expand2depthCategory;

  @NonNull
  public final ExpandableLayout expand3depthCategory;

  @NonNull
  public final ExpandableLayout expandCategory;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final SlidingTabStrip tab1depth;

  @NonNull
  public final SlidingTabStrip tab2depth;

  @NonNull
  public final SlidingTabStrip tab3depth;

  /**
   * Several parameters share a type: three ExpandableLayouts, two LinearLayouts and three
   * SlidingTabStrips. Swapping any two of the same type compiles but wires the wrong views.
   */
  public LayoutCategoryTabBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expand2depthCategory,
      @NonNull ExpandableLayout expand3depthCategory, @NonNull ExpandableLayout expandCategory,
      @NonNull LinearLayout lyCategory, @NonNull SlidingTabStrip tab1depth,
      @NonNull SlidingTabStrip tab2depth, @NonNull SlidingTabStrip tab3depth) {
    this.rootView = rootView;
    this.expand2depthCategory = expand2depthCategory;
    this.expand3depthCategory = expand3depthCategory;
    this.expandCategory = expandCategory;
    this.lyCategory = lyCategory;
    this.tab1depth = tab1depth;
    this.tab2depth = tab2depth;
    this.tab3depth = tab3depth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTabBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.expand_2depth_category;
      ExpandableLayout expand2depthCategory = ViewBindings.findChildViewById(rootView, id);
      if (expand2depthCategory == null) {
        break missingId;
      }

      id = R.id.expand_3depth_category;
      ExpandableLayout expand3depthCategory = ViewBindings.findChildViewById(rootView, id);
      if (expand3depthCategory == null) {
        break missingId;
      }

      id = R.id.expand_category;
      ExpandableLayout expandCategory = ViewBindings.findChildViewById(rootView, id);
      if (expandCategory == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the three expandable layouts have been found.
      LinearLayout lyCategory = (LinearLayout) rootView;

      id = R.id.tab_1depth;
      SlidingTabStrip tab1depth = ViewBindings.findChildViewById(rootView, id);
      if (tab1depth == null) {
        break missingId;
      }

      id = R.id.tab_2depth;
      SlidingTabStrip tab2depth = ViewBindings.findChildViewById(rootView, id);
      if (tab2depth == null) {
        break missingId;
      }

      id = R.id.tab_3depth;
      SlidingTabStrip tab3depth = ViewBindings.findChildViewById(rootView, id);
      if (tab3depth == null) {
        break missingId;
      }

      return new LayoutCategoryTabBinding((LinearLayout) rootView, expand2depthCategory,
          expand3depthCategory, expandCategory, lyCategory, tab1depth, tab2depth, tab3depth);
    }
    // Example: if tab_2depth is absent, the break leaves id at R.id.tab_2depth and the message
    // names it; tab_3depth is never checked in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
