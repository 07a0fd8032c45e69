/*
 * Binds the views of the activity_store_main layout to typed final fields, so callers reach them
 * without repeated ID lookups. The inflate methods build the view tree from that layout resource
 * and pass its root to bind. bind looks up each required child by ID in a fixed order, wraps the
 * footer in its own binding, and constructs the instance only after every lookup has succeeded.
 * The first ID that cannot be found ends binding with a NullPointerException naming that resource.
 * getRoot returns the outermost RelativeLayout, which the root field also holds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomHorizontalProgressBar;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import com.alvobex.amorepacificmall.app.screen.view.pager.DynamicHeightViewPager;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.StoreSlidingTabStrip;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, and bind
 * is the path here that checks each view exists before one is built.
 */
public final class ActivityStoreMainBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; getRoot returns it, and the root field below refers to
   * the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager autoViewPager;

  @NonNull
  public final View cDummy;

  @NonNull
  public final View cDummyPadding;

  @NonNull
  public final View cPadding;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivCheckIn;

  @NonNull
  public final ImageView ivCheckInStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMyPage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout lyAppbarBottom;

  @NonNull
  public final LinearLayout lyCheckin;

  /**
   * Holds a nested binding rather than a View, so the footer's own children are reached through
   * this object; its root is the view found under R.id.ly_footer.
   */
  @NonNull
  public final FooterStoreBinding lyFooter;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final LinearLayout lyQuickBarcode;

  @NonNull
  public final LinearLayout lyQuickCall;

  @NonNull
  public final RelativeLayout lyQuickCheckin;

  @NonNull
  public final LinearLayout lyQuickReservation;

  @NonNull
  public final LinearLayout lyQuickShare;

  @NonNull
  public final LinearLayout lyReservationDesc;

  @NonNull
  public final LinearLayout lyTab;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final DynamicHeightViewPager mainViewpager;

  @NonNull
  public final CustomHorizontalProgressBar progressPager;

  /**
   * Same RelativeLayout as rootView, obtained by a cast rather than an ID lookup, so it cannot be
   * missing the way the other views can.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final StoreSlidingTabStrip tabMenu;

  @NonNull
  public final TextView tvCheckInWelcomeMsg;

  @NonNull
  public final TextView tvCheckInWelcomeTitle;

  @NonNull
  public final TextView tvHSubtitle;

  @NonNull
  public final TextView tvHTitle;

  @NonNull
  public final TextView tvReservationDate;

  @NonNull
  public final TextView tvReservationName;

  @NonNull
  public final TextView tvTrans00;

  /**
   * Typed as LinearLayout, unlike the TextView fields beside it; a view of another type under
   * R.id.tv_trans01 would fail with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout tvTrans01;

  @NonNull
  public final View vPadding;

  public ActivityStoreMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager autoViewPager, @NonNull View cDummy,
      @NonNull View cDummyPadding, @NonNull View cPadding, @NonNull CardView cvBanner,
      @NonNull ImageView ivCheckIn, @NonNull ImageView ivCheckInStatus, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMyPage, @NonNull ImageView ivSelect, @NonNull ImageView ivTop,
      @NonNull RelativeLayout lyAppbarBottom, @NonNull LinearLayout lyCheckin,
      @NonNull FooterStoreBinding lyFooter, @NonNull RelativeLayout lyHeader,
      @NonNull LinearLayout lyQuickBarcode, @NonNull LinearLayout lyQuickCall,
      @NonNull RelativeLayout lyQuickCheckin, @NonNull LinearLayout lyQuickReservation,
      @NonNull LinearLayout lyQuickShare, @NonNull LinearLayout lyReservationDesc,
      @NonNull LinearLayout lyTab, @NonNull LinearLayout lyTop,
      @NonNull DynamicHeightViewPager mainViewpager,
      @NonNull CustomHorizontalProgressBar progressPager, @NonNull RelativeLayout root,
      @NonNull ConsecutiveScrollerLayout stickyLayout, @NonNull StoreSlidingTabStrip tabMenu,
      @NonNull TextView tvCheckInWelcomeMsg, @NonNull TextView tvCheckInWelcomeTitle,
      @NonNull TextView tvHSubtitle, @NonNull TextView tvHTitle,
      @NonNull TextView tvReservationDate, @NonNull TextView tvReservationName,
      @NonNull TextView tvTrans00, @NonNull LinearLayout tvTrans01, @NonNull View vPadding) {
    this.rootView = rootView;
    this.autoViewPager = autoViewPager;
    this.cDummy = cDummy;
    this.cDummyPadding = cDummyPadding;
    this.cPadding = cPadding;
    this.cvBanner = cvBanner;
    this.ivCheckIn = ivCheckIn;
    this.ivCheckInStatus = ivCheckInStatus;
    this.ivLogo = ivLogo;
    this.ivMyPage = ivMyPage;
    this.ivSelect = ivSelect;
    this.ivTop = ivTop;
    this.lyAppbarBottom = lyAppbarBottom;
    this.lyCheckin = lyCheckin;
    this.lyFooter = lyFooter;
    this.lyHeader = lyHeader;
    this.lyQuickBarcode = lyQuickBarcode;
    this.lyQuickCall = lyQuickCall;
    this.lyQuickCheckin = lyQuickCheckin;
    this.lyQuickReservation = lyQuickReservation;
    this.lyQuickShare = lyQuickShare;
    this.lyReservationDesc = lyReservationDesc;
    this.lyTab = lyTab;
    this.lyTop = lyTop;
    this.mainViewpager = mainViewpager;
    this.progressPager = progressPager;
    this.root = root;
    this.stickyLayout = stickyLayout;
    this.tabMenu = tabMenu;
    this.tvCheckInWelcomeMsg = tvCheckInWelcomeMsg;
    this.tvCheckInWelcomeTitle = tvCheckInWelcomeTitle;
    this.tvHSubtitle = tvHSubtitle;
    this.tvHTitle = tvHTitle;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationName = tvReservationName;
    this.tvTrans00 = tvTrans00;
    this.tvTrans01 = tvTrans01;
    this.vPadding = vPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference, so repeated calls yield the same view object.
    return rootView;
  }

  @NonNull
  public static ActivityStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and is not attached; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout root itself
    // rather than the parent; parent is still passed so the root's layout params are generated
    // from it.
    View root = inflater.inflate(R.layout.activity_store_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required ID resolves; rootView must also be a RelativeLayout,
   * or the cast partway through the lookups throws ClassCastException.
   */
  @NonNull
  public static ActivityStoreMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Labeled block: each lookup assigns id before searching, so a break leaves id holding the ID
    // that failed; success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.autoViewPager;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; the result is cast to the declared local type on assignment.
      AutoScrollViewPager autoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autoViewPager == null) {
        break missingId;
      }

      // If R.id.autoViewPager is found but R.id.c_dummy is not, the break below leaves id equal to
      // R.id.c_dummy and the message names that resource; later IDs are never checked, so only the
      // first missing one is reported.
      id = R.id.c_dummy;
      View cDummy = ViewBindings.findChildViewById(rootView, id);
      if (cDummy == null) {
        break missingId;
      }

      id = R.id.c_dummy_padding;
      View cDummyPadding = ViewBindings.findChildViewById(rootView, id);
      if (cDummyPadding == null) {
        break missingId;
      }

      id = R.id.c_padding;
      View cPadding = ViewBindings.findChildViewById(rootView, id);
      if (cPadding == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_check_in;
      ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_check_in_status;
      ImageView ivCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInStatus == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_page;
      ImageView ivMyPage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ly_appbar_bottom;
      RelativeLayout lyAppbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyAppbarBottom == null) {
        break missingId;
      }

      id = R.id.ly_checkin;
      LinearLayout lyCheckin = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckin == null) {
        break missingId;
      }

      id = R.id.ly_footer;
      // Looked up as a plain View because the footer is wrapped in its own binding below rather
      // than stored directly.
      View lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }
      // The footer's children are resolved against the footer view through FooterStoreBinding, not
      // searched for here under rootView.
      FooterStoreBinding binding_lyFooter = FooterStoreBinding.bind(lyFooter);

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_quick_barcode;
      LinearLayout lyQuickBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lyQuickBarcode == null) {
        break missingId;
      }

      id = R.id.ly_quick_call;
      LinearLayout lyQuickCall = ViewBindings.findChildViewById(rootView, id);
      if (lyQuickCall == null) {
        break missingId;
      }

      id = R.id.ly_quick_checkin;
      RelativeLayout lyQuickCheckin = ViewBindings.findChildViewById(rootView, id);
      if (lyQuickCheckin == null) {
        break missingId;
      }

      id = R.id.ly_quick_reservation;
      LinearLayout lyQuickReservation = ViewBindings.findChildViewById(rootView, id);
      if (lyQuickReservation == null) {
        break missingId;
      }

      id = R.id.ly_quick_share;
      LinearLayout lyQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (lyQuickShare == null) {
        break missingId;
      }

      id = R.id.ly_reservation_desc;
      LinearLayout lyReservationDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationDesc == null) {
        break missingId;
      }

      id = R.id.ly_tab;
      LinearLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      DynamicHeightViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.progress_pager;
      CustomHorizontalProgressBar progressPager = ViewBindings.findChildViewById(rootView, id);
      if (progressPager == null) {
        break missingId;
      }

      // No lookup: a rootView that is not a RelativeLayout throws ClassCastException here, and
      // only after every earlier lookup has succeeded, so a missing earlier view is reported
      // first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sticky_layout;
      ConsecutiveScrollerLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      StoreSlidingTabStrip tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.tv_check_in_welcome_msg;
      TextView tvCheckInWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.tv_check_in_welcome_title;
      TextView tvCheckInWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_h_subtitle;
      TextView tvHSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_h_title;
      TextView tvHTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHTitle == null) {
        break missingId;
      }

      id = R.id.tv_reservation_date;
      TextView tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tv_reservation_name;
      TextView tvReservationName = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationName == null) {
        break missingId;
      }

      id = R.id.tv_trans00;
      TextView tvTrans00 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans00 == null) {
        break missingId;
      }

      id = R.id.tv_trans01;
      LinearLayout tvTrans01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans01 == null) {
        break missingId;
      }

      // Last check; reaching the return below means every required ID resolved.
      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; many share the type View,
      // LinearLayout or TextView, so swapping two of them still compiles yet binds the wrong view
      // to a field.
      return new ActivityStoreMainBinding((RelativeLayout) rootView, autoViewPager, cDummy,
          cDummyPadding, cPadding, cvBanner, ivCheckIn, ivCheckInStatus, ivLogo, ivMyPage,
          ivSelect, ivTop, lyAppbarBottom, lyCheckin, binding_lyFooter, lyHeader, lyQuickBarcode,
          lyQuickCall, lyQuickCheckin, lyQuickReservation, lyQuickShare, lyReservationDesc, lyTab,
          lyTop, mainViewpager, progressPager, root, stickyLayout, tabMenu, tvCheckInWelcomeMsg,
          tvCheckInWelcomeTitle, tvHSubtitle, tvHTitle, tvReservationDate, tvReservationName,
          tvTrans00, tvTrans01, vPadding);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name,
    // in the form package:type/entry, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding means no field of an instance
    // returned by bind is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
