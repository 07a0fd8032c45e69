/*
 * Binds layout_brand_showroom, giving typed access to its auto-scrolling pager, tab strip and
 * title TextView under a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip;

public final class LayoutBrandShowroomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager autoViewPager;

  @NonNull
  public final HomeSlidingTabStrip showRoomTabs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind is the path that ensures none is null.
   */
  public LayoutBrandShowroomBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager autoViewPager, @NonNull HomeSlidingTabStrip showRoomTabs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.showRoomTabs = showRoomTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_brand_showroom, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandShowroomBinding bind(@NonNull View rootView) {
    // Reset before each lookup so that a break leaves the failing id here.
    int id;
    missingId: {
      // Lookup is limited to descendants of this rootView, so the same id used in another layout
      // does not interfere.
      id = R.id.autoViewPager;
      AutoScrollViewPager autoViewPager = ViewBindings.findChildViewById(rootView, R.id.autoViewPager);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.show_room_tabs;
      // A view of another class under show_room_tabs fails at this assignment with
      // ClassCastException, not with the missing-id message.
      HomeSlidingTabStrip showRoomTabs = ViewBindings.findChildViewById(rootView, R.id.show_room_tabs);
      if (showRoomTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutBrandShowroomBinding((LinearLayout) rootView, autoViewPager, showRoomTabs,
          tvTitle);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
