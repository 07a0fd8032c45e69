/*
 * Binds the home corner header banner layout, exposing its AutoScrollViewPager, a RelativeLayout
 * under btn_banner_more and four text views. Inflation always goes through bind. bind looks up the
 * six children by id, reuses the root as the banner layout, and throws an exception naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

/**
 * Generated binding for {@code home_corner_header_banner.xml}.
 */
public final class HomeCornerHeaderBannerBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AutoScrollViewPager autoViewPager;

  @NonNull public final RelativeLayout btnBannerMore;

  /**
   * Same view as rootView; bind takes it from the root rather than finding it as a child.
   */
  @NonNull public final RelativeLayout cornerHeaderBannerLayout;

  @NonNull public final TextView tvBannerMsg;

  @NonNull public final TextView tvBannerTitle;

  @NonNull public final TextView tvPageCnt;

  @NonNull public final TextView tvPageTotalCnt;

  public HomeCornerHeaderBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager autoViewPager, @NonNull RelativeLayout btnBannerMore,
      @NonNull RelativeLayout cornerHeaderBannerLayout, @NonNull TextView tvBannerMsg,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvPageCnt, @NonNull TextView tvPageTotalCnt
      ) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.btnBannerMore = btnBannerMore;
    this.cornerHeaderBannerLayout = cornerHeaderBannerLayout;
    this.tvBannerMsg = tvBannerMsg;
    this.tvBannerTitle = tvBannerTitle;
    this.tvPageCnt = tvPageCnt;
    this.tvPageTotalCnt = tvPageTotalCnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes the layout parameters here. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_corner_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children in a fixed order; the first one missing ends binding and is the one
   * named in the error.
   */
  @NonNull
  public static HomeCornerHeaderBannerBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.autoViewPager;
      // The assignment asserts the AutoScrollViewPager type, so a different class under
      // autoViewPager fails here with a ClassCastException.
      AutoScrollViewPager autoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.btn_banner_more;
      RelativeLayout btnBannerMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerMore == null) {
        break missingId;
      }

      // The root fills this role, so there is no lookup and no null check. A root of another type
      // fails on this cast before the remaining lookups run.
      RelativeLayout cornerHeaderBannerLayout = (RelativeLayout) rootView;

      id = R.id.tv_banner_msg;
      TextView tvBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMsg == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_pageCnt;
      TextView tvPageCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCnt == null) {
        break missingId;
      }

      id = R.id.tv_pageTotalCnt;
      TextView tvPageTotalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotalCnt == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as the one above, so rootView and
      // cornerHeaderBannerLayout are identical.
      return new HomeCornerHeaderBannerBinding((RelativeLayout) rootView, autoViewPager,
          btnBannerMore, cornerHeaderBannerLayout, tvBannerMsg, tvBannerTitle, tvPageCnt,
          tvPageTotalCnt);
    }
    // id holds the last id assigned before the break. For example, a missing tv_banner_title
    // leaves R.id.tv_banner_title here while the earlier lookups have all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
