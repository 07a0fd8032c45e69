/*
 * Builds and runs a bottom sheet whose body is swapped between several content kinds. The
 * constructor inflates the sheet shell and attaches it to the given parent, then wires the close
 * button, the dim background and the drag-progress listener. Each content builder titles the sheet
 * through setBottomType, adds one inflated view to contentsLayout and posts a ContentsScrollTask
 * through postScrollTo. Showing and hiding go through BottomSheetLayout's expand and collapse. The
 * inner adapters bind BottomSheetItem lists and pass clicks, with the adapter or controller and
 * the row position, to outside listener classes. The fields allCheckBox and the coupon views are
 * filled by their builders and only usable after those builders have run.
 */
package com.alvobex.amorepacificmall.app.screen.view.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DispatchRunnable;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import app.util2.AppLog;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import app.ui.decor.PenultimateSpacingDecoration;

import app.bottomsheet.BottomSheetClickListener;
import app.bottomsheet.BottomSheetDimListener;
import app.bottomsheet.ItemCheckedListener;

import app.bottomsheet.BottomSheetItem;

import app.filter.listener.PopupListener;
import app.data.EventBus;
import app.data.MessageItem;
import app.feed.SearchItemClickListener;
import app.home.holder.TypedClickListener;
import clickhandlers.ClickDispatcher;
import app.store.CouponListAdapter.CouponViewHolder;
import app.store.model.CouponData;
import app.task.ContentsScrollTask;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetController {

    /**
     * Sheet type codes handed to setBottomType by the builders. Only BASIC_POPUP, STORE_COUPON and
     * SMART_BEAUTY_TERMS get a centred title; every other value, including unknown ones, gets a
     * left-aligned title.
     */
    public static final int BOTTOM_TYPE_BASIC_POPUP = 0x1111;
    public static final int BOTTOM_TYPE_THUMB_LIST = 0x1112;
    public static final int BOTTOM_TYPE_BUTTON_LIST = 0x1113;
    public static final int BOTTOM_TYPE_BUTTON_GRID = 0x1114;
    public static final int BOTTOM_TYPE_BUTTON_GRID_MULTI_CHOICE = 0x1115;
    public static final int BOTTOM_TYPE_BUTTON_LIST_MULTI_CHOICE = 0x1116;
    public static final int BOTTOM_TYPE_BUTTON_LIST_SMART_BEAUTY_TERMS = 0x1117;
    public static final int BOTTOM_TYPE_BUTTON_LIST_STORE_COUPON = 0x1118;

    /**
     * Used for inflating layouts, reading strings, colours and drawables, and converting dp to
     * pixels, so every builder needs it to be non-null.
     */
    public Activity mActivity;
    /**
     * Background view behind the sheet. Its clicks go to a BottomSheetClickListener, and
     * contentsRemoveAllView resets its padding to zero.
     */
    public final View bottomSheetBg;
    /**
     * Sheet container; every show, dismiss, toggle, drag and background-style call in this class
     * is delegated to it.
     */
    public final BottomSheetLayout bottomSheetLayout;

    /**
     * Holds the body of the sheet. Builders add their inflated view here, and the posted scroll
     * tasks act on it.
     */
    public final ViewGroup contentsLayout;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final RelativeLayout toggleButton;

    /**
     * Stored by setOnItemClickListener. It is public, so code outside this class that is handed
     * the controller can reach it.
     */
    public PopupListener itemClickListener;

    public static final int BOTTOM_TYPE_LISTENER_BASIC = 0x2111;
    public static final int BOTTOM_TYPE_LISTENER_CONFIRM = 0x2112;
    public static final int BOTTOM_TYPE_LISTENER_CANCEL = 0x2113;
    public static final int BOTTOM_TYPE_LISTENER_RESET = 0x2114;


    // 스마트 뷰티 용어 관련
    public CheckBox allCheckBox;

    //store coupon 관련
    public Button clerkCheckButton;
    public TextView clerkCheckText;
    public TextView couponBenefitText;
    public TextView couponTitleText;
    public TextView notAvailableText;

    /**
     * Inflates R.layout.bottom_sheet with no root, looks up the shell views, and only then adds
     * the result to parent. The listeners set here therefore belong to views already in the
     * parent's hierarchy.
     */
    public BottomSheetController(Activity activity, ViewGroup parent, boolean isHomeMode) {
        this.mActivity = activity;

        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View contentView = li.inflate(R.layout.bottom_sheet, null);

        bottomSheetLayout = contentView.findViewById(R.id.bottom_sheet);

        contentsLayout = contentView.findViewById(R.id.layout_contents);
        bottomSheetBg = contentView.findViewById(R.id.bottom_sheet_bg);
        titleText = contentView.findViewById(R.id.tv_b_title);
        closeButton = contentView.findViewById(R.id.btn_close);
        toggleButton = contentView.findViewById(R.id.btn_toggle);

        // Picks which EventBus key forceDismiss posts: with true it posts the home variant,
        // otherwise the plain one.
        homeMode = isHomeMode;

        // close btn Handle
        closeButton.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 2), 138));
        // Cleared on each construction; only forceDismiss sets it to true.
        forceDismissed = false;

        // The dim listener is given the controller so it can react to the sheet's drag progress.
        bottomSheetLayout.setOnProgressListener(new BottomSheetDimListener(BottomSheetController.this));
        parent.addView(contentView);

        bottomSheetBg.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 3), 151));
    }

    public void setOnItemClickListener(PopupListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passes straight through to BottomSheetLayout.getCustomViewModel and returns whatever that
     * returns.
     */
    public ViewModel getViewModel(ViewModel viewModel) {
        return bottomSheetLayout.getCustomViewModel(viewModel);
    }

    public void setToggleEvent() {
        bottomSheetLayout.toggle();
    }

    /**
     * Clears the body through contentsRemoveAllView, which also zeroes the background padding,
     * then applies the header style and a left-aligned title. The scroll task is posted whatever
     * scrollY is, including -1.
     */
    public void addContentsView(final View contents, final boolean darkMode, String titleStr, final int scrollY) {
        contentsRemoveAllView();
        applyHeaderStyle(darkMode);
        setTitle(titleStr, Gravity.LEFT);
        contentsLayout.addView(contents);
        // Posted so the scroll runs after the new child has been laid out. It builds the same
        // ContentsScrollTask that postScrollTo builds.
        contentsLayout.post(new ContentsScrollTask(scrollY, BottomSheetController.this, contentsLayout, 2));
    }

    /**
     * Differs from the first overload in three ways: it clears only contentsLayout and leaves the
     * background padding as it was, it centres the title, and it posts a scroll only when scrollY
     * is 0 or more.
     */
    public void addContentsView2(final View contents, final boolean darkMode, String titleStr, final int scrollY) {
        contentsLayout.removeAllViews();
        applyHeaderStyle(darkMode);
        setTitle(titleStr, Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL);
        contentsLayout.addView(contents);
        if (scrollY > -1) {
            postScrollTo(scrollY, contentsLayout);
        }
    }

    /**
     * The dark and light branches each set all three of background, close icon and title colour.
     * Switching styles back and forth therefore leaves no value from the previous style behind.
     */
    public final void applyHeaderStyle(boolean dark) {
        if (dark) {
            bottomSheetLayout.setBackgroundResource(R.drawable.shape_round_top_bg_dark);
            closeButton.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_header_close_w));
            titleText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        } else {
            bottomSheetLayout.setBackgroundResource(R.drawable.shape_round_top_bg);
            closeButton.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_header_close));
            titleText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_gray_2));
        }
    }

    /**
     * Used for custom content that brings its own header. The toggle is hidden and the container
     * turns transparent, so only the rounded sheet background shows. The title and close button
     * are left as they are.
     */
    public void addContentsView(final View contents, final View draggableHeader, int scrollY) {
        contentsLayout.removeAllViews();
        toggleButton.setVisibility(View.GONE);

        bottomSheetLayout.setBackgroundResource(R.drawable.shape_round_bottom_sheet_bg);
        contentsLayout.setBackgroundColor(Color.TRANSPARENT);

        // Dragging now starts from the caller's header view, through the sheet's own touch-to-drag
        // listener.
        draggableHeader.setOnTouchListener(bottomSheetLayout.touchToDragListener());

        contentsLayout.addView(contents);
        // A negative scrollY such as -1 skips the scroll, so the content keeps its current offset.
        if (scrollY > -1) {
            postScrollTo(scrollY, contentsLayout);
        }
    }

    public boolean homeMode = false;

    public void setSheetTopMargin(int top) {
    }


    /**
     * group.post defers the scroll until the view has been attached and laid out; scrolling
     * straight away would use stale sizes. Every builder in this class scrolls through this method
     * or builds the same task itself.
     */
    public final void postScrollTo(final int scrollY, final ViewGroup group) {
        group.post(new ContentsScrollTask(scrollY, BottomSheetController.this, group, 2));
    }

    /**
     * Reports the layout's expanded state, so a sheet that is partly dragged counts as whatever
     * BottomSheetLayout.isExpended returns.
     */
    public boolean isShowing() {
        return bottomSheetLayout.isExpended();
    }

    public void show() {
        bottomSheetLayout.expand();
    }

    public void dismiss() {
        bottomSheetLayout.collapse();
    }

    /**
     * Sets the flag and posts a false dim-header message before collapsing. This way listeners
     * learn about the dismissal even if the collapse animation has not yet reported progress.
     */
    public void forceDismiss() {
        forceDismissed = true;
        EventBus.getDefault().post(new MessageItem(homeMode ? "bottom_sheet_home_dim_header" : "bottom_sheet_dim_header", false));
        bottomSheetLayout.collapse();
    }

    /**
     * Only sets the title text and its gravity; the type does not change what content is added.
     */
    public void setBottomType(int bottomType, String titleStr) {
        if ((bottomType == BOTTOM_TYPE_BASIC_POPUP) || (bottomType == BOTTOM_TYPE_BUTTON_LIST_STORE_COUPON) || (bottomType == BOTTOM_TYPE_BUTTON_LIST_SMART_BEAUTY_TERMS)) {
            setTitle(titleStr, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        } else {
            setTitle(titleStr, Gravity.LEFT);
        }
    }

    public void setTitle(final String title, int gravity) {
        titleText.setText(title);
        titleText.setGravity(gravity);
    }

    /**
     * Unlike most builders, this one clears contentsLayout itself before adding, so calling it
     * twice does not stack two lists.
     */
    public void setBottomTypeThumbList(int bottomType, String title, final ArrayList<BottomSheetItem> items, final int selectedIdx) {
        contentsLayout.removeAllViews();
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View scrollTView = li.inflate(R.layout.bottom_sheet_recycler, null);
        RecyclerView recyclerView = scrollTView.findViewById(R.id.recycler_view);
        // Turning off clipToPadding lets items scroll through the 20dp left and 16dp top padding
        // instead of being cut off at the padding edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(DisplayUtils.convertDpToPixel(mActivity, 20), DisplayUtils.convertDpToPixel(mActivity, 16), 0, 0);
        ThumbListAdapter recipeAdapter = new ThumbListAdapter(mActivity, items, selectedIdx);
        recyclerView.setAdapter(recipeAdapter);
        recyclerView.setHasFixedSize(true);
        contentsLayout.addView(scrollTView);
        // Scrolls the container by 70dp once laid out. At a density of 3 that is 210px.
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 70), contentsLayout);
    }

    /**
     * Adds the popup without clearing contentsLayout first. Callers must clear it, for example
     * with contentsRemoveAllView, or the popup is stacked under the earlier content.
     */
    public void setBottomTypeBasicPopup(int bottomType, String title, String msg, String yesBtnName, String noBtnName) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View popupView = li.inflate(R.layout.bottom_sheet_basic_pop, null);
        TextView msgText = popupView.findViewById(R.id.tv_msg);
        Button yesBtn = popupView.findViewById(R.id.btn_confirm);
        TextView noBtn = popupView.findViewById(R.id.btn_cancel);

        msgText.setText(msg);
        yesBtn.setText(yesBtnName);
        noBtn.setText(noBtnName);

        // ORs the underline flag into the existing paint flags, so flags already set on the cancel
        // text are kept.
        noBtn.setPaintFlags(noBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //yes
        yesBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 7), 295));
        //no
        noBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 8), 300));

        contentsLayout.addView(popupView);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 100), contentsLayout);
    }

    /**
     * Like the basic popup, this does not clear contentsLayout, so the caller must clear it
     * beforehand.
     */
    public void setBottomTypeButtonList(int bottomType, String title, final ArrayList<BottomSheetItem> items, final int selectedIdx) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View scrollTView = li.inflate(R.layout.bottom_sheet_recycler, null);
        RecyclerView recyclerView = scrollTView.findViewById(R.id.recycler_view);
        // Spacing is added through PenultimateSpacingDecoration, with 18dp and 8dp converted to
        // pixels for the current display.
        recyclerView.addItemDecoration(new PenultimateSpacingDecoration(DisplayUtils.convertDpToPixel(mActivity, 18), DisplayUtils.convertDpToPixel(mActivity, 8)));
        ButtonListAdapter recipeAdapter = new ButtonListAdapter(mActivity, items, selectedIdx);
        recyclerView.setAdapter(recipeAdapter);
        contentsLayout.addView(scrollTView);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 60), contentsLayout);
    }

    /**
     * Four-column grid of icon items with a single selection. This builder does not clear
     * contentsLayout either.
     */
    public void setBottomTypeButtonGridImage(int bottomType, String title, final ArrayList<BottomSheetItem> items, final int selectedIdx) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View scrollTView = li.inflate(R.layout.bottom_sheet_grid, null);
        RecyclerView recyclerView = scrollTView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(new ImageGridAdapter(mActivity, items, selectedIdx));
        contentsLayout.addView(scrollTView);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 100), contentsLayout);
    }

    /**
     * Two-column single-choice grid. It clears the body first, then chooses between a
     * fill-the-space height and an exact height computed from the item count.
     */
    public void setBottomTypeButtonGridSingleChoice(int bottomType, String title, final ArrayList<BottomSheetItem> items, final int selectedIdx) {
        contentsRemoveAllView();
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View scrollTView = li.inflate(R.layout.bottom_sheet_grid, null);
        RecyclerView recyclerView = scrollTView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(mActivity, 2));

        SingleChoiceGridAdapter adapter = new SingleChoiceGridAdapter(mActivity, items, selectedIdx);
        recyclerView.setAdapter(adapter);
        AppLog.e("recycler_view h : " + recyclerView.getMeasuredHeight());
        // The measured heights come from the last layout pass, so contentsLayout still reflects
        // the content removed a moment ago. Before the first layout both are 0, 0 - 0 is below
        // 70dp, and the list takes weight 1 to fill the sheet.
        if (bottomSheetBg.getMeasuredHeight() - contentsLayout.getMeasuredHeight() < DisplayUtils.convertDpToPixel(mActivity, 70)) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            recyclerView.setLayoutParams(param);
        } else {

            // Rounds the row count up and gives each row 60dp. For example, 5 items give 5/2 = 2
            // rows plus 1 for the remainder, which is 180dp. 4 items give exactly 120dp.
            int height = (items.size() / 2) * DisplayUtils.convertDpToPixel(mActivity, 60) + (items.size() % 2 > 0 ? DisplayUtils.convertDpToPixel(mActivity, 60) : 0);
            AppLog.e("recycler_view remake h: " + height);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // The 18dp top and 20dp bottom margins apply only in the fixed-height branch; the fill
            // branch has no margins.
            param.topMargin = DisplayUtils.convertDpToPixel(mActivity, 18);
            param.bottomMargin = DisplayUtils.convertDpToPixel(mActivity, 20);
            recyclerView.setLayoutParams(param);
        }
        contentsLayout.addView(scrollTView);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 60), contentsLayout);
    }

    /**
     * Multi-choice content with reset and confirm actions. BUTTON_LIST_MULTI_CHOICE gets a
     * vertical list; any other type gets a two-column grid over the same MultiChoiceAdapter.
     */
    public void setBottomTypeButtonGridMultiChoice(int bottomType, String title, final ArrayList<BottomSheetItem> items) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View scrollTView = li.inflate(R.layout.bottom_sheet_grid_multi, null);
        TextView resetText = scrollTView.findViewById(R.id.tv_reset);
        TextView confirmText = scrollTView.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = scrollTView.findViewById(R.id.recycler_view);

        // Reset receives the items list and the RecyclerView, and confirm receives the items list.
        // Both act on the same list the adapter shows, so selection flags set by row clicks are
        // what confirm sees.
        resetText.setOnClickListener(IMQAOnClickListener.newInstance(new SearchItemClickListener(BottomSheetController.this, 10, items, recyclerView), 403));
        confirmText.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(4, BottomSheetController.this, items), 412));
        if (bottomType == BOTTOM_TYPE_BUTTON_LIST_MULTI_CHOICE) {
            recyclerView.setLayoutManager(new CustomLayoutManager(mActivity, CustomLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(mActivity, 2));
        }
        recyclerView.setAdapter(new MultiChoiceAdapter(mActivity, items));
        contentsLayout.addView(scrollTView);
        // Posts a DispatchRunnable with the RecyclerView instead of calling postScrollTo. The
        // follow-up work runs after layout, on the list itself.
        contentsLayout.post(new DispatchRunnable(4, BottomSheetController.this, recyclerView));
    }

    /**
     * Terms sheet with an all-agree row, a list of checkable terms, and cancel and confirm
     * buttons. It assigns the allCheckBox field used by setAllCheckBtn.
     */
    public void setBottomTypeButtonListSmartBeautyTerms(int bottomType, String title, final ArrayList<BottomSheetItem> items) {
        setBottomType(bottomType, title);

        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.bottom_sheet_smart_beauty_terms, null);

        TextView closeBtn = view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = view.findViewById(R.id.tv_confirm);
        allCheckBox = view.findViewById(R.id.all_checkbox);
        LinearLayout allLayout = view.findViewById(R.id.all_checkbox_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        TermsAdapter adapter = new TermsAdapter(mActivity, items);

        closeBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 0), 461));
        confirmBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 1), 466));
        // The all-agree box cannot be clicked itself; taps land on its row, whose listener gets
        // the items and the adapter. It changes the box state through setAllCheckBtn.
        allCheckBox.setClickable(false);
        allLayout.setOnClickListener(IMQAOnClickListener.newInstance(new SearchItemClickListener(BottomSheetController.this, 8, items, adapter), 479));

        recyclerView.setLayoutManager(new CustomLayoutManager(mActivity, CustomLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        contentsLayout.addView(view);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 60), contentsLayout);
    }

    /**
     * Calls setChecked only when the state actually differs. Repeated calls with the same value
     * leave the box untouched. It needs allCheckBox, so the terms sheet must have been built
     * first.
     */
    public void setAllCheckBtn(boolean isCheck) {
        if (isCheck) {
            if (!allCheckBox.isChecked()) allCheckBox.setChecked(true);
        } else {
            if (allCheckBox.isChecked()) allCheckBox.setChecked(false);
        }
    }

    /**
     * Fills the store-coupon sheet from couponData: texts, an availability state, a CODE_128
     * barcode of couponNo, validity dates, store and caution text. The bottom section gets a
     * height based on the screen height.
     */
    public void setBottomTypeButtonCoupon(int bottomType, String title, CouponData couponData, CouponViewHolder viewHolder) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.bottom_sheet_store_coupon, null);

        couponBenefitText = view.findViewById(R.id.coupon_benefit);
        couponBenefitText.setText(couponData.benefitTxt);

        couponTitleText = view.findViewById(R.id.coupon_title);
        couponTitleText.setText(couponData.couponName);

        clerkCheckButton = view.findViewById(R.id.clerk_check);
        clerkCheckText = view.findViewById(R.id.cleck_check_text);
        notAvailableText = view.findViewById(R.id.not_available_coupon);

        // An expired or used coupon hides the clerk-check controls, shows the not-available text
        // and greys both titles. If both flags are true, the expired message wins.
        if (couponData.isExpirationCoupon || couponData.isUsedCoupon) {
            clerkCheckButton.setVisibility(View.GONE);
            clerkCheckText.setVisibility(View.GONE);
            notAvailableText.setVisibility(View.VISIBLE);
            couponBenefitText.setTextColor(Color.parseColor("#888888"));
            couponTitleText.setTextColor(Color.parseColor("#888888"));

            if (couponData.isExpirationCoupon) {
                notAvailableText.setText(mActivity.getString(R.string.store_coupon_expired_text));
            } else {
                notAvailableText.setText(mActivity.getString(R.string.store_coupon_used_text));
            }
        } else {
            clerkCheckButton.setVisibility(View.VISIBLE);
            clerkCheckText.setVisibility(View.VISIBLE);
            notAvailableText.setVisibility(View.GONE);
            // Only usable coupons get a clerk-check listener. It is given couponData and the
            // holder's adapter, so the outcome can be reflected in the coupon list.
            SearchItemClickListener listener = new SearchItemClickListener(BottomSheetController.this, 9, couponData, viewHolder.adapter);
            clerkCheckButton.setOnClickListener(IMQAOnClickListener.newInstance(listener, 567));
        }

        TextView barcodeNumText = view.findViewById(R.id.barcode_num);
        barcodeNumText.setText(String.valueOf(couponData.couponNo));

        // BarCode 추가
        MultiFormatWriter barcodeEncoder = new MultiFormatWriter();
        String couponNo = String.valueOf(couponData.couponNo);
        try {
            // The width leaves 114dp of the screen unused. For example, a 1080px screen at density
            // 3 gives 1080 - 342 = 738px wide by 150px high.
            int barcodeWidth = DisplayUtils.getScreenWidth(mActivity) - DisplayUtils.convertDpToPixel(mActivity, 114);
            int barcodeHeight = DisplayUtils.convertDpToPixel(mActivity, 50);
            BitMatrix bitMatrix = barcodeEncoder.encode(couponNo, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight);

            Bitmap barcodeBitMap = Bitmap.createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.ARGB_8888);
            // Copies the ZXing BitMatrix into the bitmap one pixel at a time, with set bits drawn
            // black and clear bits white. The bitmap has the same size as the requested matrix.
            for (int x = 0; x < barcodeWidth; x++) {
                for (int y = 0; y < barcodeHeight; y++) {
                    barcodeBitMap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            ImageView barcodeImageView = view.findViewById(R.id.barcode_layout);
            barcodeImageView.setImageBitmap(barcodeBitMap);
            barcodeImageView.invalidate();


        } catch (Exception e) {
            AppLog.e(e);
        }

        TextView useDate = view.findViewById(R.id.store_date);
        useDate.setText(couponData.validBeginDt + " - " + couponData.validEndDt);

        TextView useStore = view.findViewById(R.id.store_use_store);
        useStore.setText(couponData.storeName);

        //주의사항
        TextView caution = view.findViewById(R.id.store_caution);
        caution.setText(couponData.precautionTxt);

        LinearLayout bottomLayout = view.findViewById(R.id.bottom_layout);
        // The bottom section is the screen height minus 200dp. On a 2400px screen at density 3
        // that is 2400 - 600 = 1800px.
        int screenH = DisplayUtils.getScreenHeight(mActivity) - DisplayUtils.convertDpToPixel(mActivity, 200);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenH);
        bottomLayout.setLayoutParams(layoutParam);

        contentsLayout.addView(view);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 60), contentsLayout);
    }

    /**
     * Push-message consent sheet. With isYesLayout true it shows a single button and the push-on
     * message; otherwise it shows cancel and confirm with the push-off message. Each button gets
     * its own listener code.
     */
    public void setBottomTypeButtonMessageAlertAgree(int bottomType, String title, boolean isYesLayout) {
        setBottomType(bottomType, title);
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.bottom_sheet_message_alert_agree, null);

        LinearLayout searchLy = view.findViewById(R.id.two_btn_layout);
        Button yesButton = view.findViewById(R.id.one_btn);
        TextView message = view.findViewById(R.id.bs_msg);

        if (isYesLayout) {
            searchLy.setVisibility(View.GONE);
            yesButton.setVisibility(View.VISIBLE);
            message.setText(mActivity.getText(R.string.message_noti_push_on_msg));
            yesButton.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 4), 514));
        } else {
            searchLy.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            message.setText(mActivity.getText(R.string.message_noti_push_off_msg));
            TextView closeBtn = view.findViewById(R.id.tv_cancel);
            TextView confirmBtn = view.findViewById(R.id.tv_confirm);
            closeBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 5), 524));
            confirmBtn.setOnClickListener(IMQAOnClickListener.newInstance(new BottomSheetClickListener(BottomSheetController.this, 6), 529));
        }

        contentsLayout.addView(view);
        postScrollTo(DisplayUtils.convertDpToPixel(mActivity, 60), contentsLayout);
    }

    /**
     * Resets the background padding as well as removing children. Builders that do not clear on
     * their own rely on this being called first.
     */
    public void contentsRemoveAllView() {
        bottomSheetBg.setPadding(0, 0, 0, 0);
        contentsLayout.removeAllViews();
    }

    /**
     * Set to true only by forceDismiss and reset to false by the constructor.
     */
    public boolean forceDismissed = false;


    //BOTTOM_TYPE_THUMB_LIST
    public final class ThumbListAdapter extends RecyclerView.Adapter<ThumbListAdapter.ThumbViewHolder> {

        /**
         * Replaced by the parent's context in onCreateViewHolder and then used for image loading
         * in onBindViewHolder.
         */
        public Context context;
        public final List<BottomSheetItem> items;

        /**
         * The selectItem argument is accepted but not stored, so no thumbnail row is drawn as
         * selected.
         */
        public ThumbListAdapter(Context context, List<BottomSheetItem> items, final int selectItem) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item_thumb, null));
        }

        @Override
        public void onBindViewHolder(final ThumbViewHolder item, final int position) {
            // Loads the thumbnail by URL with a "300:*" size hint and no placeholder (-1).
            ImageUtils.displayImage(context, items.get(position).imageUrl, item.iv_thumb, -1, "300:*");

            // Each text field is hidden when empty and shown otherwise. A recycled holder is reset
            // in both directions, so no text is left over from an earlier row.
            if (HangulUtils.isEmpty(items.get(position).title)) {
                item.tv_brand.setVisibility(View.GONE);
            } else {
                item.tv_brand.setVisibility(View.VISIBLE);
                item.tv_brand.setText(items.get(position).title);
            }

            if (HangulUtils.isEmpty(items.get(position).subTitle)) {
                item.tv_msg.setVisibility(View.GONE);
            } else {
                item.tv_msg.setVisibility(View.VISIBLE);
                item.tv_msg.setText(items.get(position).subTitle);
            }

            if (HangulUtils.isEmpty(items.get(position).cnt)) {
                item.tv_cnt.setVisibility(View.GONE);
            } else {
                item.tv_cnt.setVisibility(View.VISIBLE);
                item.tv_cnt.setText(items.get(position).cnt);
            }
        }


        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }


        public final class ThumbViewHolder extends RecyclerView.ViewHolder {

            public View ly_item;
            public ImageView iv_thumb;
            public TextView tv_brand;
            public TextView tv_msg;
            public TextView tv_cnt;


            public ThumbViewHolder(View view) {
                super(view);

                iv_thumb = view.findViewById(R.id.iv_thumb);
                tv_brand = view.findViewById(R.id.tv_brand);
                tv_msg = view.findViewById(R.id.tv_msg);
                ly_item = view.findViewById(R.id.ly_item);
                tv_cnt = view.findViewById(R.id.tv_cnt);

            }
        }
    }


    //BOTTOM_TYPE_BUTTON_LIST
    public final class ButtonListAdapter extends RecyclerView.Adapter<ButtonListAdapter.ButtonViewHolder> {

        public final List<BottomSheetItem> items;
        /**
         * Compared with the bound position on each bind. Changing it only updates rows once they
         * are bound again.
         */
        public int selectedIndex;
        public final BottomSheetController bottomSheet = BottomSheetController.this;

        public ButtonListAdapter(Context context, List<BottomSheetItem> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            return new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item_button, null));
        }

        @Override
        public void onBindViewHolder(ButtonViewHolder item, int position) {
            // The selected row gets the filled button background with white text; the others get
            // the white background with black text. Both branches set both values so recycled rows
            // are restored.
            if (position == selectedIndex) {
                item.tv_item.setBackgroundResource(R.drawable.shape_round_btn_bottom);
                item.tv_item.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                item.tv_item.setBackgroundResource(R.drawable.shape_round_btn_bottom_white);
                item.tv_item.setTextColor(Color.parseColor("#000000"));
            }

            item.tv_item.setText(items.get(position).title);

            // The position is stored as a tag so the TypedClickListener given this adapter can
            // find out which row was tapped.
            item.tv_item.setTag(position);
            item.tv_item.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 11), 796));
        }


        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }


        public final class ButtonViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_item;


            public ButtonViewHolder(View view) {
                super(view);

                tv_item = view.findViewById(R.id.tv_item);

            }
        }
    }


    /**
     * Two-column single-choice grid. The background goes on ly_item rather than on the text, and
     * tapped rows go to TypedClickListener code 10.
     */
    public final class SingleChoiceGridAdapter extends RecyclerView.Adapter<SingleChoiceGridAdapter.MultiButtonViewHolder> {

        public final List<BottomSheetItem> items;
        public int selectedIndex;
        public final BottomSheetController bottomSheet = BottomSheetController.this;

        public SingleChoiceGridAdapter(Context context, List<BottomSheetItem> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public MultiButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            return new MultiButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_multi_button, null));
        }

        @Override
        public void onBindViewHolder(MultiButtonViewHolder item, int position) {
            // The item is read once and reused for the title, unlike ButtonListAdapter, which
            // reads it separately for each use.
            final BottomSheetItem bottomSheetItem = items.get(position);

            if (position == selectedIndex) {
                item.ly_item.setBackgroundResource(R.drawable.shape_round_btn_bottom);
                item.tv_item.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                item.ly_item.setBackgroundResource(R.drawable.shape_round_btn_bottom_white);
                item.tv_item.setTextColor(Color.parseColor("#000000"));
            }


            item.tv_item.setText(bottomSheetItem.title);

            // The tag holds the position at bind time for the click listener. Rows added or moved
            // without a new bind keep their old tag.
            item.ly_item.setTag(position);
            item.ly_item.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 10), 945));
        }


        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }


        public final class MultiButtonViewHolder extends RecyclerView.ViewHolder {

            public View ly_item;
            public TextView tv_item;
            public ImageView iv_img;


            public MultiButtonViewHolder(View view) {
                super(view);

                ly_item = view.findViewById(R.id.ly_item);
                tv_item = view.findViewById(R.id.tv_item);
                iv_img = view.findViewById(R.id.iv_img);

            }
        }
    }


    /**
     * Grid of icon items. The selected row uses the selected icon state and a darker text colour;
     * the rest are grey and unselected.
     */
    public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

        public final List<BottomSheetItem> items;
        public int selectedIndex;
        public final BottomSheetController bottomSheet = BottomSheetController.this;

        public ImageGridAdapter(Context context, List<BottomSheetItem> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public ImageGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            return new ImageGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_grid_item, null));
        }

        @Override
        public void onBindViewHolder(ImageGridViewHolder holder, int position) {
            if (position == selectedIndex) {
                holder.tv_item.setTextColor(Color.parseColor("#3a416f"));
                // Setting the selected state lets a state-list drawable on the icon switch images
                // without this code choosing a resource.
                holder.iv_icon.setSelected(true);
            } else {
                holder.tv_item.setTextColor(Color.parseColor("#888888"));
                holder.iv_icon.setSelected(false);
            }

            holder.tv_item.setText(items.get(position).title);

            // Uses the drawable resource id in imageRes, so every item in this grid must carry a
            // valid resource id.
            holder.iv_icon.setImageResource(items.get(position).imageRes);

            holder.ly_item.setTag(position);
            holder.ly_item.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 12), 1098));
        }


        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }


        public final class ImageGridViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_item;
            public ImageView iv_icon;
            public View ly_item;


            public ImageGridViewHolder(View view) {
                super(view);

                tv_item = view.findViewById(R.id.tv_item);
                iv_icon = view.findViewById(R.id.iv_icon);
                ly_item = view.findViewById(R.id.ly_item);

            }
        }
    }

    /**
     * Shows multi-selectable rows whose selection lives in each BottomSheetItem.isSelect. Clicks
     * go to a ClickDispatcher together with the item itself, and the reset and confirm handlers
     * read the same list.
     */
    public final class MultiChoiceAdapter extends RecyclerView.Adapter<MultiChoiceAdapter.MultiChoiceViewHolder> {

        public Context context;
        public final List<BottomSheetItem> items;

        public MultiChoiceAdapter(Context context, List<BottomSheetItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public MultiChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new MultiChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_multi_button, null));
        }

        @Override
        public void onBindViewHolder(MultiChoiceViewHolder item, int position) {
            final BottomSheetItem bottomSheetItem = items.get(position);

            // An empty imageUrl hides the image. A value containing "http" is loaded as a rounded
            // remote image. Any other value is passed to Color.parseColor, which throws if the
            // text is not a colour.
            if (!HangulUtils.isEmpty(bottomSheetItem.imageUrl)) {
                if (bottomSheetItem.imageUrl.contains("http")) {

                    ImageUtils.displayRoundImage(context, bottomSheetItem.imageUrl, item.iv_img, "300:*");
                } else {
                    // a non-URL value is a color string
                    int pixel = DisplayUtils.convertDpToPixel(context, 24);
                    item.iv_img.setBackground(ImageUtils.getRoundDrawable(context, pixel, Color.parseColor(bottomSheetItem.imageUrl)));
                }
                item.iv_img.setVisibility(View.VISIBLE);
            } else {
                item.iv_img.setVisibility(View.GONE);
            }

            // The row and its text both take their selected state from isSelect, so a rebind after
            // a click shows the current selection.
            item.ly_item.setSelected(bottomSheetItem.isSelect);
            item.tv_item.setSelected(bottomSheetItem.isSelect);
            item.tv_item.setText(bottomSheetItem.title);

            item.ly_item.setTag(position);
            item.ly_item.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(5, MultiChoiceAdapter.this, bottomSheetItem), 1019));
        }

        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }


        public final class MultiChoiceViewHolder extends RecyclerView.ViewHolder {

            public View ly_item;
            public TextView tv_item;
            public ImageView iv_img;

            public MultiChoiceViewHolder(View view) {
                super(view);

                ly_item = view.findViewById(R.id.ly_item);
                tv_item = view.findViewById(R.id.tv_item);
                iv_img = view.findViewById(R.id.iv_img);

            }
        }
    }

    /**
     * Binds each term to a check box and a WebView. The check-change and row-click listeners are
     * rebuilt for the current position on every bind.
     */
    public final class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermsViewHolder> {

        public final List<BottomSheetItem> items;
        public final BottomSheetController bottomSheet = BottomSheetController.this;

        public TermsAdapter(Context context, List<BottomSheetItem> items) {
            this.items = items;
        }

        @Override
        public TermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            parent.getContext();
            return new TermsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_check_box, null));
        }

        @Override
        public void onBindViewHolder(TermsViewHolder holder, int position) {
            final BottomSheetItem termData = items.get(position);

            // The row title is taken from the item's imageUrl field, and the term body comes from
            // its title field.
            holder.termTitle.setText(termData.imageUrl);
            holder.termsView.setHorizontalScrollBarEnabled(false);
            holder.termsView.setVerticalScrollBarEnabled(false);
            // The old listener is detached before setChecked. Otherwise restoring isSelect on a
            // recycled holder would fire the listener registered for the row it showed before.
            holder.termCheckbox.setOnCheckedChangeListener(null);
            holder.termCheckbox.setChecked(termData.isSelect);
            holder.termCheckbox.setClickable(false);

            holder.termCheckLayout.setTag(position);
            holder.termCheckbox.setOnCheckedChangeListener(new ItemCheckedListener(this, position));
            // Taps on the row reach SearchItemClickListener with the holder and item, because the
            // check box itself is not clickable.
            holder.termCheckLayout.setOnClickListener(IMQAOnClickListener.newInstance(new SearchItemClickListener(this, 11, holder, termData), 1162));

            // Wraps title in html tags and loads it with no base URL, as UTF-8 HTML text.
            String data = "<html>" + termData.title + "</html>";
            holder.termsView.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
        }

        @Override
        public int getItemCount() {
            return null == items ? 0 : items.size();
        }

        public final class TermsViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout termCheckLayout;
            public CheckBox termCheckbox;
            public TextView termTitle;
            public WebView termsView;

            public TermsViewHolder(View view) {
                super(view);

                termCheckLayout = view.findViewById(R.id.term_check_layout);
                termCheckbox = view.findViewById(R.id.term_checkbox);
                termTitle = view.findViewById(R.id.term_title);
                termsView = view.findViewById(R.id.terms_view);
            }
        }
    }

}
