/*
 * Base class for the data-binding form of my_history_fragment_like_empty, exposing its background
 * image, description text, Lottie icon and container. Every inflate and bind overload goes through
 * ViewDataBinding or the DataBindingUtil mapper with a binding component. The shorter overloads
 * pass DataBindingUtil.getDefaultComponent(). The mapper produces the concrete subclass for the
 * layout, and bind casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

/**
 * Abstract, so instances come only from the inflate and bind methods below.
 */
public abstract class MyHistoryFragmentLikeEmptyBinding extends ViewDataBinding {
  public final AppCompatImageView guideEmptyBg;

  public final AppCompatTextView guideEmptyDesc;

  public final LottieAnimationView guideEmptyIcon;

  public final ConstraintLayout lyGuideEmpty;

  public MyHistoryFragmentLikeEmptyBinding(Object _bindingComponent, View _root,
      AppCompatImageView guideEmptyBg, AppCompatTextView guideEmptyDesc,
      LottieAnimationView guideEmptyIcon, ConstraintLayout lyGuideEmpty) {
    // Zero is the count of observed local fields passed to ViewDataBinding, so this binding tracks
    // no observable variables.
    super(_bindingComponent, _root, 0);
    this.guideEmptyBg = guideEmptyBg;
    this.guideEmptyDesc = guideEmptyDesc;
    this.guideEmptyIcon = guideEmptyIcon;
    this.lyGuideEmpty = lyGuideEmpty;
  }

  public static MyHistoryFragmentLikeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, which is whatever was registered through
    // DataBindingUtil, possibly none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHistoryFragmentLikeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates R.layout.my_history_fragment_like_empty and returns the binding the
    // mapper creates for it. Unlike the ViewBinding classes here, attaching is left to the
    // inflater through attachToParent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_history_fragment_like_empty, parent, attachToParent, component);
  }

  public static MyHistoryFragmentLikeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHistoryFragmentLikeEmptyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same layout with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_history_fragment_like_empty, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component. The cast inside assumes the
   * mapper returns a binding of this type for the layout id.
   */
  public static MyHistoryFragmentLikeEmptyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHistoryFragmentLikeEmptyBinding bind(View view,
      Object component) {
    // Resolves the binding for this layout through the data binding mapper.
    DataBindingComponent bindingComponent = ViewDataBinding.checkAndCastToBindingComponent(component);
    return (MyHistoryFragmentLikeEmptyBinding) DataBindingUtil.sMapper.getDataBinder(bindingComponent, view, R.layout.my_history_fragment_like_empty);
  }
}
