/*
 * Shows one or more notices in a paging dialog with a page counter, a close button and a
 * don't-show-today button. showNoticePopup replaces any earlier dialog and feeds the notices to a
 * PopupPagerAdapter on an auto-scrolling pager. It keeps currentIndex and the counter in step with
 * the selected page. Both buttons go to onClick, which may store a remember date and serial under
 * keys chosen by isShopNotice, then dismisses. Each dismiss posts the main-popup dismiss event.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import app.analytics.TabTagging;
import app.event.pager.PopupPagerAdapter;
import app.model2.PopupInfo;
import app.prefs.PrefHelper;
import app.util.date.DateUtil;
import app.util2.AppLog;
import app.util2.CommonUtil;

/**
 * <p>
 * 공지팝업 노출(동적 리스트 처리)<br />
 * </p>
 */
public final class NoticeDialog extends DialogHelper implements View.OnClickListener {
    public final Context context;

    public Dialog dialog;
    public List<PopupInfo> notices;
    /**
     * Chooses which pair of preference keys the don't-show-today choice is stored under.
     */
    public final boolean isShopNotice;

    public TextView counterText;

    /**
     * Serial of the first notice, set each time the popup is shown; it is the value the
     * don't-show-today button stores.
     */
    public String popupSn;

    //ViewPager Current Item Position
    public int currentIndex = 0;

    public NoticeDialog(Context context, boolean isShopNotice) {
        super(context);
        this.context = context;
        this.isShopNotice = isShopNotice;
    }

    /**
     * 공지 팝업 dismiss
     */
    public void closeDialog() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 공지 팝업 show 여부 확인
     *
     * @return 팝업 show 여부
     */
    public boolean isShowing() {
        if(dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/NoticeDialog", "onClick");
        // Don't-show-today saves the date from DateUtil.afterDateCounting(1) with popupSn; the
        // close button saves nothing. Either way the dialog is dismissed below.
        if(v.getId() == R.id.activity_notice_popup_state_text_view) {
            TabTagging.sendHomeTabTagging("MAIN_[팝업]Popup 오늘그만보기", "");
            if(isShopNotice) {
                PrefHelper.setStringPref(context, "pacific_shop_notice_popup_remember_date", DateUtil.afterDateCounting(1));
                PrefHelper.setStringPref(context, "pacific_shop_notice_popup_remember_number", popupSn);
            } else {
                PrefHelper.setStringPref(context, "main_notice_popup_remember_date", DateUtil.afterDateCounting(1));
                PrefHelper.setStringPref(context, "main_notice_popup_remember_number", popupSn);
            }
        } else if(v.getId() == R.id.activity_notice_popup_close) {
            TabTagging.sendHomeTabTagging("MAIN_[팝업]Popup 닫기", "");
        }
        if(dialog != null) {
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/NoticeDialog", "onClick");
    }

    public void showNoticePopup(List<PopupInfo> notices) {
        AppLog.e("showNoticePopup");
        try {
            // A finishing activity gets no popup. If the context is not an Activity, the cast
            // throws, the exception is logged, and the popup is still shown.
            if (((Activity) context).isFinishing())
                return;
        } catch (Exception e) {
            AppLog.e(e);
        }
        // Dismissing the previous dialog first keeps one notice dialog from this helper on screen,
        // and fires that dialog's dismiss event.
        closeDialog();
        this.notices = notices;
        if(CommonUtil.isEmpty(notices)) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notice_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Action 0 makes every dismiss, whether from a button, back press or outside touch, post
        // the main-popup dismiss event.
        dialog.setOnDismissListener(new PopupDismissListener(0));
        LinearLayout counterView = (LinearLayout) dialog.findViewById(R.id.view_counter);

        // With fewer than two notices the counter is hidden and counterText is not assigned in
        // this call.
        if(this.notices.size() < 2) {
            counterView.setVisibility(View.GONE);
        } else {
            counterText = (TextView) dialog.findViewById(R.id.tv_pageCnt);
            TextView totalCountText = (TextView) dialog.findViewById(R.id.tv_pageTotalCnt);
            totalCountText.setText(String.valueOf(this.notices.size()));
        }

        PopupPagerAdapter popupPagerAdapter = new PopupPagerAdapter(context, dialog);
        AutoScrollViewPager pager = (AutoScrollViewPager)dialog.findViewById(R.id.autoViewPager);
        pager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pager.setAdapter(popupPagerAdapter);
        pager.setScrollDurationFactor(4); // 슬라이드 속도 조절
        pager.clearOnPageChangeListeners();
        pager.setClipToPadding(false);
        popupPagerAdapter.setData(this.notices);
        pager.setScrollEnable(false);
        // The pager's starting position comes from setInfinityCurrentItem with the notice count,
        // and page positions are mapped back to notices by modulo below.
        pager.setInfinityCurrentItem(this.notices.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pagePosition) {
                // With 3 notices, position 7 gives 7 % 3 = 1, so currentIndex is 1 and the counter
                // shows 2.
                currentIndex = pagePosition % NoticeDialog.this.notices.size();
                if(counterText != null) {
                    counterText.setText(String.valueOf(currentIndex + 1));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TextView todayClose = (TextView) dialog.findViewById(R.id.activity_notice_popup_state_text_view);
        todayClose.setText(context.getString(R.string.do_not_open_today));
        TextView txt_close = (TextView) dialog.findViewById(R.id.activity_notice_popup_close);

        todayClose.setOnClickListener(this);
        txt_close.setOnClickListener(this);
        // Only the first notice's serial is kept, whichever page is on screen when a button is
        // clicked.
        popupSn = Long.toString(this.notices.get(0).popupMgmtSn);
        dialog.show();
    }

}
