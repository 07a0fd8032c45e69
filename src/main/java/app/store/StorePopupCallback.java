/*
 * Decides whether a store's main popup returned by an API call should appear, and shows it.
 * onResponse does nothing for a null response or a null popupKey. Otherwise it shows the popup
 * when DateUtil's stored-date check passes, or else when the popup title is non-empty and differs
 * from rememberedTitle. Type "01" opens a text StoreDialog whose left button writes per-store
 * preferences keyed by StoreMainActivity.storeCode. Type "02" is passed to StoreNoticeDialog.
 * Failures are ignored, and exceptions are recorded to Crashlytics.
 */
package app.store;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.api.response.store.StoreMainPopup;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;

import app.analytics.EventTracker;
import app.api.ApiCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.dialog.StoreDialog;
import app.dialog.StoreNoticeDialog;
import app.prefs.PrefHelper;
import app.util.date.DateUtil;
import app.util2.HangulUtils;

public final class StorePopupCallback implements ApiCallback<StoreMainPopup> {
    public final StoreMainActivity activity;
    public final String popupKey;
    /**
     * The title compared against the new popup's title when the date check fails.
     */
    public final String rememberedTitle;

    public StorePopupCallback(StoreMainActivity activity, String popupKey, String rememberedTitle) {
        this.activity = activity;
        this.popupKey = popupKey;
        this.rememberedTitle = rememberedTitle;
    }

    @Override
    public void onResponse(StoreMainPopup response) {
        if (response == null) return;
        try {
            final StoreMainPopup storeMainPopup = response;
            String stPopupTitle = storeMainPopup.title;

            if (popupKey != null) {
                boolean isCompareResult = DateUtil.compareStoreNoticeDate(activity.mContext,
                        StoreMainActivity.storeCode);

                // Fallback when the date check fails. With rememberedTitle "A", a new title "B"
                // shows the popup, while "A" or an empty title keeps it hidden.
                if (!isCompareResult) {
                    isCompareResult = !(HangulUtils.isEmpty(stPopupTitle) || stPopupTitle.equals(rememberedTitle));

                    if (isCompareResult) {
                        // A new title clears this store's remembered date, so the earlier "do not
                        // open today" choice no longer applies to it.
                        PrefHelper.setStringPref(activity.mContext,
                                "STORE_NOTICE_POPUP_DATE_REMEMBER"
                                        + StoreMainActivity.storeCode, "");
                    }
                }

                if (isCompareResult) {
                    // The progress dialog is dismissed only on the path that shows a popup.
                    activity.dismissProgressDialog();

                    if ("01".equals(storeMainPopup.popupType)) {
                        new StoreDialog(activity.mContext, storeMainPopup.title,
                                storeMainPopup.popupTxt, true)
                                .setBtnLeft(activity.getString(R.string.do_not_open_today))
                                .setBtnRight(activity.getString(R.string.app_start_pop_close))
                                .setClickListener(integer -> {
                                    switch (integer) {
                                        case 0:
                                            EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈",
                                                    "스토어_매장 홈_메인 공지 팝업 (텍스트형)_오늘 그만 보기 버튼",
                                                    "");
                                            break;
                                        case 1:
                                            EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈",
                                                    "스토어_매장 홈_메인 공지 팝업 (덱스트형)_닫기 버튼",
                                                    "");
                                            break;
                                        default:
                                            break;
                                    }

                                    // Only button 0, the "do not open today" button, stores
                                    // DateUtil.afterDateCounting(1) and the popup title under this
                                    // store's keys. Button 1 only logs the click.
                                    if (integer == 0) {
                                        PrefHelper.setStringPref(activity.mContext,
                                                "STORE_NOTICE_POPUP_DATE_REMEMBER"
                                                        + StoreMainActivity.storeCode,
                                                DateUtil.afterDateCounting(1));

                                        PrefHelper.setStringPref(activity.mContext,
                                                "STORE_NOTICE_POPUP_NO_REMEMBER"
                                                        + StoreMainActivity.storeCode,
                                                storeMainPopup.title);
                                    }
                                }).show();
                    } else if ("02".equals(storeMainPopup.popupType)) {
                        new StoreNoticeDialog(activity.mContext, StoreMainActivity.storeCode)
                                .showNoticePopup(storeMainPopup);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while checking or showing the popup is recorded here instead of
            // propagating to the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure() {
        // ignore
    }
}
