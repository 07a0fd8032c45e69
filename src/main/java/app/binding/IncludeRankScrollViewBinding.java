/*
 * Binds a RelativeLayout-rooted layout containing a plain View, two HorizontalScrollViews, two
 * radio groups and nine radio buttons, and exposes each as a final field. bind resolves all
 * fourteen children in alphabetical order of their ids and throws on the first missing one, so a
 * call returns either a fully populated binding or nothing. Buttons and groups are each looked up
 * from the root independently, so the binding records no link between a button and the group that
 * contains it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomRadioGroup;

/** ViewBinding for R.layout.include_rank_scroll_view. */
public final class IncludeRankScrollViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View gradientLine;

  @NonNull
  public final HorizontalScrollView hscrollRankCategory;

  @NonNull
  public final HorizontalScrollView hscrollRankSkintype;

  @NonNull
  public final RadioButton rbAcne;

  @NonNull
  public final RadioButton rbAntiaging;

  @NonNull
  public final RadioButton rbKeratin;

  @NonNull
  public final RadioButton rbMoisturizing;

  @NonNull
  public final RadioButton rbNutrition;

  @NonNull
  public final RadioButton rbSensitive;

  @NonNull
  public final RadioButton rbSkintypeAll;

  @NonNull
  public final RadioButton rbWhitening;

  @NonNull
  public final RadioButton rbWrinkle;

  /**
   * If the view at rg_category is not a CustomRadioGroup, the assignment in bind throws
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final CustomRadioGroup rgCategory;

  @NonNull
  public final RadioGroup rgSkintype;

  /**
   * All arguments are positional and many share the RadioButton type, so swapping two of them
   * still compiles but silently binds the wrong buttons.
   */
  public IncludeRankScrollViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View gradientLine, @NonNull HorizontalScrollView hscrollRankCategory,
      @NonNull HorizontalScrollView hscrollRankSkintype, @NonNull RadioButton rbAcne,
      @NonNull RadioButton rbAntiaging, @NonNull RadioButton rbKeratin,
      @NonNull RadioButton rbMoisturizing, @NonNull RadioButton rbNutrition,
      @NonNull RadioButton rbSensitive, @NonNull RadioButton rbSkintypeAll,
      @NonNull RadioButton rbWhitening, @NonNull RadioButton rbWrinkle,
      @NonNull CustomRadioGroup rgCategory, @NonNull RadioGroup rgSkintype) {
    this.rootView = rootView;
    this.gradientLine = gradientLine;
    this.hscrollRankCategory = hscrollRankCategory;
    this.hscrollRankSkintype = hscrollRankSkintype;
    this.rbAcne = rbAcne;
    this.rbAntiaging = rbAntiaging;
    this.rbKeratin = rbKeratin;
    this.rbMoisturizing = rbMoisturizing;
    this.rbNutrition = rbNutrition;
    this.rbSensitive = rbSensitive;
    this.rbSkintypeAll = rbSkintypeAll;
    this.rbWhitening = rbWhitening;
    this.rbWrinkle = rbWrinkle;
    this.rgCategory = rgCategory;
    this.rgSkintype = rgSkintype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRankScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRankScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_rank_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRankScrollViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly which of the fourteen
    // ids was not found.
    int id;
    missingId: {
      id = R.id.gradient_line;
      View gradientLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientLine == null) {
        break missingId;
      }

      id = R.id.hscroll_rank_category;
      HorizontalScrollView hscrollRankCategory = ViewBindings.findChildViewById(rootView, id);
      if (hscrollRankCategory == null) {
        break missingId;
      }

      id = R.id.hscroll_rank_skintype;
      HorizontalScrollView hscrollRankSkintype = ViewBindings.findChildViewById(rootView, id);
      if (hscrollRankSkintype == null) {
        break missingId;
      }

      // Nine RadioButton lookups follow. Each is required, so removing any one from the layout
      // makes bind throw rather than leave a field null.
      id = R.id.rb_acne;
      RadioButton rbAcne = ViewBindings.findChildViewById(rootView, id);
      if (rbAcne == null) {
        break missingId;
      }

      id = R.id.rb_antiaging;
      RadioButton rbAntiaging = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiaging == null) {
        break missingId;
      }

      id = R.id.rb_keratin;
      RadioButton rbKeratin = ViewBindings.findChildViewById(rootView, id);
      if (rbKeratin == null) {
        break missingId;
      }

      id = R.id.rb_moisturizing;
      RadioButton rbMoisturizing = ViewBindings.findChildViewById(rootView, id);
      if (rbMoisturizing == null) {
        break missingId;
      }

      id = R.id.rb_nutrition;
      RadioButton rbNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rbNutrition == null) {
        break missingId;
      }

      id = R.id.rb_sensitive;
      RadioButton rbSensitive = ViewBindings.findChildViewById(rootView, id);
      if (rbSensitive == null) {
        break missingId;
      }

      id = R.id.rb_skintype_all;
      RadioButton rbSkintypeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSkintypeAll == null) {
        break missingId;
      }

      id = R.id.rb_whitening;
      RadioButton rbWhitening = ViewBindings.findChildViewById(rootView, id);
      if (rbWhitening == null) {
        break missingId;
      }

      id = R.id.rb_wrinkle;
      RadioButton rbWrinkle = ViewBindings.findChildViewById(rootView, id);
      if (rbWrinkle == null) {
        break missingId;
      }

      id = R.id.rg_category;
      CustomRadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.rg_skintype;
      RadioGroup rgSkintype = ViewBindings.findChildViewById(rootView, id);
      if (rgSkintype == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, and the root cast fails
      // unless the layout root is a RelativeLayout.
      return new IncludeRankScrollViewBinding((RelativeLayout) rootView, gradientLine,
          hscrollRankCategory, hscrollRankSkintype, rbAcne, rbAntiaging, rbKeratin, rbMoisturizing,
          rbNutrition, rbSensitive, rbSkintypeAll, rbWhitening, rbWrinkle, rgCategory, rgSkintype);
    }
    // For example, if only rg_skintype is missing, the thirteen earlier lookups succeed and are
    // discarded, and the message ends in id/rg_skintype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
