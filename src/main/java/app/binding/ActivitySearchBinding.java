/*
 * Gives screen code typed, ready-made references to the named views of the activity_search layout:
 * the search bar, the recent, popular, brand, category and keyword-result lists, the barcode panel
 * and the floating buttons. inflate builds the view tree, adds it to a parent only if asked, and
 * hands the root to bind. bind looks up each required id in a fixed order and either builds the
 * binding or throws an exception naming the first id it could not find. All fields are final and
 * set once by the constructor, so one instance describes exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.utils.anim.RollingLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets lyRoot to this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton brandAllButton;

  @NonNull
  public final TextView btnAllDel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnBarcodeClose;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ExpandableLayout expandListPopular;

  @NonNull
  public final EditText headerSearchBarEditText;

  @NonNull
  public final ImageView ivPopularArrow;

  @NonNull
  public final RelativeLayout lyBarcode;

  @NonNull
  public final LinearLayout lyRolling;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final NestedScrollView nsSearch;

  @NonNull
  public final RecyclerView pupularSearchRecycleView;

  @NonNull
  public final RelativeLayout recentSearchEmpty;

  @NonNull
  public final RecyclerView recentSearchRecycleView;

  @NonNull
  public final RollingLayout rlPopularList;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView rvCategoryTitle;

  @NonNull
  public final LinearLayout searchBarLinearLayout;

  /**
   * Declared as LinearLayout, so the view with id search_bar_relative_layout must be a
   * LinearLayout or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout searchBarRelativeLayout;

  @NonNull
  public final AppCompatButton searchBarcode;

  @NonNull
  public final RelativeLayout searchBrandView;

  @NonNull
  public final TextView searchBrandViewTitle;

  @NonNull
  public final ImageView searchButtonImageView;

  @NonNull
  public final ImageView searchButtonTextDelImageView;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final FloatingBtns searchFloatingButton;

  /**
   * Bound from the id search_keyword_result_recycle_view, the second to last lookup in bind.
   */
  @NonNull
  public final RecyclerView searchKeywordResultRecycleView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvPopularDate;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton brandAllButton, @NonNull TextView btnAllDel,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnBarcodeClose,
      @NonNull AppCompatButton btnCancel, @NonNull View buttonDivider,
      @NonNull ExpandableLayout expandListPopular, @NonNull EditText headerSearchBarEditText,
      @NonNull ImageView ivPopularArrow, @NonNull RelativeLayout lyBarcode,
      @NonNull LinearLayout lyRolling, @NonNull RelativeLayout lyRoot,
      @NonNull NestedScrollView nsSearch, @NonNull RecyclerView pupularSearchRecycleView,
      @NonNull RelativeLayout recentSearchEmpty, @NonNull RecyclerView recentSearchRecycleView,
      @NonNull RollingLayout rlPopularList, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvCategory, @NonNull TextView rvCategoryTitle,
      @NonNull LinearLayout searchBarLinearLayout, @NonNull LinearLayout searchBarRelativeLayout,
      @NonNull AppCompatButton searchBarcode, @NonNull RelativeLayout searchBrandView,
      @NonNull TextView searchBrandViewTitle, @NonNull ImageView searchButtonImageView,
      @NonNull ImageView searchButtonTextDelImageView, @NonNull View searchDivider,
      @NonNull FloatingBtns searchFloatingButton,
      @NonNull RecyclerView searchKeywordResultRecycleView, @NonNull LinearLayout searchLayout,
      @NonNull TextView tvPopularDate) {
    this.rootView = rootView;
    this.brandAllButton = brandAllButton;
    this.btnAllDel = btnAllDel;
    this.btnBack = btnBack;
    this.btnBarcodeClose = btnBarcodeClose;
    this.btnCancel = btnCancel;
    this.buttonDivider = buttonDivider;
    this.expandListPopular = expandListPopular;
    this.headerSearchBarEditText = headerSearchBarEditText;
    this.ivPopularArrow = ivPopularArrow;
    this.lyBarcode = lyBarcode;
    this.lyRolling = lyRolling;
    this.lyRoot = lyRoot;
    this.nsSearch = nsSearch;
    this.pupularSearchRecycleView = pupularSearchRecycleView;
    this.recentSearchEmpty = recentSearchEmpty;
    this.recentSearchRecycleView = recentSearchRecycleView;
    this.rlPopularList = rlPopularList;
    this.rvBrand = rvBrand;
    this.rvCategory = rvCategory;
    this.rvCategoryTitle = rvCategoryTitle;
    this.searchBarLinearLayout = searchBarLinearLayout;
    this.searchBarRelativeLayout = searchBarRelativeLayout;
    this.searchBarcode = searchBarcode;
    this.searchBrandView = searchBrandView;
    this.searchBrandViewTitle = searchBrandViewTitle;
    this.searchButtonImageView = searchButtonImageView;
    this.searchButtonTextDelImageView = searchButtonTextDelImageView;
    this.searchDivider = searchDivider;
    this.searchFloatingButton = searchFloatingButton;
    this.searchKeywordResultRecycleView = searchKeywordResultRecycleView;
    this.searchLayout = searchLayout;
    this.tvPopularDate = tvPopularDate;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument; this is the view to give to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached, which
   * suits an activity that sets the root as its content view.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach=false so LayoutInflater can build the root's layout params from
    // the parent's type; attaching is then done by hand, so inflate returns the root of the layout
    // in every case.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids one at a time in the order written, so when several are absent only the first in
   * this sequence is reported; for example, if btn_back and rv_brand are both missing, id still
   * holds R.id.btn_back at the break and the message names btn_back.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The only normal exit from this labeled block is the return at its end; every failed lookup
    // leaves through break with id set to the id that failed.
    missingId: {
      id = R.id.brand_all_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, and the generic
      // result is cast to the declared type when it is assigned.
      AppCompatButton brandAllButton = ViewBindings.findChildViewById(rootView, id);
      if (brandAllButton == null) {
        break missingId;
      }

      id = R.id.btn_all_del;
      TextView btnAllDel = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDel == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_barcode_close;
      AppCompatButton btnBarcodeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcodeClose == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.expand_list_popular;
      ExpandableLayout expandListPopular = ViewBindings.findChildViewById(rootView, id);
      if (expandListPopular == null) {
        break missingId;
      }

      id = R.id.header_search_bar_edit_text;
      EditText headerSearchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchBarEditText == null) {
        break missingId;
      }

      id = R.id.iv_popular_arrow;
      ImageView ivPopularArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularArrow == null) {
        break missingId;
      }

      id = R.id.ly_barcode;
      RelativeLayout lyBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lyBarcode == null) {
        break missingId;
      }

      id = R.id.ly_rolling;
      LinearLayout lyRolling = ViewBindings.findChildViewById(rootView, id);
      if (lyRolling == null) {
        break missingId;
      }

      // The root is cast and not looked up, so id is not updated here; a root that is not a
      // RelativeLayout throws a ClassCastException at this line rather than the missing-view
      // exception.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.ns_search;
      NestedScrollView nsSearch = ViewBindings.findChildViewById(rootView, id);
      if (nsSearch == null) {
        break missingId;
      }

      id = R.id.pupular_search_recycle_view;
      RecyclerView pupularSearchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pupularSearchRecycleView == null) {
        break missingId;
      }

      id = R.id.recent_search_empty;
      RelativeLayout recentSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchEmpty == null) {
        break missingId;
      }

      id = R.id.recent_search_recycle_view;
      RecyclerView recentSearchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecycleView == null) {
        break missingId;
      }

      // rlPopularList must be a RollingLayout; a view of another class under rl_popular_list makes
      // this assignment throw.
      id = R.id.rl_popular_list;
      RollingLayout rlPopularList = ViewBindings.findChildViewById(rootView, id);
      if (rlPopularList == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_category_title;
      TextView rvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.search_bar_linear_layout;
      LinearLayout searchBarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_relative_layout;
      LinearLayout searchBarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.search_barcode;
      AppCompatButton searchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (searchBarcode == null) {
        break missingId;
      }

      id = R.id.search_brand_view;
      RelativeLayout searchBrandView = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandView == null) {
        break missingId;
      }

      id = R.id.search_brand_view_title;
      TextView searchBrandViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandViewTitle == null) {
        break missingId;
      }

      id = R.id.search_button_image_view;
      ImageView searchButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonImageView == null) {
        break missingId;
      }

      id = R.id.search_button_text_del_image_view;
      ImageView searchButtonTextDelImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTextDelImageView == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_floating_button;
      FloatingBtns searchFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (searchFloatingButton == null) {
        break missingId;
      }

      id = R.id.search_keyword_result_recycle_view;
      RecyclerView searchKeywordResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordResultRecycleView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Final lookup: once this check passes, every required id has been found.
      id = R.id.tv_popular_date;
      TextView tvPopularDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDate == null) {
        break missingId;
      }

      // rootView is cast once more for the first argument, so the rootView and lyRoot fields end
      // up holding the same object.
      return new ActivitySearchBinding((RelativeLayout) rootView, brandAllButton, btnAllDel,
          btnBack, btnBarcodeClose, btnCancel, buttonDivider, expandListPopular,
          headerSearchBarEditText, ivPopularArrow, lyBarcode, lyRolling, lyRoot, nsSearch,
          pupularSearchRecycleView, recentSearchEmpty, recentSearchRecycleView, rlPopularList,
          rvBrand, rvCategory, rvCategoryTitle, searchBarLinearLayout, searchBarRelativeLayout,
          searchBarcode, searchBrandView, searchBrandViewTitle, searchButtonImageView,
          searchButtonTextDelImageView, searchDivider, searchFloatingButton,
          searchKeywordResultRecycleView, searchLayout, tvPopularDate);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, not later as a null dereference somewhere in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
