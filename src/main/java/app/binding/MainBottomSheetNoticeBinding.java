/*
 * Binds main_bottom_sheet_notice: a LinearLayout root with ten required descendants. These are
 * four TextViews, a pager, an arrow image and four container layouts. bind looks them up by id in
 * constructor-parameter order and stops at the first missing one with a NullPointerException
 * naming it. None of the fields is the root, so rootView is the only reference to the outer
 * LinearLayout. A binding returned by bind has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

public final class MainBottomSheetNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityNoticePopupClose;

  @NonNull
  public final TextView activityNoticePopupStateTextView;

  @NonNull
  public final AutoScrollViewPager autoViewPager;

  @NonNull
  public final ImageView btnArrow;

  /**
   * Declared as a LinearLayout, so the view under layout_notice_popup must be one.
   */
  @NonNull
  public final LinearLayout layoutNoticePopup;

  @NonNull
  public final ConstraintLayout lyTop;

  /**
   * Typed as a RelativeLayout, so the view under popup_imageview must be a RelativeLayout, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout popupImageview;

  @NonNull
  public final TextView tvPageCnt;

  @NonNull
  public final TextView tvPageTotalCnt;

  @NonNull
  public final LinearLayout viewCounter;

  /**
   * Assigns the eleven references as given; it checks nothing, so direct callers must pass
   * non-null views.
   */
  public MainBottomSheetNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityNoticePopupClose,
      @NonNull TextView activityNoticePopupStateTextView,
      @NonNull AutoScrollViewPager autoViewPager, @NonNull ImageView btnArrow,
      @NonNull LinearLayout layoutNoticePopup, @NonNull ConstraintLayout lyTop,
      @NonNull RelativeLayout popupImageview, @NonNull TextView tvPageCnt,
      @NonNull TextView tvPageTotalCnt, @NonNull LinearLayout viewCounter) {
    this.rootView = rootView;
    this.activityNoticePopupClose = activityNoticePopupClose;
    this.activityNoticePopupStateTextView = activityNoticePopupStateTextView;
    this.autoViewPager = autoViewPager;
    this.btnArrow = btnArrow;
    this.layoutNoticePopup = layoutNoticePopup;
    this.lyTop = lyTop;
    this.popupImageview = popupImageview;
    this.tvPageCnt = tvPageCnt;
    this.tvPageTotalCnt = tvPageTotalCnt;
    this.viewCounter = viewCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomSheetNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomSheetNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.main_bottom_sheet_notice, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomSheetNoticeBinding bind(@NonNull View rootView) {
    // Assigned before each of the ten lookups, so after a break it identifies the view that was
    // missing.
    int id;
    // Any failed lookup breaks here; ids after the first missing one are never looked up, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.activity_notice_popup_close;
      TextView activityNoticePopupClose = ViewBindings.findChildViewById(rootView, R.id.activity_notice_popup_close);
      if (activityNoticePopupClose == null) {
        break missingId;
      }

      id = R.id.activity_notice_popup_state_text_view;
      TextView activityNoticePopupStateTextView = ViewBindings.findChildViewById(rootView, R.id.activity_notice_popup_state_text_view);
      if (activityNoticePopupStateTextView == null) {
        break missingId;
      }

      // The search is confined to this rootView's descendants, so the same id in another layout
      // does not clash with this one.
      id = R.id.autoViewPager;
      AutoScrollViewPager autoViewPager = ViewBindings.findChildViewById(rootView, R.id.autoViewPager);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.btn_arrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, R.id.btn_arrow);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.layout_notice_popup;
      LinearLayout layoutNoticePopup = ViewBindings.findChildViewById(rootView, R.id.layout_notice_popup);
      if (layoutNoticePopup == null) {
        break missingId;
      }

      id = R.id.ly_top;
      // Typed as a ConstraintLayout; a different view class under ly_top throws ClassCastException
      // at this assignment.
      ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, R.id.ly_top);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.popup_imageview;
      RelativeLayout popupImageview = ViewBindings.findChildViewById(rootView, R.id.popup_imageview);
      if (popupImageview == null) {
        break missingId;
      }

      // tv_pageCnt and tv_pageTotalCnt are separate ids and each must be present.
      id = R.id.tv_pageCnt;
      TextView tvPageCnt = ViewBindings.findChildViewById(rootView, R.id.tv_pageCnt);
      if (tvPageCnt == null) {
        break missingId;
      }

      id = R.id.tv_pageTotalCnt;
      TextView tvPageTotalCnt = ViewBindings.findChildViewById(rootView, R.id.tv_pageTotalCnt);
      if (tvPageTotalCnt == null) {
        break missingId;
      }

      id = R.id.view_counter;
      LinearLayout viewCounter = ViewBindings.findChildViewById(rootView, R.id.view_counter);
      if (viewCounter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups; a root of another type throws
      // ClassCastException here.
      return new MainBottomSheetNoticeBinding((LinearLayout) rootView, activityNoticePopupClose,
          activityNoticePopupStateTextView, autoViewPager, btnArrow, layoutNoticePopup, lyTop,
          popupImageview, tvPageCnt, tvPageTotalCnt, viewCounter);
    }
    // Converts the stored id to its resource name, for example one ending in id/view_counter when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
