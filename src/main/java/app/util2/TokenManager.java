/*
 * Requests a new access token through the shared ApiCallQueue and reports the outcome through
 * RefreshCallback. It returns early when the stored login flag is off or when the last attempt,
 * stamped in preferences, was less than a second ago. tokenFailDialog clears saved session data
 * and shows one non-cancelable dialog. That dialog is kept in a static field, so a second call
 * while it is showing does nothing.
 */
package app.util2;

import android.content.Context;

import com.alvobex.amorepacificmall.R;

import app.api.ApiCallQueue;
import app.api.ApiCallback;

import app.store.request.TokenRefreshCall;

import app.model2.TokenInfo;

import app.dialog.ActionClickListener;
import app.dialog.CommonDialog;

import app.prefs.PrefHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

/**
 * AccessToken 재발급 관련 유틸
 */
public final class TokenManager {
    /**
     * Shared across calls, and only its isShowing state decides whether tokenFailDialog builds a
     * new dialog.
     */
    public static CommonDialog tokenDialog;

    public interface RefreshCallback {
        void onSuccess();
        void onFailure();
    }
    public static void refreshAccessToken(Context context, RefreshCallback callback) {
        if (!PrefHelper.getBooleanPref(context, "is_login", false) && callback != null) {
            callback.onFailure();
            return;
        }
        long LastTime = PrefHelper.getLongPref(context, "ACCESS_TOKEN_REFRESH_LIMIT_TIME", System.currentTimeMillis());
        long time = System.currentTimeMillis() - LastTime;
        //AccessToken 갱신 경과된 시간이 1초 미만 인경우 강제로 false 를 전달하여 다음 절차를 진행하도록 함
        if ( time > 0 && time < 1000) {
            AppLog.error("enableRefresh token : false  " + time);
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        AppLog.error("enableRefresh token : true  " + time);
        // The stamp is written before the call is queued, so a second refresh 300 ms later gets
        // onFailure at once without any network call.
        PrefHelper.setLongPref(context, "ACCESS_TOKEN_REFRESH_LIMIT_TIME", System.currentTimeMillis());
        ApiCallQueue.getInstance().addCall(new TokenRefreshCall(context, new ApiCallback<TokenInfo>() {
            @Override
            public void onResponse(TokenInfo response) {
                // Success depends only on the call answering, because the returned TokenInfo is
                // not inspected here.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }));
        ApiCallQueue.getInstance().runNext();
    }

    public static void tokenFailDialog(final Context mContext) {
        if (tokenDialog != null && tokenDialog.isShowing()) {
            return;
        }

        try {
            // Saved session data is reset before the dialog is built, so it stays cleared even if
            // building or showing the dialog throws.
            UserSessionHelper.resetSavePrefData(mContext);
            tokenDialog = new CommonDialog(mContext);

            tokenDialog.setBtnLeft(R.string.dialog_popup_cancel, IMQAOnClickListener.newInstance(new ActionClickListener(mContext, 3) , 78));
            tokenDialog.setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(new ActionClickListener(mContext, 4) , 86));

            tokenDialog.setDialogComment(mContext.getString(R.string.token_fail_msg));

            String errCode = "";

            if (!HangulUtils.isEmpty(errCode)) {
                tokenDialog.setErrorCode("(" + errCode + ")");
            }

            // Back presses and touches outside the dialog do not cancel it.
            tokenDialog.setCancelable(false);
            tokenDialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is recorded to Crashlytics and
            // otherwise ignored.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
