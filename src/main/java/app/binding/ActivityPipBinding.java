/*
 * Binds the activity_pip layout through the data-binding library. Every static inflate and bind
 * overload ends in either ViewDataBinding.inflateInternal or DataBindingUtil.sMapper, which build
 * the concrete subclass for that layout and return it cast to this abstract type. The three final
 * fields then give direct access to the layout's two RelativeLayouts and its CustomWebView.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * normally supply only the inflater or the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;

public abstract class ActivityPipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutWebview;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final CustomWebView webMainWebView;

  /**
   * Stores the views handed in by the concrete subclass; this constructor does no lookup and keeps
   * the references as given.
   */
  public ActivityPipBinding(Object _bindingComponent, View _root, RelativeLayout layoutWebview,
      RelativeLayout lyRoot, CustomWebView webMainWebView) {
    super(_root, 0, _bindingComponent);
    this.layoutWebview = layoutWebview;
    this.lyRoot = lyRoot;
    this.webMainWebView = webMainWebView;
  }

  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // With no parent and no attach, the root comes back detached, and its XML layout params are
    // dropped because there is no parent to build them from.
    return (ActivityPipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pip, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ActivityPipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pip, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityPipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPipBinding bind(@NonNull View view, Object _bindingComponent) {
    DataBindingComponent component = ViewDataBinding.checkAndCastToBindingComponent(_bindingComponent);
    // The mapper picks the binder by the activity_pip layout id and applies it to the view; the
    // cast assumes that binder is a subclass of this type.
    return (ActivityPipBinding)DataBindingUtil.sMapper.getDataBinder(component, view, R.layout.activity_pip);
  }
}
