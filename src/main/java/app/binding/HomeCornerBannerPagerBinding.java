/*
 * Declares the data-binding base for the home_corner_product_banner_pager layout, exposing its
 * constraint layout, name and tag text and ViewPager2. The class is abstract. Every inflate and
 * bind overload hands the work to the data-binding library, which creates the generated subclass
 * for this layout and returns it cast to this type. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;

public abstract class HomeCornerBannerPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ViewPager2 itemPager;

  @NonNull
  public final TextView itemTag;

  public HomeCornerBannerPagerBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, TextView itemName, ViewPager2 itemPager, TextView itemTag) {
    // The third argument is the number of observable local fields the base class tracks; zero
    // means this layout registers none.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.itemName = itemName;
    this.itemPager = itemPager;
    this.itemTag = itemTag;
  }

  @NonNull
  public static HomeCornerBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCornerBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree whose root gets no layout params from
    // a parent.
    return (HomeCornerBannerPagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_corner_product_banner_pager, null, false, component);
  }

  @NonNull
  public static HomeCornerBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCornerBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to the library here instead of
    // through a separate addView call.
    return (HomeCornerBannerPagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_corner_product_banner_pager, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCornerBannerPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCornerBannerPagerBinding bind(@NonNull View view, @Nullable Object component) {
    DataBindingComponent bindingComponent = ViewDataBinding.checkAndCastToBindingComponent(component);
    // sMapper looks up the binder registered for this layout id; the cast relies on that binder
    // being a subclass of this type.
    return (HomeCornerBannerPagerBinding) DataBindingUtil.sMapper.getDataBinder(bindingComponent, view,
        R.layout.home_corner_product_banner_pager);
  }
}
