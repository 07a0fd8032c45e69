/*
 * Binds the pacific_header layout, rooted at a LinearLayout, to typed fields. inflate creates the
 * layout unattached, may add it to the parent, and passes the root to bind. bind checks seven
 * required children in order and returns a binding only if every one of them is found; otherwise
 * it throws an exception naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomHorizontalProgressBar;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

public final class PacificHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoticeTitle;

  @NonNull
  public final LinearLayout layoutNoticeTop;

  @NonNull
  public final LinearLayout lyBanner;

  @NonNull
  public final TextView pacificNotice;

  /**
   * Same object as rootView, because bind sets both from the root.
   */
  @NonNull
  public final LinearLayout pacificNoticeLayout;

  @NonNull
  public final ImageView pacificNoticeTitle;

  @NonNull
  public final CustomHorizontalProgressBar progressPager;

  @NonNull
  public final AutoScrollViewPager viewpagerPacificshop;

  public PacificHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutNoticeTitle, @NonNull LinearLayout layoutNoticeTop,
      @NonNull LinearLayout lyBanner, @NonNull TextView pacificNotice,
      @NonNull LinearLayout pacificNoticeLayout, @NonNull ImageView pacificNoticeTitle,
      @NonNull CustomHorizontalProgressBar progressPager,
      @NonNull AutoScrollViewPager viewpagerPacificshop) {
    this.rootView = rootView;
    this.layoutNoticeTitle = layoutNoticeTitle;
    this.layoutNoticeTop = layoutNoticeTop;
    this.lyBanner = lyBanner;
    this.pacificNotice = pacificNotice;
    this.pacificNoticeLayout = pacificNoticeLayout;
    this.pacificNoticeTitle = pacificNoticeTitle;
    this.progressPager = progressPager;
    this.viewpagerPacificshop = viewpagerPacificshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacificHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacificHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done by the next
    // lines, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pacific_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacificHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing, and no lookups after it are attempted. For example, if progress_pager is absent, id
    // holds R.id.progress_pager and viewpager_pacificshop is never looked up.
    missingId: {
      id = R.id.layout_notice_title;
      RelativeLayout layoutNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeTitle == null) {
        break missingId;
      }

      id = R.id.layout_notice_top;
      LinearLayout layoutNoticeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeTop == null) {
        break missingId;
      }

      id = R.id.ly_banner;
      LinearLayout lyBanner = ViewBindings.findChildViewById(rootView, id);
      if (lyBanner == null) {
        break missingId;
      }

      id = R.id.pacific_notice;
      TextView pacificNotice = ViewBindings.findChildViewById(rootView, id);
      if (pacificNotice == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, hence the cast. Because the cast sits
      // mid-sequence, a root that is not a LinearLayout gets past the first four lookups and then
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout pacificNoticeLayout = (LinearLayout) rootView;

      id = R.id.pacific_notice_title;
      ImageView pacificNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pacificNoticeTitle == null) {
        break missingId;
      }

      id = R.id.progress_pager;
      CustomHorizontalProgressBar progressPager = ViewBindings.findChildViewById(rootView, id);
      if (progressPager == null) {
        break missingId;
      }

      id = R.id.viewpager_pacificshop;
      AutoScrollViewPager viewpagerPacificshop = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPacificshop == null) {
        break missingId;
      }

      return new PacificHeaderBinding((LinearLayout) rootView, layoutNoticeTitle, layoutNoticeTop,
          lyBanner, pacificNotice, pacificNoticeLayout, pacificNoticeTitle, progressPager,
          viewpagerPacificshop);
    }
    // Reached only through a break; the full resource name of the stored id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
