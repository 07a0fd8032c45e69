/*
 * Declares the data-binding class for the my_history_fragment_like_login layout, holding five
 * typed views. No instance is made here. The static inflate and bind methods hand the layout id to
 * the data binding framework, which inflates or binds the layout and returns the binding as this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

/**
 * Abstract, so bindings come only from the framework calls below, never from new.
 */
public abstract class MyHistoryFragmentLikeLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView guideLoginBg;

  @NonNull
  public final AppCompatTextView guideLoginButton;

  @NonNull
  public final AppCompatTextView guideLoginDesc;

  @NonNull
  public final LottieAnimationView guideLoginIcon;

  @NonNull
  public final ConstraintLayout lyGuideLogin;

  public MyHistoryFragmentLikeLoginBinding(Object _bindingComponent, View _root,
      AppCompatImageView guideLoginBg, AppCompatTextView guideLoginButton,
      AppCompatTextView guideLoginDesc, LottieAnimationView guideLoginIcon,
      ConstraintLayout lyGuideLogin) {
    // The third argument is the count of observed local fields. Zero means this binding tracks no
    // observable variables.
    super(_bindingComponent, _root, 0);
    this.guideLoginBg = guideLoginBg;
    this.guideLoginButton = guideLoginButton;
    this.guideLoginDesc = guideLoginDesc;
    this.guideLoginIcon = guideLoginIcon;
    this.lyGuideLogin = lyGuideLogin;
  }

  @NonNull
  public static MyHistoryFragmentLikeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated entry points fill in the default binding component from DataBindingUtil
    // before delegating to the deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyHistoryFragmentLikeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHistoryFragmentLikeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that the framework creates for
    // it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<MyHistoryFragmentLikeLoginBinding>inflateInternal(inflater, R.layout.my_history_fragment_like_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyHistoryFragmentLikeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyHistoryFragmentLikeLoginBinding>inflateInternal(inflater, R.layout.my_history_fragment_like_login, null, false, component);
  }

  public static MyHistoryFragmentLikeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHistoryFragmentLikeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast. The layout id passed
    // along tells the framework which layout the view is expected to come from.
    return (MyHistoryFragmentLikeLoginBinding)bind(component, view, R.layout.my_history_fragment_like_login);
  }
}
