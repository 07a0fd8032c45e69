/*
 * Binds the banner_search_detail_brand layout, whose root LinearLayout is also exposed as
 * lyHeader. Most fields are plain views, but lyCategory is a nested LayoutCategoryTabBinding built
 * from a child view, so that part's views are reached through the nested object. Both inflate
 * methods end in bind. bind checks the ids in order and throws a NullPointerException with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class BannerSearchDetailBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final LinearLayout lyBrandHeader;

  /**
   * Holds a binding rather than a view; the child found under ly_category is wrapped by
   * LayoutCategoryTabBinding.bind.
   */
  @NonNull
  public final LayoutCategoryTabBinding lyCategory;

  /**
   * Same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout lyHeader;

  @NonNull
  public final ImageView searchDetailBrandArrowIamgeView;

  @NonNull
  public final View searchFilterBrandMainBottomLineView;

  @NonNull
  public final TextView tvRecmmBrand;

  public BannerSearchDetailBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrandIcon, @NonNull LinearLayout lyBrandHeader,
      @NonNull LayoutCategoryTabBinding lyCategory, @NonNull LinearLayout lyHeader,
      @NonNull ImageView searchDetailBrandArrowIamgeView,
      @NonNull View searchFilterBrandMainBottomLineView, @NonNull TextView tvRecmmBrand) {
    this.rootView = rootView;
    this.ivBrandIcon = ivBrandIcon;
    this.lyBrandHeader = lyBrandHeader;
    this.lyCategory = lyCategory;
    this.lyHeader = lyHeader;
    this.searchDetailBrandArrowIamgeView = searchDetailBrandArrowIamgeView;
    this.searchFilterBrandMainBottomLineView = searchFilterBrandMainBottomLineView;
    this.tvRecmmBrand = tvRecmmBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSearchDetailBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSearchDetailBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.banner_search_detail_brand, parent, false);
    // Requires a non-null parent when attaching, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSearchDetailBrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report which id was missing.
    int id;
    missingId: {
      id = R.id.iv_brand_icon;
      ImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, R.id.iv_brand_icon);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.ly_brand_header;
      LinearLayout lyBrandHeader = ViewBindings.findChildViewById(rootView, R.id.ly_brand_header);
      if (lyBrandHeader == null) {
        break missingId;
      }

      id = R.id.ly_category;
      // Kept as a plain View because only the nested binding built next needs its type.
      View lyCategory = ViewBindings.findChildViewById(rootView, R.id.ly_category);
      if (lyCategory == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutCategoryTabBinding.bind never receives null. Any
      // exception it throws leaves this method without reaching the missing-id path below.
      LayoutCategoryTabBinding binding_lyCategory = LayoutCategoryTabBinding.bind(lyCategory);

      // The root fills lyHeader directly instead of a child lookup; a root of another type fails
      // with ClassCastException before the remaining three lookups.
      LinearLayout lyHeader = (LinearLayout) rootView;

      id = R.id.search_detail_brand_arrow_iamge_view;
      ImageView searchDetailBrandArrowIamgeView = ViewBindings.findChildViewById(rootView, R.id.search_detail_brand_arrow_iamge_view);
      if (searchDetailBrandArrowIamgeView == null) {
        break missingId;
      }

      id = R.id.search_filter_brand_main_bottom_line_view;
      View searchFilterBrandMainBottomLineView = ViewBindings.findChildViewById(rootView, R.id.search_filter_brand_main_bottom_line_view);
      if (searchFilterBrandMainBottomLineView == null) {
        break missingId;
      }

      id = R.id.tv_recmm_brand;
      TextView tvRecmmBrand = ViewBindings.findChildViewById(rootView, R.id.tv_recmm_brand);
      if (tvRecmmBrand == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as lyHeader.
      return new BannerSearchDetailBrandBinding((LinearLayout) rootView, ivBrandIcon, lyBrandHeader,
          binding_lyCategory, lyHeader, searchDetailBrandArrowIamgeView,
          searchFilterBrandMainBottomLineView, tvRecmmBrand);
    }
    // Reached only via break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
