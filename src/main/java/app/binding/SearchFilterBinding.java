/*
 * Collects the controls of a search filter bar into one object. inflate builds
 * R.layout.layout_search_filter, optionally attaches it and calls bind. bind searches the
 * LinearLayout root for a horizontal scroll view, an image view, three linear layouts and twelve
 * text views, in alphabetical id order. The first id that is not found stops the search and is
 * reported in a NullPointerException. When all are present, the constructor receives them together
 * with the root, which fills both rootView and lyFilter. The class sets no listeners or text; it
 * only holds references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hzScroll;

  /**
   * ivMySkin, tvMySkin and lvMySkin come from three separate ids: iv_my_skin, tv_my_skin and
   * lv_my_skin.
   */
  @NonNull
  public final ImageView ivMySkin;

  @NonNull
  public final LinearLayout lvMySkin;

  @NonNull
  public final LinearLayout lyColor;

  @NonNull
  public final LinearLayout lyColorAdd;

  /**
   * Not a child view: bind fills this with the root itself. It is the same LinearLayout as
   * rootView, so any change to one shows on the other.
   */
  @NonNull
  public final LinearLayout lyFilter;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvIngredient;

  @NonNull
  public final TextView tvMySkin;

  @NonNull
  public final TextView tvPa;

  @NonNull
  public final TextView tvPshop;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSkinType;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSpf;

  /**
   * Parameters follow field order. Because most of them are TextView, swapping two arguments still
   * compiles and silently binds the wrong label, so keep this order in step with the call in bind.
   */
  public SearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hzScroll, @NonNull ImageView ivMySkin,
      @NonNull LinearLayout lvMySkin, @NonNull LinearLayout lyColor,
      @NonNull LinearLayout lyColorAdd, @NonNull LinearLayout lyFilter, @NonNull TextView tvBenefit,
      @NonNull TextView tvBrand, @NonNull TextView tvColor, @NonNull TextView tvFunction,
      @NonNull TextView tvIngredient, @NonNull TextView tvMySkin, @NonNull TextView tvPa,
      @NonNull TextView tvPshop, @NonNull TextView tvReset, @NonNull TextView tvSkinType,
      @NonNull TextView tvSort, @NonNull TextView tvSpf) {
    this.rootView = rootView;
    this.hzScroll = hzScroll;
    this.ivMySkin = ivMySkin;
    this.lvMySkin = lvMySkin;
    this.lyColor = lyColor;
    this.lyColorAdd = lyColorAdd;
    this.lyFilter = lyFilter;
    this.tvBenefit = tvBenefit;
    this.tvBrand = tvBrand;
    this.tvColor = tvColor;
    this.tvFunction = tvFunction;
    this.tvIngredient = tvIngredient;
    this.tvMySkin = tvMySkin;
    this.tvPa = tvPa;
    this.tvPshop = tvPshop;
    this.tvReset = tvReset;
    this.tvSkinType = tvSkinType;
    this.tvSort = tvSort;
    this.tvSpf = tvSpf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent so that the returned view is the layout root. With
    // attachToRoot true, LayoutInflater would return the parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.layout_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.hz_scroll;
      // The lookup covers only views below the root; a view with this id elsewhere in the window
      // is not seen.
      HorizontalScrollView hzScroll = ViewBindings.findChildViewById(rootView, id);
      if (hzScroll == null) {
        break missingId;
      }

      id = R.id.iv_my_skin;
      ImageView ivMySkin = ViewBindings.findChildViewById(rootView, id);
      if (ivMySkin == null) {
        break missingId;
      }

      id = R.id.lv_my_skin;
      LinearLayout lvMySkin = ViewBindings.findChildViewById(rootView, id);
      if (lvMySkin == null) {
        break missingId;
      }

      id = R.id.ly_color;
      LinearLayout lyColor = ViewBindings.findChildViewById(rootView, id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.ly_color_add;
      LinearLayout lyColorAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyColorAdd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the five lookups
      // above have already run.
      LinearLayout lyFilter = (LinearLayout) rootView;

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_ingredient;
      TextView tvIngredient = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredient == null) {
        break missingId;
      }

      id = R.id.tv_my_skin;
      TextView tvMySkin = ViewBindings.findChildViewById(rootView, id);
      if (tvMySkin == null) {
        break missingId;
      }

      id = R.id.tv_pa;
      TextView tvPa = ViewBindings.findChildViewById(rootView, id);
      if (tvPa == null) {
        break missingId;
      }

      id = R.id.tv_pshop;
      TextView tvPshop = ViewBindings.findChildViewById(rootView, id);
      if (tvPshop == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_skin_type;
      TextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinType == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_spf;
      TextView tvSpf = ViewBindings.findChildViewById(rootView, id);
      if (tvSpf == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned views. The root is cast once more
      // for rootView.
      return new SearchFilterBinding((LinearLayout) rootView, hzScroll, ivMySkin, lvMySkin, lyColor,
          lyColorAdd, lyFilter, tvBenefit, tvBrand, tvColor, tvFunction, tvIngredient, tvMySkin,
          tvPa, tvPshop, tvReset, tvSkinType, tvSort, tvSpf);
    }
    // For example, if tv_brand is absent, the lookups stop after tv_benefit succeeds, and id holds
    // R.id.tv_brand. The message then ends with a name of the form package:id/tv_brand, and later
    // ids such as tv_color are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
