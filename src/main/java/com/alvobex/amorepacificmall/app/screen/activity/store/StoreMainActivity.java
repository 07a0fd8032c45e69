/*
 * Store home screen: a banner pager with a progress bar, quick-action buttons, a four-tab menu
 * driving a non-swipeable fragment pager, and a check-in or reservation card for logged-in users.
 * Every onResume calls refreshStoreData, which queues one mashup request. From the response it
 * fills static fields (store info, notices, services, introductions, personal message) that other
 * classes read through the static getters, then rebuilds the pager's fragments. The store code
 * comes from the intent in initParam or onNewIntent and is held statically, so only one store's
 * data is held at a time. A missing or invalid store sends the user back to the gate screen.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.api.response.store.StoreNoticeItem;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.view.pager.DynamicHeightViewPager;

import app.analytics.ScreenTracker;

import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.config.AppConstants;

import app.feed.ClickDispatcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.binding.ActivityStoreMainBinding;

import app.dialog.ChangeModeDialog;
import app.dialog.StoreDialog;

import app.data.Disposables;
import app.data.EventBus;
import app.data.MessageItem;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

import app.filter.listener.EventListener2;

import app.store.model.PersonalMessage;
import app.store.model.ProductItem;
import app.store.ServiceResponse;
import app.store.StoreDetailResponse;
import app.store.StoreInfo;
import app.store.model.StoreIntroduce;
import app.store.model.StoreService;

import app.event.pager.StoreBannerPagerAdapter;

import app.prefs.PrefHelper;

import app.store.request.StoreHomeMashupCall;
import app.store.request.StoreMainPopupCall;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.store.StoreEventConsumer;
import app.store.StoreFragment;
import app.store.StoreHomeFragment;
import app.store.StoreMainClickListener;
import app.store.StoreNoticeFragment;
import app.store.StorePopupCallback;
import app.store.StoreProgressPageListener;
import app.store.StoreServiceFragment;
import app.store.StoreTabClickListener;
import app.store.StoreTabPageListener;

import app.home.pagetransform.BannerPageTransformer;

import app.util2.AnimationHelper;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.FooterNoticeHelper;
import app.util2.HangulUtils;

public class StoreMainActivity extends BaseActivity {
    /**
     * Created in initContentView; every other method reaches views through it, so it must exist
     * before they run.
     */
    public ActivityStoreMainBinding binding;
    public static String storeTabCode;
    public StoreBannerPagerAdapter bannerAdapter;
    /**
     * Static and read through getStoreCode for the mashup request; set from intents here or from
     * outside through setStoreCode.
     */
    public static String storeCode;
    /**
     * Stays empty until a response arrives; an empty value hides the quick-call button.
     */
    public String phoneNo = "";
    public StoreDialog invalidStoreDialog;
    public MainPagerAdapter pagerAdapter;
    public ChangeModeDialog loadingDialog;
    /**
     * Static copies of the latest mashup response, overwritten on each successful refresh and
     * still held after this activity is gone; they are null until the first response.
     */
    public static List<StoreNoticeItem> noticeInfos;
    public static StoreInfo storeInfo;
    public static PersonalMessage personalMessage;
    public String storeName;
    /**
     * Re-read from the is_login preference at the start of each refresh, again inside its
     * response, and after the check-in login result.
     */
    public boolean isLoggedIn;
    public static List<StoreNoticeItem> getNoticeInfos() {
        return noticeInfos;
    }

    public static StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public static PersonalMessage getPersonalMessage() {
        return personalMessage;
    }

    /**
     * Returns null while no services wrapper is held, instead of dereferencing it.
     */
    public static List<StoreService> getServices() {
        if (storeServices == null)
            return null;

        return storeServices.services;
    }
    public static ServiceResponse storeServices;

    public static List<StoreIntroduce> getStoreIntroduceList() {
        return storeIntroduceList;
    }
    public static List<StoreIntroduce> storeIntroduceList;

    /**
     * Mirrors the today-check-in flag of the latest personal message; left unchanged when a
     * response has no personal message.
     */
    public boolean isTodayCheckIn = false;
    /**
     * Lets the notice popup be requested only on the first home-tab response after creation or a
     * new intent; cleared once that request is queued.
     */
    public boolean firstLoad = true;
    /**
     * Set only when a check-in login result finds the user logged in.
     */
    public boolean returnedFromLogin = false;
    public int currentTab = 0;
    public int tabTopY;
    public int defaultTab = 1;
    public static String getStoreCode() {
        return storeCode;
    }

    public DynamicHeightViewPager getMainViewPager() {
        return binding.mainViewpager;
    }

    public static void setStoreCode(String code) {
        storeCode = code;
    }

    @Override
    public void initContentView() {
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#333545"));
        binding = ActivityStoreMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivLogo.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 3), 559));
        // autoviewpager에 적용되는 layout 비율 수정
        binding.autoViewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Resizes the banner pager's layout params through DisplayUtils after the measure call
        // above.
        DisplayUtils.setResolutionRectangle(this.mContext, binding.autoViewPager.getLayoutParams(), 320);
        bannerAdapter = new StoreBannerPagerAdapter(mContext);

        BannerPageTransformer transformer = new BannerPageTransformer();
        binding.autoViewPager.setPageTransformer(false, transformer);
        binding.autoViewPager.setAdapter(bannerAdapter);
        bannerAdapter.getItemPosition(bannerAdapter.POSITION_NONE);
        binding.autoViewPager.setScrollDurationFactor(4);
        // Existing listeners are cleared before the progress listener is added, so a repeated
        // initData does not stack listeners; the main pager below follows the same pattern.
        binding.autoViewPager.clearOnPageChangeListeners();
        binding.autoViewPager.startAutoScroll();
        binding.autoViewPager.addOnPageChangeListener(new StoreProgressPageListener(StoreMainActivity.this));

        // Each quick button gets its own StoreMainClickListener, told apart by the integer passed
        // with the activity.
        binding.lyQuickCall.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 4), 505));
        binding.lyQuickCheckin.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 5), 510));
        binding.lyQuickBarcode.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 6), 520));
        binding.lyQuickReservation.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 7), 528));
        binding.lyQuickShare.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 8), 545));
        FooterNoticeHelper.setFooterClick(binding.lyFooter.getRoot());

        // 탭 메뉴
        ArrayList<String> tabContent = new ArrayList<>();
        // The label order matches the pager positions in MainPagerAdapter.getItem and trackScreen:
        // home 0, introduction 1, reservation 2, news 3.
        tabContent.add(" 홈 ");
        tabContent.add("소개");
        tabContent.add("예약");
        tabContent.add("소식");
        binding.tabMenu.setTabItems(tabContent);
        binding.tabMenu.setTabPaddingLeftRight(18);
        binding.tabMenu.setOnTabItemClickListener(new StoreTabClickListener(StoreMainActivity.this));


        // 탭 ViewPager
        binding.mainViewpager.setPagingEnabled(false);// 스크롤 금지
        binding.mainViewpager.clearOnPageChangeListeners();
        binding.mainViewpager.addOnPageChangeListener(new StoreTabPageListener(StoreMainActivity.this));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.mainViewpager.setAdapter(pagerAdapter);

        // 하단 바로가기
        binding.ivMyPage.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 0), 144));
        binding.ivSelect.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 1), 154));
        binding.ivTop.setOnClickListener(IMQAOnClickListener.newInstance(new StoreMainClickListener(StoreMainActivity.this, 2), 160));

        binding.stickyLayout.setOnVerticalScrollChangeListener(new androidx.core.app.SharedCallback(StoreMainActivity.this, 16));

    }


    /**
     * Supplies the four tab fragments. getItemPosition always returns POSITION_NONE, so each
     * notifyDataSetChanged after a refresh destroys and recreates the fragments against the
     * updated static data. saveState returns null, so no fragment state is kept across that.
     */
    public final class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            // The behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
            // tab is resumed.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 1 to 3 falls through to the home fragment, which is always
            // created with 0.
            switch (position) {
                case 1:
                    return StoreFragment.newInstance(position);
                case 2:
                    return StoreServiceFragment.newInstance(position);
                case 3:
                    return StoreNoticeFragment.newInstance(position);
                case 0:
                default:
                    return StoreHomeFragment.newInstance(0);
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // If restoring saved pager state throws, the activity finishes with no transition
            // animation instead of showing the pager.
            try {
                super.restoreState(state, loader);
            } catch (Exception ignore) {
                StoreMainActivity.this.finish();
                StoreMainActivity.this.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();

        // getStringExtra returns null for a missing extra, and storeCode is then used as it is.
        storeCode = getIntent().getStringExtra("STORE_CODE");
        storeTabCode = getIntent().getStringExtra("STORE_TAB_CODE");

        firstLoad = true;

        // Marks the store screen as current; onDestroy switches this preference back to the mall
        // value.
        PrefHelper.setStringPref(mContext, "CURRENT_SCREEN_TYPE", "CURRENT_SCREEN_TYPE_STORE");
    }


    /**
     * Returns early while a previous dialog is still showing, so back-to-back invalid responses
     * show only one dialog.
     */
    public final void showInvalidStoreDialog() {
        if (invalidStoreDialog != null && invalidStoreDialog.isShowing()) {
            return;
        }

        invalidStoreDialog = new StoreDialog(mContext, getString(R.string.invalid_store_msg), false)
                .setBtnRight(getString(R.string.str_confirm))
                .setClickListener(new EventListener2() {
                    @Override
                    public void onEvent(int eventId) {
                        // Confirming opens the gate screen, finishes this one and plays the
                        // slide-up animation.
                        startActivity(new Intent(mContext, StoreGateActivity.class));
                        finish();
                        overridePendingTransition(R.anim.slide_down_to_up_in, R.anim.ani_hold);
                    }
                });
        invalidStoreDialog.show();
    }

    /**
     * mashup: 기본정보 + 공지정보 + 서비스 예약정보 + 개인메세지(로그인시)
     */
    public final void refreshStoreData(final boolean isScroll) {

        // Sets the footer login text, then queues one StoreHomeMashupCall and starts the queue;
        // all screen filling happens in its callback. isScroll only decides whether the sticky
        // layout scrolls to the tab bar once banners load.
        isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
        if (isLoggedIn) {
            binding.lyFooter.footerLogin.setText(getString(R.string.footer_logout));
        } else {
            binding.lyFooter.footerLogin.setText(getString(R.string.footer_login));
            // For a logged-out user, the check-in card and status icon are hidden at once, before
            // the response arrives.
            binding.lyCheckin.setVisibility(View.GONE);
            binding.ivCheckInStatus.setVisibility(View.GONE);
        }
        // The callback dismisses this dialog on failure, on an invalid store, on a null response
        // and at the normal end.
        showProgressDialog();
        ApiCallQueue.getInstance().addCall(new StoreHomeMashupCall(mContext, getStoreCode(), new ApiCallback<StoreDetailResponse>() {

            @Override
            public void onResponse(final StoreDetailResponse response) {
                if (response != null) {
                    // Banner setup is wrapped so that a missing storeInfo or image list is only
                    // logged to Crashlytics and the rest of the response is still handled. A null
                    // storeInfo is then caught by the validity check below.
                    try {
                        List<ProductItem> bannerList = response.storeInfo.storeImageList;
                        if (!CommonUtil.isEmpty(bannerList)) {
                            bannerAdapter.setData(bannerList);
                            int size = bannerList.size();
                            // With several banners the bar's range is 100 units per banner and
                            // starts on the first: 3 banners give max 300 and progress 100. A
                            // single banner hides the bar.
                            if (size != 1) {
                                binding.progressPager.setVisibility(View.VISIBLE);
                                binding.progressPager.setMax(size * 100);
                                binding.progressPager.setProgress(100);
                            } else {
                                binding.progressPager.setVisibility(View.GONE);
                            }
                            // Scrolls to the tab bar, offset by the top area's height minus 70 dp
                            // converted to pixels.
                            if (isScroll)
                                binding.stickyLayout.smoothScrollToChildWithOffset(binding.lyTab, binding.lyTop.getHeight() - DisplayUtils.convertDpToPixel(mContext, 70));

                        }
                    } catch (Exception ignore) {
                        FirebaseCrashlytics.getInstance().recordException(ignore);
                    }

                    storeInfo = response.storeInfo;
                    // An absent or invalid store stops here, before any other static field is
                    // updated, and the dialog leads back to the gate screen.
                    if (storeInfo == null ||!storeInfo.isValidStore) {
                        showInvalidStoreDialog();
                        dismissProgressDialog();
                        return;
                    }

                    // The notice popup is fetched only while the home tab is showing and firstLoad
                    // is set. The two remembered preference values, keyed by the store code, go to
                    // StorePopupCallback.
                    if (binding.mainViewpager.getCurrentItem() == 0 && firstLoad) {
                        String store_notice_popup_date_remember = PrefHelper.getStringPref(StoreMainActivity.this.mContext, new StringBuilder().append("STORE_NOTICE_POPUP_DATE_REMEMBER").append(storeCode).toString());
                        String store_notice_popup_no_remember = PrefHelper.getStringPref(StoreMainActivity.this.mContext, new StringBuilder().append("STORE_NOTICE_POPUP_NO_REMEMBER").append(storeCode).toString());
                        ApiCallQueue.getInstance().addCall(new StoreMainPopupCall(mContext, storeCode,
                                new StorePopupCallback(StoreMainActivity.this, store_notice_popup_date_remember, store_notice_popup_no_remember)));

                        ApiCallQueue.getInstance().runNext();
                        firstLoad = false;
                    }
                    noticeInfos = response.notices.noticeInfos;

                    personalMessage = response.personalMessage;
                    // With no personal message, isTodayCheckIn and the status icon keep their
                    // previous values.
                    if (personalMessage != null) {
                        if (null != personalMessage.checkInInfo && personalMessage.checkInInfo.isTodayCheckIn) {
                            binding.ivCheckInStatus.setVisibility(View.VISIBLE);
                            isTodayCheckIn = true;
                        } else {
                            binding.ivCheckInStatus.setVisibility(View.GONE);
                            isTodayCheckIn = false;
                        }
                    }

                    // The main-tab screen view is tracked only when the store has a name.
                    if (!HangulUtils.isEmpty(storeInfo.storeName)) {
                        storeName = storeInfo.storeName;
                        binding.tvHTitle.setText(storeName);
                        trackScreen(StoreMainActivity.this, 0, storeName);
                    } else {
                        storeName = "";
                    }


                    if (!HangulUtils.isEmpty(storeInfo.storeSummary)) {
                        binding.tvHSubtitle.setText(storeInfo.storeSummary);
                    } else {
                        // Without a summary, the subtitle falls back to a greeting built from the
                        // store name.
                        binding.tvHSubtitle.setText("안녕하세요. " + storeInfo.storeName + "입니다.");
                    }

                    phoneNo = storeInfo.phoneNo;
                    // With no phone number, the call button and its padding are hidden and the
                    // dummy views are shown in their place.
                    if (HangulUtils.isEmpty(phoneNo)) {
                        binding.lyQuickCall.setVisibility(View.GONE);
                        binding.cPadding.setVisibility(View.GONE);
                        binding.cDummy.setVisibility(View.VISIBLE);
                        binding.cDummyPadding.setVisibility(View.VISIBLE);
                    } else {
                        binding.lyQuickCall.setVisibility(View.VISIBLE);
                        binding.cPadding.setVisibility(View.VISIBLE);
                        binding.cDummy.setVisibility(View.GONE);
                        binding.cDummyPadding.setVisibility(View.GONE);
                    }
                    // The services and introduction lists are replaced only for valid stores,
                    // since invalid ones returned earlier.
                    storeServices = response.services;
                    storeIntroduceList = storeInfo.storeIntroduceList;

                    isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
                    if (isLoggedIn) {
                        // The card appears only for a logged-in user with a personal message. Its
                        // tag starts empty and becomes "reservation" or "checkin" depending on the
                        // message shown.
                        if (null != personalMessage) {
                            binding.lyCheckin.setVisibility(View.VISIBLE);
                            String notiTag = "";
                            binding.lyCheckin.setTag(notiTag);
                            if (null != personalMessage && null != personalMessage.checkInInfo && personalMessage.checkInInfo.isTodayCheckIn) {
                                binding.ivCheckInStatus.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivCheckInStatus.setVisibility(View.GONE);
                            }

                            String userName = PrefHelper.getUserNamePref(mContext, "");
                            // Starts as the remaining-days title; the branches below may replace
                            // it, and the final value goes to the card's click handler.
                            String popupTitle = "예약 잔여일 안내";
                            if (personalMessage.isExistReservation) {
                                String userNameKeyword = personalMessage.reservationInfo.subscriberName;
                                // A reservation without a subscriber name falls back to the stored
                                // user name.
                                if (userNameKeyword == null) {
                                    userNameKeyword = PrefHelper.getUserNamePref(mContext, "");
                                }
                                int dday = personalMessage.reservationInfo.dday;
                                // A dday above 2 shows the day count, 1 reads as tomorrow and 0 as
                                // today. A dday of 2 or below 0 leaves the title text and tag as
                                // they were, while the reservation details are still filled.
                                if (dday > 2) {
                                    notiTag = "reservation";
                                    binding.lyCheckin.setTag(notiTag);
                                    binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(userNameKeyword + "님의 서비스 예약이 <font color=\"#457cdb\">" + personalMessage.reservationInfo.dday + "일</font> 남았습니다."));
                                } else if (dday == 1) {
                                    notiTag = "reservation";
                                    binding.lyCheckin.setTag(notiTag);
                                    binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(userNameKeyword + "님의 서비스 예약이 <font color=\"#457cdb\">내일</font>입니다."));
                                    popupTitle = "예약 전일 안내";
                                } else if (dday == 0) {
                                    notiTag = "reservation";
                                    binding.lyCheckin.setTag(notiTag);
                                    binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(userNameKeyword + "님의 서비스 예약이 <font color=\"#457cdb\">오늘</font>입니다."));
                                    popupTitle = "예약 당일 안내";
                                }

                                binding.tvReservationDate.setText(personalMessage.reservationInfo.reservationDt + " " + personalMessage.reservationInfo.reservationTime);
                                binding.tvReservationName.setText(personalMessage.reservationInfo.serviceName);
                                binding.lyReservationDesc.setVisibility(View.VISIBLE);
                                binding.tvCheckInWelcomeMsg.setVisibility(View.GONE);

                            } else if (null != personalMessage.checkInInfo && personalMessage.checkInInfo.isTodayCheckIn) {
                                // A first check-in takes priority over the count; a count of 0 or
                                // less hides the card.
                                if (personalMessage.checkInInfo.isFirstCheckIn) {
                                    notiTag = "checkin";
                                    binding.lyCheckin.setTag(notiTag);
                                    binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(userName + "님의 " + "<font color=\"#457cdb\">" + "첫 체크인" + "</font>" + "을 환영합니다."));
                                    popupTitle = "첫 체크인 완료";
                                } else if (personalMessage.checkInInfo.checkInCnt > 0) {
                                    notiTag = "checkin";
                                    binding.lyCheckin.setTag(notiTag);
                                    String checkinCnt = CommonUtil.Comma(personalMessage.checkInInfo.checkInCnt);
                                    binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(userName + "님의 " + "<font color=\"#457cdb\">" + checkinCnt + "번째 체크인을" + "</font>" + " 환영합니다."));
                                    popupTitle = "체크인 완료";
                                } else {
                                    binding.lyCheckin.setVisibility(View.GONE);
                                }
                                binding.lyReservationDesc.setVisibility(View.GONE);
                                binding.tvCheckInWelcomeMsg.setVisibility(View.VISIBLE);
                            } else {
                                binding.lyCheckin.setVisibility(View.GONE);

                            }
                            // The listener is attached even when a branch hid the card, and
                            // carries whichever popupTitle was chosen.
                            binding.lyCheckin.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(24, StoreMainActivity.this, popupTitle), 676));
                        }
                    } else {
                        binding.lyCheckin.setVisibility(View.GONE);
                        binding.ivCheckInStatus.setVisibility(View.GONE);
                    }

                    // Posted to the UI thread; because of POSITION_NONE, every tab fragment is
                    // recreated.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));
        ApiCallQueue.getInstance().runNext();
    }

    /**
     * Builds the screen name from the store name and the tab label. For example, pos 2 with name
     * "A" gives "스토어_A_예약". Positions outside 0 to 3 send nothing.
     */
    public static void trackScreen(StoreMainActivity activity, int pos, String name) {
        String actionBar = "";
        switch (pos) {
            case 1:
                actionBar = "소개";
                break;
            case 2:
                actionBar = "예약";
                break;
            case 3:
                actionBar = "소식";
                break;
            case 0:
                actionBar = "MAIN";
                break;
            default:
                return;

        }
        String screenName = "스토어_" + name + "_" + actionBar;

        ScreenTracker.sendScreenView(screenName, "AMORESTORE");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Render timing brackets the super call for each lifecycle step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Reloads the data each time the screen comes back, without scrolling to the tabs.
        refreshStoreData(false);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only switches the store code, re-arms the popup and scrolls to the top; the reload comes
        // from the onResume that follows.
        super.onNewIntent(intent);
        if (intent != null) {
            storeCode = intent.getStringExtra("STORE_CODE");
            storeTabCode = intent.getStringExtra("STORE_TAB_CODE");
            firstLoad = true;
            binding.stickyLayout.smoothScrollToChild(binding.lyTop);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the gate screen is opened with the slide animation.
        mContext.startActivity(new Intent(mContext, StoreGateActivity.class));
        ((Activity) mContext).overridePendingTransition(R.anim.slide_down_to_up_in, R.anim.ani_hold);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrefHelper.setStringPref(mContext, "CURRENT_SCREEN_TYPE", "CURRENT_SCREEN_TYPE_MALL");
        // Dismisses loadingDialog only if one was created.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 40000 closes this screen whatever the request. Otherwise, a return from
        // the check-in login sets returnedFromLogin if the user is now logged in.
        if (resultCode == 40000) {
            finish();
        } else if (requestCode == AppConstants.LOGIN_TYPE_STORE_CHEK_IN) {
            isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
            if (isLoggedIn) {
                returnedFromLogin = true;
            }
        }
    }

    public void setShowFloatingBtn() {
        // Animates only from the opposite visibility, so repeated scroll calls don't restart the
        // animation; the distance comes from a dimension resource.
        if (binding.ivTop.getVisibility() == View.INVISIBLE) {
            int END_Y_DIST = (int) getResources().getDimension(R.dimen.floating_top_btn_ani_distance);
            AnimationHelper.rightToLeft(mContext, binding.ivTop, 0, END_Y_DIST, true, 500);
        }
    }

    public void setHiddenFloatingBtn() {
        if (binding.ivTop.getVisibility() == View.VISIBLE) {
            int END_Y_DIST = (int) getResources().getDimension(R.dimen.floating_top_btn_ani_distance);
            AnimationHelper.leftToRight(mContext, binding.ivTop, 0, END_Y_DIST, false, 500);
        }
    }

    @Override
    public void subScripEvent() {
        super.subScripEvent();
        try {
            // MessageItem events from the bus reach StoreEventConsumer on the main thread. The
            // subscription is kept in mSubscription and added to Disposables. An exception while
            // subscribing is caught and ignored, leaving the screen without bus events.
            Disposables.add(mSubscription = EventBus.getDefault()
                    .toObservable(MessageItem.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StoreEventConsumer(StoreMainActivity.this, 0)));
        } catch (Exception e) {
        }
    }

}
