/*
 * Binds the my_history_activity layout through the data-binding library. The layout has a
 * coordinator and app bar with a collapsing toolbar, a custom history header, floating buttons,
 * bottom controls, and four nested bindings for the included like, like-empty, like-login and
 * shopping sections. Every static inflate and bind overload delegates to
 * ViewDataBinding.inflateInternal or DataBindingUtil.sMapper, which create the concrete subclass
 * and return it cast to this abstract type. That subclass supplies every view to the constructor.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.header.HistoryHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MyHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingBtns floatingBtn;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View hiddenGuidelineView;

  /**
   * A nested binding, not a view: the included section's own views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final MyHistoryFragmentLikeEmptyBinding historyGuideEmpty;

  @NonNull
  public final MyHistoryFragmentLikeLoginBinding historyGuideLogin;

  @NonNull
  public final MyHistoryLikeBinding historyLike;

  @NonNull
  public final ImageView ibBottomHome;

  @NonNull
  public final TextView likeTitle;

  @NonNull
  public final RelativeLayout lyBottomExpand;

  @NonNull
  public final MyHistoryShoppingBinding lyHistoryShopping;

  @NonNull
  public final RelativeLayout lySubTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * 헤더
   */
  @NonNull
  public final HistoryHeaderView toolbarCustom;

  /**
   * Takes every view and nested binding already resolved; this constructor does no lookup and
   * keeps the references as given.
   */
  public MyHistoryActivityBinding(Object _bindingComponent, View _root, AppBarLayout appbar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      FloatingBtns floatingBtn, View hiddenGuidelineView,
      MyHistoryFragmentLikeEmptyBinding historyGuideEmpty,
      MyHistoryFragmentLikeLoginBinding historyGuideLogin, MyHistoryLikeBinding historyLike,
      ImageView ibBottomHome, TextView likeTitle, RelativeLayout lyBottomExpand,
      MyHistoryShoppingBinding lyHistoryShopping, RelativeLayout lySubTop, Toolbar toolbar,
      HistoryHeaderView toolbarCustom) {
    super(_root, 2, _bindingComponent);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.floatingBtn = floatingBtn;
    this.hiddenGuidelineView = hiddenGuidelineView;
    this.historyGuideEmpty = historyGuideEmpty;
    this.historyGuideLogin = historyGuideLogin;
    this.historyLike = historyLike;
    this.ibBottomHome = ibBottomHome;
    this.likeTitle = likeTitle;
    this.lyBottomExpand = lyBottomExpand;
    this.lyHistoryShopping = lyHistoryShopping;
    this.lySubTop = lySubTop;
    this.toolbar = toolbar;
    this.toolbarCustom = toolbarCustom;
  }

  @NonNull
  public static MyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // No parent and no attach, so the root comes back detached and its XML layout params are
    // dropped, since inflation has no parent to build them from.
    return (MyHistoryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_history_activity, null, false, _bindingComponent);
  }

  @NonNull
  public static MyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // attachToRoot is passed on to inflateInternal, so attaching happens inside the library call
    // rather than through a separate addView.
    return (MyHistoryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_history_activity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static MyHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHistoryActivityBinding bind(@NonNull View view, Object _bindingComponent) {
    DataBindingComponent component = ViewDataBinding.checkAndCastToBindingComponent(_bindingComponent);
    // The mapper picks the binder by the my_history_activity layout id; the cast assumes it yields
    // this type's subclass.
    return (MyHistoryActivityBinding)DataBindingUtil.sMapper.getDataBinder(component, view, R.layout.my_history_activity);
  }
}
