/*
 * Holds typed references to the views of the activity_main layout so callers can use them without
 * repeated lookups. The two inflate methods build the view tree and pass its root to bind; callers
 * can also call bind directly on a root that is already inflated. bind finds each required child
 * by id and returns only when every lookup succeeded. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The root RelativeLayout is stored twice, as rootView and
 * as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;
import com.alvobex.amorepacificmall.app.screen.view.pager.InfiniteViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final ExpandableLayout expandVideoHeader;

  @NonNull
  public final FloatingBtns mainFloatingBtns;

  @NonNull
  public final AlvobexHeaderNewView mainHeaderView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final InfiniteViewPager mainViewpager;

  @NonNull
  public final VideoView videoView;

  /**
   * Only stores the references and checks nothing, so nulls passed here directly are not caught
   * the way bind catches missing views.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bs,
      @NonNull ExpandableLayout expandVideoHeader, @NonNull FloatingBtns mainFloatingBtns,
      @NonNull AlvobexHeaderNewView mainHeaderView, @NonNull RelativeLayout mainLayout,
      @NonNull InfiniteViewPager mainViewpager, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bs = bs;
    this.expandVideoHeader = expandVideoHeader;
    this.mainFloatingBtns = mainFloatingBtns;
    this.mainHeaderView = mainHeaderView;
    this.mainLayout = mainLayout;
    this.mainViewpager = mainViewpager;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent is still passed so it can supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    int id;
    // Any missing view breaks to the error path after the block; reaching the return means all
    // lookups succeeded. Ids are checked in field order, and ids after the first missing one are
    // never looked up.
    missingId: {
      id = R.id.bs;
      // findChildViewById is generic, so a view of another type under this id fails at this
      // assignment with ClassCastException rather than returning null.
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, R.id.bs);
      if (bs == null) {
        break missingId;
      }

      id = R.id.expand_video_header;
      ExpandableLayout expandVideoHeader = ViewBindings.findChildViewById(rootView, R.id.expand_video_header);
      if (expandVideoHeader == null) {
        break missingId;
      }

      id = R.id.main_floating_btns;
      FloatingBtns mainFloatingBtns = ViewBindings.findChildViewById(rootView, R.id.main_floating_btns);
      if (mainFloatingBtns == null) {
        break missingId;
      }

      id = R.id.main_header_view;
      AlvobexHeaderNewView mainHeaderView = ViewBindings.findChildViewById(rootView, R.id.main_header_view);
      if (mainHeaderView == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is cast from rootView instead of being searched for
      // among the children. A root of another type fails here with ClassCastException, after the
      // four earlier lookups.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_viewpager;
      InfiniteViewPager mainViewpager = ViewBindings.findChildViewById(rootView, R.id.main_viewpager);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bs, expandVideoHeader,
          mainFloatingBtns, mainHeaderView, mainLayout, mainViewpager, videoView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name ending in id/video_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
