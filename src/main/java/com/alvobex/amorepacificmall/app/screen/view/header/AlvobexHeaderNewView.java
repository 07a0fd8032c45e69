/*
 * Builds and drives the app's top header bar. It inflates header_view into itself and sends the
 * logo, back, home, search, cart and close buttons to one click method, which sends a tagging
 * event and then forwards the view id to the registered HeaderClickListener. A header type number
 * picks which icons, title and layouts show, and changeHeaderColor switches between a white theme
 * and the configured background colour. Folding and expanding go through expand_header and report
 * 1 or -1 to an optional HeaderScrollStateListener. A snow effect runs as a self-reposting task on
 * a main-looper handler; the task is cleared on each restart and on detach, and restarted on
 * attach if it was last requested.
 */
package com.alvobex.amorepacificmall.app.screen.view.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.filter.listener.HeaderClickListener;
import app.filter.listener.HeaderScrollListener;
import app.filter.listener.HeaderScrollStateListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.PagerSlidingTabStrip;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.EventTracker;
import app.analytics.TabTagging;
import animation.SnowFlake;
import app.config.AppUrls;
import app.dispatch.EventRunnable;
import app.home3.IntroMenuItem;
import app.prefs.PrefHelper;
import app.util2.AppSetup;
import app.util2.AppUiUtils;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import clickhandlers.ClickDispatcher;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.ViewPager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import headerui.HeaderClickHandler;
import headerui.HeaderScrollAdapter;
import headerui.LogoFailureListener;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header buttons and as a HeaderScrollStateListener, so the
 * fold and expand methods report through the same callback method it exposes, which relays to
 * mScrollStateListener.
 */
