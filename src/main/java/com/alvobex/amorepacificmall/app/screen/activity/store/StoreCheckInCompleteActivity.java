/*
 * Shows the screen a customer sees after checking in at a store: a welcome line with the visit
 * count, any reservation for today, and the store's coupon list. initParam resolves storeCode, and
 * initData then sends it with a StoreCheckInMashupCall through the shared ApiCallQueue. The static
 * bindCheckInData fills every view from a StoreCheckInMashupResponse and changes the layout when
 * there are no coupons. Each lifecycle override wraps its super call in IMQA render start/end
 * measurements. The back key and the close and home buttons all lead to StoreMainActivity with the
 * same storeCode.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;

import app.api.ApiCallQueue;
import app.binding.ActivityStoreCheckInCompleteBinding;
import app.ui.decor.ItemSpacingDecoration;
import app.feed.ViewClickListener;
import app.filter.listener.FloatingListener;
import app.prefs.PrefHelper;
import app.store.request.StoreCheckInMashupCall;
import app.store.model.CouponData;
import app.store.model.PersonalMessage;
import app.store.StoreCheckInMashupResponse;
import app.store.CouponListAdapter;
import app.store.StoreCheckInCompleteClickListener;
import app.store.StoreCheckInCompleteResponseListener;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public class StoreCheckInCompleteActivity extends BaseActivity implements FloatingListener {
    public static final int requestCode = 0;
    /**
     * Store identifier, taken in initParam from StoreMainActivity or the STORE_CODE extra. It is
     * sent with the mashup call and passed back as STORE_CODE whenever this screen returns to
     * StoreMainActivity.
     */
    public String storeCode;
    public ActivityStoreCheckInCompleteBinding binding;

    @Override
    public void initContentView() {
        // An alpha of 00 makes the status bar fully transparent, so the layout shows behind it.
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#00000000"));
        binding = ActivityStoreCheckInCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // The floating button reports its clicks and the scrolling of storeCheckInFullLayout back
        // to this activity, through onFloatingClick and onFloatingScrollListener.
        binding.storeCheckInFloatingButton.setFloatingClickListener(this);
        binding.storeCheckInFloatingButton.setFloatingScrollListener(this, binding.storeCheckInFullLayout);
        // The progress dialog is dismissed here only in onPause and onDestroy.
        showProgressDialog();
        // The call reads storeCode, so initParam must have set it before this runs. runNext starts
        // processing the queue after the call is added.
        ApiCallQueue.getInstance().addCall(new StoreCheckInMashupCall(mContext, storeCode, new StoreCheckInCompleteResponseListener(this)));
        ApiCallQueue.getInstance().runNext();
    }

    // 화면 초기 데이터 설정
    public static void bindCheckInData(StoreCheckInCompleteActivity activity, StoreCheckInMashupResponse response) {
        // The method is static, so the target activity is passed in explicitly. personalMessage,
        // coupons, checkInInfo and, when a reservation exists, reservationInfo are dereferenced
        // with no null checks.
        PersonalMessage msg = response.personalMessage;
        List<CouponData> couponList = response.coupons.coupons;

        String name = PrefHelper.getUserNamePref(activity.mContext, "고객");
        String checkInCnt = CommonUtil.Comma(msg.checkInInfo.checkInCnt);
        // Html.fromHtml renders the visit count in bold blue (#457cdb) inside the welcome
        // sentence. The name and count are inserted into the markup as they are.
        activity.binding.tvCheckInWelcomeTitle.setText(Html.fromHtml(name + "님, <font color=\"#457cdb\"><b>"+ checkInCnt +"번째 방문</b></font>을 환영합니다."));

        // The store name comes from preferences, keyed by storeCode, and is used both as the
        // header and in the coupon list title.
        String storeName = PrefHelper.getStoreName(activity.mContext, activity.storeCode);
        activity.binding.storeName.setText(storeName);
        activity.binding.rvTitle.setText(storeName + "에서 드리는 혜택");

        activity.binding.rvCoupon.setHasFixedSize(true);
        activity.binding.rvCoupon.setLayoutManager(new LinearLayoutManager(activity.mContext, LinearLayoutManager.VERTICAL, false));

        // Each call adds another decoration, with 20dp spacing on the two sides the decoration
        // takes.
        activity.binding.rvCoupon.addItemDecoration(new ItemSpacingDecoration(DisplayUtils.convertDpToPixel(activity.mContext, 20), DisplayUtils.convertDpToPixel(activity.mContext, 20), false));

        CouponListAdapter adapter = new CouponListAdapter(activity.mContext);
        activity.binding.rvCoupon.setAdapter(adapter);
        adapter.setListData(couponList);
        // The adapter is given the bottom sheet view from this layout.
        adapter.setBottomSheet(activity.binding.bs);

        if(msg.isExistReservation) {
            activity.binding.checkInMsgLayout.setVisibility(View.VISIBLE);

            // The badge counts only the reservations beyond the one described below. For example,
            // reservationCnt 3 shows 2, and 1 or fewer hides the badge.
            if(msg.reservationCnt > 1) {
                activity.binding.multiReservationLayout.setVisibility(View.VISIBLE);
                int reservationCnt = msg.reservationCnt-1;
                activity.binding.multiReservation.setText(String.valueOf(reservationCnt));
            } else {
                activity.binding.multiReservationLayout.setVisibility(View.GONE);
            }
            // Only the service name is bolded, and the reservation time goes into a separate view.
            activity.binding.checkInMsg.setText(Html.fromHtml("오늘은 <b>"+ msg.reservationInfo.serviceName +" 예약일</b>입니다."));
            activity.binding.checkInMsgTime.setText(msg.reservationInfo.reservationTime);
        } else {
            activity.binding.checkInMsgLayout.setVisibility(View.GONE);
        }

        // 리스트가 없으면 매장의 모든 혜택보기 버튼과 타이틀 제거, 매장명 상단 마진 126 적용, 매장 홈 버튼 위치 조정
        if(CommonUtil.isEmpty(couponList)) {
            activity.binding.storeAllCoupon.setVisibility(View.GONE);
            activity.binding.rvTitle.setVisibility(View.GONE);

            // The cast requires storeName's parent to be a LinearLayout. The params are changed in
            // place and set again so that the new 126dp top margin takes effect.
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) activity.binding.storeName.getLayoutParams();
            nameParams.setMargins(0, DisplayUtils.convertDpToPixel(activity.mContext, 126),0,0);
            activity.binding.storeName.setLayoutParams(nameParams);

            // The home button's params are replaced completely: a fixed 190x46dp size, centred
            // horizontally, with a 20dp top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.convertDpToPixel(activity.mContext, 190), DisplayUtils.convertDpToPixel(activity.mContext, 46));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, DisplayUtils.convertDpToPixel(activity.mContext, 20),0,0);
            activity.binding.storeHome.setLayoutParams(params);

            // This empty-state message is shown only when there are no coupons and no reservation.
            // This method never hides it again.
            if(!msg.isExistReservation) {
                activity.binding.noReservationNoCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // The code held by StoreMainActivity takes precedence over the intent extra. If neither is
        // present, storeCode stays null.
        if(StoreMainActivity.getStoreCode() != null) {
            storeCode = StoreMainActivity.getStoreCode();
        } else {
            if(getIntent().hasExtra("STORE_CODE")) storeCode = getIntent().getStringExtra("STORE_CODE");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, StoreMainActivity is relaunched. CLEAR_TOP brings an
        // existing instance forward and removes the activities above it.
        Intent intent = new Intent(mContext, StoreMainActivity.class);
        intent.putExtra("STORE_CODE", storeCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.CREATED;
        instance.startRender(this, renderState);
        super.onCreate(bundle);
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.STARTED;
        instance.startRender(this, renderState);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.RESUMED;
        instance.startRender(this, renderState);
        super.onResume();

        // The intent and listeners are rebuilt on every resume. The close and home buttons share
        // one intent and differ only by the 0/1 mode given to StoreCheckInCompleteClickListener.
        Intent intent = new Intent(mContext, StoreMainActivity.class);
        intent.putExtra("STORE_CODE", storeCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        binding.imgClose.setOnClickListener(IMQAOnClickListener.newInstance(new StoreCheckInCompleteClickListener(this, intent, 0), 79));
        binding.storeHome.setOnClickListener(IMQAOnClickListener.newInstance(new StoreCheckInCompleteClickListener(this, intent, 1), 84));
        binding.storeAllCoupon.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 23), 89));
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public final void onDestroy() {
        // The progress dialog is dismissed before teardown, so it does not outlive the window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The dialog is also dismissed when the screen leaves the foreground, even if the mashup
        // response has not arrived yet.
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public void onFloatingClick(int requestCode) {
        // Only the top button is handled, and other ids are ignored. The parameter hides the
        // static requestCode field.
        if(requestCode == R.id.iv_top) goTop();
    }

    @Override
    public void onFloatingScrollListener() {
        // The threshold is 50 pixels of scroll: scrollY 51 shows the floating button, and 50 or
        // less hides it.
        if (binding.scrollView.getScrollY() > 50) {
            binding.storeCheckInFloatingButton.setShowFloatingBtn();
        } else {
            binding.storeCheckInFloatingButton.setHiddenFloatingBtn();
        }
    }

    public void goTop() {
        // The null check allows the method to be called before initContentView has inflated the
        // binding.
        if (binding != null) binding.scrollView.scrollTo(0, 0);
    }
}
