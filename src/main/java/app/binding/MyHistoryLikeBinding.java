/*
 * Binds the liked-history layout, a ConstraintLayout root holding a TabLayout, a divider view and
 * a ViewPager2. inflate builds the tree and passes the root to bind, which casts the root and
 * looks up the three children in turn, throwing with the resource name of the first one that is
 * missing. The tabs and the pager are only referenced here; pairing them is left to whoever uses
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;
import com.google.android.material.tabs.TabLayout;

public final class MyHistoryLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout lyLikeHistory;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any widget class may carry the tab_line id.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewpager;

  public MyHistoryLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyLikeHistory, @NonNull TabLayout tabLayout, @NonNull View tabLine,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.lyLikeHistory = lyLikeHistory;
    this.tabLayout = tabLayout;
    this.tabLine = tabLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is added to by hand when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.my_history_fragment_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryLikeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // lookup.
      ConstraintLayout lyLikeHistory = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The view under viewpager must be a ViewPager2 or a subclass, since the result is assigned
      // to that type.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new MyHistoryLikeBinding((ConstraintLayout) rootView, lyLikeHistory, tabLayout,
          tabLine, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the id through its resource name, for example tab_line if that lookup failed, before
    // throwing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