public class AlvobexHeaderNewView extends LinearLayout implements HeaderScrollStateListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public View mHeaderView;

    /**
     * Layout whose expand and collapse the fold methods drive; its background follows the header
     * theme set by initView, changeHeaderColor and setHeaderBackIcon.
     */
    public ExpandableLayout expand_header;

    public ImageView mBackButtonImageView;
    public ImageView mHomeButtonImageView;
    public TextView mHeaderTitle;
    public ImageView mSearchButtonImageView;
    public ImageView mCartButtonImageView;
    public ImageView mLogoButtonImageView;
    public LottieAnimationView mLogoButtonAnimationView;
    public TextView mCartBadgeView;
    public RelativeLayout mHeaderRelativeLayout;
    public PagerSlidingTabStrip mMainTabs;
    /**
     * Holds the value setHeaderType stores, and requestDrawSlideHeader reads it; 21 shares its
     * switch branch with 17.
     */
    public int headerType = 21;
    public ImageView mSelectImageView;
    public View mGroupTypeLayout;
    public View mTitleTypeLayout;
    public ImageView mShareImageView;
    public TextView mHeaderTitleView;
    // 1: expanded, -1: folded
    public int expandState = 1;

    public View mTopPadding;

    /**
     * Overlay whose visibility isShowDimHeader reports; its clicks go to a HeaderClickHandler
     * rather than onClick.
     */
    public View mDimHeader;

    /**
     * When false, requestDrawSlideHeader ignores scroll heights, so only direct headerFold or
     * headerExpand calls change the expand state.
     */
    public boolean animationEnabled = true;

    public HeaderClickListener mClickListener;

    public View mTitleLayout;
    public View mTabDivider;
    public HeaderScrollListener mHeaderScrollListener;

    /**
     * Last colour mode applied by changeHeaderColor; a later call with the same value does
     * nothing.
     */
    public boolean isWhiteHeader = false;

    public View mHLine;

    public AlvobexHeaderNewView(Context context) {
        super(context);
        // Each constructor passes a different second argument to HeaderScrollAdapter;
        // getOnHeaderScrollListener hands out this adapter.
        mHeaderScrollListener = new HeaderScrollAdapter(this, 0);
        // The final handler must be assigned before initView, because initView can call
        // setSnowEffect, which posts to it.
        mMainHandler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    public AlvobexHeaderNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderScrollListener = new HeaderScrollAdapter(this, 1);
        mMainHandler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    public AlvobexHeaderNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderScrollListener = new HeaderScrollAdapter(this, 2);
        mMainHandler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    public Context mContext;
    /**
     * Bound to the main looper, so the snow loop's updates run on the UI thread; setSnowEffect and
     * onDetachedFromWindow both clear every message posted to it.
     */
    public final Handler mMainHandler;
    /**
     * Remembers the last argument to setSnowEffect so onAttachedToWindow can restart the loop
     * after onDetachedFromWindow has cleared it.
     */
    private boolean mSnowRequested = false;
    /**
     * Set through setCurrentUrl and checked by onClick only when the back button is tapped.
     */
    public String mCurrentUrl;
    
    /**
     * Optional; while null, fold and expand notifications are dropped.
     */
    public HeaderScrollStateListener mScrollStateListener;


    public final void initView(Context context) {
        // Returns in the layout editor before any inflation, leaving the view empty there.
        if(isInEditMode())
            return;

        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the header layout becomes
        // a child of this LinearLayout.
        mHeaderView = layoutInflater.inflate(R.layout.header_view, this, false);
        this.addView(mHeaderView);
        mBackButtonImageView = (ImageView) mHeaderView.findViewById(R.id.back_button_image_view);
        mDimHeader = mHeaderView.findViewById(R.id.dim_header);
        expand_header = (ExpandableLayout) mHeaderView.findViewById(R.id.expand_header);
        mHLine = mHeaderView.findViewById(R.id.view_h_line);
        mSearchButtonImageView = (ImageView) mHeaderView.findViewById(R.id.header_search_button_image_view);
        mHomeButtonImageView = (ImageView) mHeaderView.findViewById(R.id.header_home_button_image_view);
        mTitleLayout = mHeaderView.findViewById(R.id.layout_title);
        mHeaderTitle = (TextView) mHeaderView.findViewById(R.id.header_title);
        // Kept only as a local; its clicks go through onClick, match no tagging branch, and reach
        // the listener with the img_close id.
        ImageView header_close_button_imageview = (ImageView) mHeaderView.findViewById(R.id.img_close);
        mCartButtonImageView = (ImageView) mHeaderView.findViewById(R.id.header_cart_button_image_view);
        mHeaderRelativeLayout = (RelativeLayout) mHeaderView.findViewById(R.id.header_relative_layout);
        mCartBadgeView = (TextView) mHeaderView.findViewById(R.id.cart_badge_icon);
        mMainTabs = (PagerSlidingTabStrip) mHeaderView.findViewById(R.id.main_tabs);
        mTabDivider = mHeaderView.findViewById(R.id.tab_divider);
        mLogoButtonImageView = (ImageView) mHeaderView.findViewById(R.id.logo_button_image_view);
        mLogoButtonImageView.setOnClickListener(this);
        mLogoButtonAnimationView = (LottieAnimationView) mHeaderView.findViewById(R.id.logo_button_animation_view);
        mLogoButtonAnimationView.setOnClickListener(this);
        mSelectImageView = (ImageView) mHeaderView.findViewById(R.id.iv_select);
        // The select arrow and, below, the dim overlay use a HeaderClickHandler wrapped by the
        // performance agent's listener, so their clicks do not pass through onClick.
        mSelectImageView.setOnClickListener(IMQAOnClickListener.newInstance(new HeaderClickHandler(this,0),179));
        mGroupTypeLayout = mHeaderView.findViewById(R.id.ly_group_type);
        mTitleTypeLayout = mHeaderView.findViewById(R.id.ly_title_type);
        mShareImageView = (ImageView) mHeaderView.findViewById(R.id.iv_share);
        mHeaderTitleView = (TextView) mHeaderView.findViewById(R.id.tv_header_title);
        mTopPadding = mHeaderView.findViewById(R.id.v_top_padding);

        header_close_button_imageview.setOnClickListener(this);

        mBackButtonImageView.setOnClickListener(this);
        mSearchButtonImageView.setOnClickListener(this);
        mHomeButtonImageView.setOnClickListener(this);
        mCartButtonImageView.setOnClickListener(this);

        AppSetup.initHeaderView(mContext,mHeaderView);
        mDimHeader.setOnClickListener(IMQAOnClickListener.newInstance(new HeaderClickHandler(this,1),212));

        // Only MainActivity hosts get status-bar-height padding, the configured colour, the custom
        // logo and snow; any other host gets a zero-height padding view.
        if(context instanceof MainActivity){
            mTopPadding.getLayoutParams().height = GlobalApplication.statusBarHeight(context);
            setHeaderCustomLogo();
            try{
                // parseColor throws on a string it cannot parse; the catch records it, and the
                // three views keep their layout colours.
                int statusBarColor = Color.parseColor(GlobalVariable.headerBackgroundColor);
                expand_header.setBackgroundColor(statusBarColor);
                mTopPadding.setBackgroundColor(statusBarColor);
                mMainTabs.setBackgroundColor(statusBarColor);
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            setSnowEffect(true);
        }else{
            mTopPadding.getLayoutParams().height = 0;
        }
    }

    /**
     * Swaps the static logo for a looping Lottie animation loaded from headerLogoUrl; an exception
     * at any step is recorded, and visibility stays as it was at that step.
     */
    public final void loadLogoAnimation(){
        try{
            mLogoButtonAnimationView.setFailureListener(new LogoFailureListener(this));
            mLogoButtonAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            mLogoButtonAnimationView.setAnimationFromUrl(GlobalVariable.headerLogoUrl);
            mLogoButtonAnimationView.playAnimation();
            mLogoButtonAnimationView.setVisibility(View.VISIBLE);
            mLogoButtonImageView.setVisibility(View.GONE);

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Glide loads imageUrl into the static logo view; a failed load shows logo_gnb when
     * isPrimaryColorWhite is true and logo_gnb_white otherwise.
     */
    public final void loadLogoImage(String imageUrl,boolean isPrimaryColorWhite){
        Glide.with(mContext).load(imageUrl).error(isPrimaryColorWhite?R.drawable.logo_gnb:R.drawable.logo_gnb_white).into(mLogoButtonImageView);
    }

     public void changeHeaderColor(boolean white) {
         try{
             // The flag is updated before the indicator checks below, so a repeat call with the
             // same value returns here even if one of those checks stopped the restyle.
             if(isWhiteHeader != white) {
                 isWhiteHeader = white;
                 // Parsed before branching because the coloured branch uses it; a parse failure
                 // jumps to the outer catch with only isWhiteHeader changed.
                 int statusBarColor = Color.parseColor(GlobalVariable.headerBackgroundColor);
                 if (white) {
                     // The tab indicator colour serves as a record of the applied theme: black
                     // means the white styling is already in place, so nothing is redone.
                     if(mMainTabs.getIndicatorColor() == Color.BLACK) {
                         return;
                     }
                     setSnowEffect(false);
                     // The context is cast to Activity; a non-Activity context throws
                     // ClassCastException here, which the outer catch records.
                     GlobalApplication.setStatusBarColor((Activity)mContext,Color.WHITE);
                     try{
                         try{
                             // Pausing and hiding the Lottie view leaves the static logo as the
                             // only one visible in white mode; a failure here is recorded on its
                             // own, so the bundled white logo is still set.
                             mLogoButtonAnimationView.pauseAnimation();
                             mLogoButtonImageView.setVisibility(View.VISIBLE);
                             mLogoButtonAnimationView.setVisibility(View.GONE);
                         }catch (Exception e){
                             FirebaseCrashlytics.getInstance().recordException(e);
                         }

                         mLogoButtonImageView.setImageResource(R.drawable.logo_gnb_white);
                         mSelectImageView.setImageResource(R.drawable.btn_title_down_white);
                     }catch (Exception e){
                         FirebaseCrashlytics.getInstance().recordException(e);
                     }
                     // A configured white logo URL then replaces the bundled drawable through
                     // Glide.
                     if(!HangulUtils.isEmpty(GlobalVariable.headerLogoUrl_white)){
                         loadLogoImage(GlobalVariable.headerLogoUrl_white,false);
                     }
                     mSearchButtonImageView.setImageResource(R.drawable.ic_header_search);
                     mCartButtonImageView.setImageResource(R.drawable.ic_header_cart);
                     mSelectImageView.setImageResource(R.drawable.btn_title_down_white);
                     // Reused by the three background calls after the branch, so the tabs, header
                     // and top padding all turn white.
                     statusBarColor = Color.WHITE;
                     mMainTabs.setIndicatorColor(Color.BLACK);
                     mMainTabs.setWhiteTab(true);
                     mTabDivider.setVisibility(View.VISIBLE);
                 } else {
                     // A white indicator means the coloured styling is already applied, so the
                     // method stops here.
                     if(mMainTabs.getIndicatorColor() == Color.WHITE) {
                         return;
                     }
                     GlobalApplication.setStatusBarColor((Activity)mContext,statusBarColor);
                     // Snow and the custom logo return only in coloured mode; setHeaderCustomLogo
                     // reloads either the image or the animation from headerLogoUrl.
                     setSnowEffect(true);
                     setHeaderCustomLogo();
                     mSearchButtonImageView.setImageResource(R.drawable.ic_header_search_w);
                     mCartButtonImageView.setImageResource(R.drawable.ic_header_cart_w);
                     mSelectImageView.setImageResource(R.drawable.btn_title_down);
                     mMainTabs.setIndicatorColor(Color.WHITE);
                     mMainTabs.setWhiteTab(false);
                     mTabDivider.setVisibility(View.GONE);
                 }
                 mMainTabs.setBackgroundColor(statusBarColor);
                 expand_header.setBackgroundColor(statusBarColor);
                 mTopPadding.setBackgroundColor(statusBarColor);
             }
         }catch (Exception e){
             FirebaseCrashlytics.getInstance().recordException(e);
         }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cleared the loop but not mSnowRequested, so a reattached view resumes snow if
        // the last request was to show it.
        if (mSnowRequested) {
            setSnowEffect(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the snow loop and anything else posted to this handler, so no task keeps updating
        // a detached view.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    /**
     * Both height getters read the measured height, which is 0 until the layout has been measured.
     */
    public int getHeaderBaseHeight() {
        return mHeaderRelativeLayout.getMeasuredHeight();
    }

    public int getHeaderHeight() {
        return mHeaderRelativeLayout.getMeasuredHeight();
    }

    public int getHeaderType() {
        return headerType;
    }

    public HeaderScrollListener getOnHeaderScrollListener() {
        return mHeaderScrollListener;
    }

    /**
     * Expands only from the folded state unless forced. It then records 1 and reports it; forcing
     * while already expanded re-runs expand and reports 1 again.
     */
    public void headerExpand(boolean force) {
        if(force || expandState == -1) {
            expand_header.expand();
            expandState = 1;
            onHeaderScrollStateCallBack(1);

        }
    }

    public void headerFold() {
        headerFold(false);
    }

    /**
     * Reads the layout's own state, not expandState, and returns false when no layout was bound
     * (for example, in edit mode).
     */
    public boolean isExpandHeader() {
        if(expand_header != null) {
            return expand_header.isExpanded();
        }
        return false;
    }

    public boolean isShowDimHeader() {
        return mDimHeader != null && mDimHeader.getVisibility() == View.VISIBLE;
    }

    public boolean isVisibility() {
        return mHeaderRelativeLayout != null && mHeaderRelativeLayout.getVisibility() == View.VISIBLE;
    }


    // Move Click
    @Override
    public void onClick(View v) {

        // Brackets the handling in the performance agent's start and end events, keyed by this
        // class path and the method name.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/header/AlvobexHeaderNewView", "onClick");
        // Each branch sends one tagging event for the tapped button; the listener call below runs
        // for every view id, the close button included.
        if(v.getId() == R.id.logo_button_image_view || v.getId() == R.id.logo_button_animation_view){
            TabTagging.sendHeaderTagging("로고 버튼");
        }else if(v.getId() == R.id.header_home_button_image_view){
            TabTagging.sendHeaderTagging("홈 버튼");
        }else if(v.getId() == R.id.header_search_button_image_view){
            TabTagging.sendHeaderTagging("검색 버튼");
        }else if(v.getId() == R.id.header_cart_button_image_view){
            TabTagging.sendHeaderTagging("장바구니 버튼");
        }else if(v.getId() == R.id.back_button_image_view) {
            // A back tap on a page whose URL contains the recycle-bottle menu URL sends a
            // dedicated click event instead of the generic back tag; an empty URL falls through to
            // the generic tag.
            if(!HangulUtils.isEmpty(mCurrentUrl) && (NavigationUtils.isContainsUrl(mCurrentUrl,AppUrls.MENU_URL_RECYCLE_BOTTLE))){
                EventTracker.sendApClick("용기수거현황","용기수거현황","용기수거현황_이전");
            }else{
                TabTagging.sendHeaderTagging("Back 버튼");
            }
        }
        // Runs after tagging; setOnHeaderViewClickListener must have been called first, because
        // mClickListener is used without a null check.
        mClickListener.onHeaderViewClick(v.getId());

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/header/AlvobexHeaderNewView", "onClick");
    }

    @Override
    public void onHeaderScrollStateCallBack(int scrollState) {
        if(mScrollStateListener != null) {
            mScrollStateListener.onHeaderScrollStateCallBack(scrollState);
        }
    }

    /**
     * For example, a stored "3" shows the badge with text 3, and "0" or "" hides it. A non-numeric
     * value makes parseInt throw; the exception is recorded, and the badge stays as it was.
     */
    public void refreshHeaderCartBadgeCount() {
        try{
            String cartCount = PrefHelper.getStringPref("cart_cnt");

            if (!cartCount.isEmpty()) {
                if( Integer.parseInt(cartCount) > 0){
                    showHeaderCartBadge(true);
                    mCartBadgeView.setText(cartCount);
                }else{
                    showHeaderCartBadge(false);
                }

            }else{
                showHeaderCartBadge(false);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks the tab strip to rebuild its tabs; any exception is ignored.
     */
    public void refreshTab() {
        try{
            if(mMainTabs != null) {
                mMainTabs.notifyDataSetChanged();
            }
        }catch (Exception e) {

        }
    }

    /**
     * Scroll-driven entry point: height -1 folds and any other value expands, both through the
     * non-forced methods, so repeats in the same state change nothing. Type 17 always ignores it,
     * type 19 ignores it while animation is enabled, and it is skipped while expand_header reports
     * isActive(). Example: height 250 while folded calls headerExpand(), which expands, sets
     * expandState to 1 and reports 1.
     */
    public void requestDrawSlideHeader(int height) {
        if(headerType == 17) {
            return;
        }

        if(animationEnabled) {
            if (headerType == 19) {
                return;
            }

            if (!expand_header.isActive()) {
                if (height == -1) {
                    headerFold();
                } else {
                    headerExpand();
                }
            }
        }
    }

    public void setCurrentUrl(String eventUrl) {
        mCurrentUrl = eventUrl;
    }

    /**
     * Hands the change to the host Activity's UI thread, so callers off that thread can use it;
     * the runnable receives this view and bShow.
     */
    public void setDimHeaderShow(final boolean bShow) {
        ((Activity)mContext).runOnUiThread(new EventRunnable(6, this, bShow));
    }

    public void setHeaderAnimationEnable(boolean enable) {
        animationEnabled = enable;
    }

    /**
     * true switches to the light look: back button and divider line shown, dark search and cart
     * icons, white background, and logo and select arrow hidden. false restores white icons and
     * the colorPrimary_ap7 background but leaves the logo and arrow hidden until
     * setHeaderLogoIcon(true).
     */
    public void setHeaderBackIcon(boolean state) {
        if (state) {
            mBackButtonImageView.setVisibility(VISIBLE);
            mSearchButtonImageView.setImageResource(R.drawable.ic_header_search);
            mCartButtonImageView.setImageResource(R.drawable.ic_header_cart);
            expand_header.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mLogoButtonImageView.setVisibility(View.GONE);
            mSelectImageView.setVisibility(View.GONE);
            mHLine.setVisibility(VISIBLE);
        } else {
            mBackButtonImageView.setVisibility(GONE);
            mSearchButtonImageView.setImageResource(R.drawable.ic_header_search_w);
            mCartButtonImageView.setImageResource(R.drawable.ic_header_cart_w);
            expand_header.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary_ap7));
            mHLine.setVisibility(GONE);
        }
    }

    public void setHeaderBase(boolean state) {
        if (state) {
            mHeaderRelativeLayout.setVisibility(VISIBLE);
        } else {
            mHeaderRelativeLayout.setVisibility(GONE);
        }
    }

    /**
     * Picks the logo source from headerLogoUrl: an empty value gives the bundled logo_gnb, a URL
     * judged to be an image file goes to Glide, and anything else plays as a Lottie animation. An
     * exception falls back to logo_gnb.
     */
    public void setHeaderCustomLogo(){
        try{
            if(!HangulUtils.isEmpty(GlobalVariable.headerLogoUrl)) {
                if(CommonUtil.isImageFile(GlobalVariable.headerLogoUrl)){
                    setImageLogo(GlobalVariable.headerLogoUrl);
                }else{
                    loadLogoAnimation();
                }
            }else{
                mLogoButtonImageView.setImageResource(R.drawable.logo_gnb);
            }
        }catch (Exception e) {
            mLogoButtonImageView.setImageResource(R.drawable.logo_gnb);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setHeaderHomeIcon(boolean state) {
        if (state) {
            mHomeButtonImageView.setVisibility(VISIBLE);
        } else {
            mHomeButtonImageView.setVisibility(GONE);
        }
    }

    /**
     * Showing the logo also hides the back button; hiding the logo leaves the back button as it
     * is.
     */
    public void setHeaderLogoIcon(boolean state) {
        if (state) {
            mLogoButtonImageView.setVisibility(VISIBLE);
            mSelectImageView.setVisibility(VISIBLE);
            mBackButtonImageView.setVisibility(GONE);
        } else {
            mSelectImageView.setVisibility(GONE);
            mLogoButtonImageView.setVisibility(GONE);
        }
    }

    public void setHeaderPagerTabs(boolean state) {
        if (state) {
            mMainTabs.setVisibility(VISIBLE);
        } else {
            mMainTabs.setVisibility(GONE);
        }
    }

    public void setHeaderStateCallBackListener(HeaderScrollStateListener scrollStateListener) {
        mScrollStateListener = scrollStateListener;
    }

    /**
     * The parameter shadows the field. Only 23, 24, 25 and 27 get titles; any other value shows
     * the title layout with empty text.
     */
    public void setHeaderTitle(int headerType) {
        mTitleLayout.setVisibility(View.VISIBLE);
        if (headerType == 23) {
            mHeaderTitle.setText(mContext.getString(R.string.app_header_chat_bot));
        } else if (headerType == 24 || headerType == 27) {
            mHeaderTitle.setText(mContext.getString(R.string.app_header_naver_pay_buy));
        } else if (headerType == 25) {
            mHeaderTitle.setText(mContext.getString(R.string.app_header_naver_pay_cart));
        } else {
            mHeaderTitle.setText("");
        }
    }

    /**
     * The title layout is hidden first, and only types 23, 24, 25 and 27 show it again through
     * setHeaderTitle. Every type but 19 makes the base row visible before the switch, and 19 turns
     * it off. No case passes false to setHeaderBackIcon, so the light styling set by types 19, 20,
     * 22 or 26 stays after a switch to another type. Example: setHeaderType(20) shows both the
     * home and back icons on the white background.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;

        mTitleLayout.setVisibility(View.GONE);


        if (headerType != 19) {
            setHeaderBase(true);
        }

        switch(headerType) {
            case 17 :
            case 21 :
                setHeaderHomeIcon(false);
                break;
            case 19 :
                setHeaderBackIcon(true);
                setHeaderHomeIcon(false);
                setHeaderBase(false);
                break;
            case 20 :
                setHeaderHomeIcon(true);
                setHeaderBackIcon(true);
                break;
            case 22 :
            case 26 :
                setHeaderVisibleType(true);
                setHeaderHomeIcon(false);
                setHeaderBackIcon(true);
                break;
            case 23 :
            case 24 :
            case 25 :
            case 27 :
                setHeaderTitle(headerType);
                break;
            default :
                break;
        }
    }

    public void setOnHeaderViewClickListener(HeaderClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Rebinds the share button on every call, so its click carries the latest url; visible true
     * shows the group layout, and false shows the title layout.
     */
    public void setPrdDetailStatusChange(String title, boolean visible, String url) {
        mHeaderTitleView.setText(title);
        mShareImageView.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(6,this,url),493));
        setHeaderVisibleType(visible);
    }

    /**
     * Keeps the group layout and the title layout mutually exclusive: exactly one of the two is
     * visible after each call.
     */
    private void setHeaderVisibleType(boolean state){
        if (state) {
            mGroupTypeLayout.setVisibility(View.VISIBLE);
            mTitleTypeLayout.setVisibility(View.GONE);
        } else {
            mTitleTypeLayout.setVisibility(View.VISIBLE);
            mGroupTypeLayout.setVisibility(View.GONE);
        }
    }

    public void setSnowEffect(boolean isVisible) {
        final Handler handler = mMainHandler;
        // Recorded before any checks, so onAttachedToWindow still honours the request even when
        // the date check hides the effect now.
        mSnowRequested = isVisible;

        try{
            // The enable flag and the start and end date strings come from preferences;
            // AppUiUtils.isEventEnable decides from them whether the effect may show at all.
            boolean isEnabled = PrefHelper.getBooleanPref("ENABLE_HEADER_ANIMATION",false);
            String sStartDate = PrefHelper.getStringPref("KEY_HEADER_ANIMATION_START_DATE");
            String sEndDate = PrefHelper.getStringPref("KEY_HEADER_ANIMATION_END_DATE");

            final RelativeLayout effect_header = (RelativeLayout) mHeaderView.findViewById(R.id.effect_header);

            boolean isShow = AppUiUtils.isEventEnable(isEnabled,sStartDate,sEndDate);
            // Cleared before either branch, so each call stops any running loop and then starts at
            // most one new loop; a hidden result leaves no loop running.
            handler.removeCallbacksAndMessages(null);
            if(isShow) {
                // Old flakes are removed so repeated calls don't stack flake views in the
                // container.
                effect_header.removeAllViews();
                if(isVisible) {
                    effect_header.setVisibility(View.VISIBLE);
                    final ArrayList<SnowFlake> snowFlakes = new ArrayList<SnowFlake>();
                    // Creates 26 flakes, each given the screen width, 122 dp converted to pixels,
                    // and the effect container.
                    for(int i = 0; i < 26; i++){
                        snowFlakes.add(new SnowFlake(mContext, DisplayUtils.getScreenWidth(mContext), DisplayUtils.convertDpToPixel(mContext, 122),effect_header));
                    }
                    // moves the flakes every 10 ms until the handler is cleared or the view is detached
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for(SnowFlake sf : snowFlakes){
                                sf.update();
                            }
                            handler.postDelayed(this  , 10L);
                        }
                    });
                }else {
                    effect_header.setVisibility(View.GONE);
                }
            }else{
                effect_header.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    /**
     * A null pager hides the tab strip; otherwise the tabs are bound to the pager and the menu
     * items, then shown.
     */
    public void setViewPager(pager.PagerView pagerView, List<IntroMenuItem> menuItemList) {
        if (pagerView != null) {
            mMainTabs.setViewPager(pagerView, menuItemList);
            setHeaderPagerTabs(true);
        } else {
            setHeaderPagerTabs(false);
        }
    }

    public void showHeaderCartBadge(boolean state) {
        if (state) {
            mCartBadgeView.setVisibility(VISIBLE);
        } else {
            mCartBadgeView.setVisibility(GONE);
        }
    }

    private void setImageLogo(String url){
        loadLogoImage(url,true);
    }

    /**
     * Mirror of headerExpand: folds only from the expanded state unless forced, then records -1
     * and reports -1 to the scroll-state listener.
     */
    public void headerFold(boolean force) {
        if(force || expandState == 1) {
            expand_header.collapse();
            expandState = -1;
            onHeaderScrollStateCallBack(-1);
        }
    }

    /**
     * Non-forced expand used by requestDrawSlideHeader; does nothing unless expandState is -1.
     */
    public void headerExpand() {
        headerExpand(false);
    }
}
