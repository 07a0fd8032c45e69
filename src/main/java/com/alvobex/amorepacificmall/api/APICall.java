/*
 * Turns the outcome of a Retrofit request into a ResultType and reacts to it. A success advances
 * the shared ApiCallQueue. Server and network errors show a dialog and finish the queue. A 503
 * reply whose body code is "maintenance" opens a maintenance screen for mall calls, or a store
 * inspection dialog for other API types. Auth failures may show a token-failure dialog. Each
 * non-null response first has its token cookie saved, and the dialogs use the stored context,
 * which falls back to the application context when null.
 */
package com.alvobex.amorepacificmall.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.view.dialog.MaintenanceActivity;
import com.alvobex.amorepacificmall.app.screen.view.dialog.NetworkErrorDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.analytics.EventTracker;
import app.api.ApiCallQueue;
import app.dialog.StoreInspectionDialog;
import app.model2.ApiError;
import app.model2.ApiErrorDetail;
import app.prefs.PrefHelper;
import app.util.date.DateUtil;
import app.util2.AppLog;
import app.util2.CommonUtil;
import app.util2.CookieHelper;
import app.util2.TokenManager;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API 관리
 */

public class APICall implements Runnable{
    /**
     * Passed to callDone to choose how a maintenance reply is shown: this value opens
     * MaintenanceActivity, and any other value shows the store inspection dialog.
     */
    public final int API_TYPE_MALL = 1;            // 1: 몰
    public final int API_TYPE_STORE = 2;           // 2: 스토어

    /**
     * When false, callDone skips the token, network and server-error reactions entirely, so the
     * queue is neither advanced nor finished; maintenance handling ignores this flag.
     */
    public boolean enableErrorPopup;
    public static final String MAP_PARAMS_PUBLIC_REQ_CATEGORY_DEPTH = "categoryDepth";
    public static final String MAP_PARAMS_PUBLIC_REQ_SOLD_OUT = "containsOutOfStock";
    public static final String MAP_PARAMS_PUBLIC_REQ_PAGE_LIMIT = "limit";
    public static final String MAP_PARAMS_PUBLIC_REQ_PAGE_OFFSET = "offset";
    public static final String MAP_PARAMS_PUBLIC_REQ_PAGE_SORT_TYPE = "sortType";
    public static final String MAP_PARAMS_PUBLIC_REQ_CONTAIN_CATEGORY = "containsCategories";
    public static final String MAP_PARAMS_PUBLIC_REQ_CONTAIN_FILTER = "containsFilter";

    /**
     * The Retrofit call that callCancel cancels; it is left alone while null.
     */
    protected Call call;

    private Context context;
    private StoreInspectionDialog inspectionDialog;
    private NetworkErrorDialog networkErrorDialog;
    private String TAG = "Network";
    /**
     * Outcome categories dispatched by callDone(ResultType, ...); only RUNNEXT advances the queue,
     * and DISABLE_NETWORK, NOT_RESPONSE and MAINTENANCE finish it.
     */
    public enum ResultType{
        ACTION_RESULT_RUNNEXT,
        ACTION_RESULT_ERROR_DISABLE_NETWORK,
        ACTION_RESULT_ERROR_NOT_RESPONSE,
        ACTION_RESULT_ERROR_INVALID_TOKEN,
        ACTION_RESULT_MAINTENANCE,
    }

    public APICall(Context context){
        this.context = context;
        enableErrorPopup = true;

        if( context == null )
            this.context = GlobalApplication.getContext();

        // The check uses the constructor argument rather than the fallback field, so a null
        // context skips the offline popup.
        if(context != null && !CommonUtil.isEnabledNetwork(context)) {
            try {
                // Posted to the main looper because dialogs must be shown on the UI thread;
                // clearing enableErrorPopup here keeps later error outcomes of this call from
                // stacking a second popup on the offline dialog.
                new Handler(Looper.getMainLooper()).post(
                        () -> {
                            enableErrorPopup = false;
                            networkErrorDialog = new NetworkErrorDialog( context, NetworkErrorDialog.ErrorType.NETWORK_NOT_CONNECTED, null, null, null);
                            networkErrorDialog.show();
                        });
            }catch(Exception e){}
        }
    }

    /**
     * Unlike the one-argument constructor, this does no connectivity check and leaves popup
     * behaviour to the caller.
     */
    public APICall(Context context, boolean enableErrorPopup){
        this.context = context;
        this.enableErrorPopup = enableErrorPopup;

        if( context == null )
            this.context = GlobalApplication.getContext();
    }

    public void callCancel(){
        if( call != null )
            call.cancel();
    }

    public void callDone(Response response, APICall call){
        callDone(API_TYPE_MALL, response, call);
    }

    /**
     * Non-success responses cancel the given APICall before classifying the error. A 503 goes to
     * maintenance parsing. With popups enabled, 401, 403 or a body containing "invalid_token"
     * counts as an invalid token, and anything else counts as no response. If errorBody is null,
     * nothing further happens. For example, with popups enabled a 500 with body {"code":"x"} leads
     * to the server error dialog and a finished queue.
     */
    public void callDone(int apiType, Response response, APICall call){
        if( response != null ){

            saveToken(response);

            if( response.isSuccessful() ){
                callDone(ResultType.ACTION_RESULT_RUNNEXT);
            }else{
                try {
                    call.callCancel();

                    // 서버 점검 체크
                    if( response.errorBody() != null ){
                        // Checked before enableErrorPopup so maintenance is reported even for
                        // calls with popups turned off.
                        if( response.code() == 503 ){
                            callDoneMaintenance(apiType, response);
                        }else if( enableErrorPopup ){
                            // The status codes are tested first, so the body is only read when
                            // neither 401 nor 403 matched.
                            if( response.code() == 401 || response.code() == 403 || response.errorBody().string().contains("invalid_token") ){
                                callDone( ResultType.ACTION_RESULT_ERROR_INVALID_TOKEN );
                            }else{
                                callDone( ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE );
                            }
                        }
                    }
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    callDone( ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE );
                }
            }
        }else{
            callDone(ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE);
        }
    }

    /**
     * Reads the error body as JSON into ApiError; only the code "maintenance" counts. Any other
     * code, an unparsable body or a null result (whose field access throws) falls back to the
     * server-error outcome.
     */
    private void callDoneMaintenance(int apiType, Response response){
        try {
            ApiError apiError = new Gson().fromJson(response.errorBody().string(), ApiError.class);
            if ("maintenance".equals(apiError.code)) {
                if (apiType == API_TYPE_MALL){
                    callDoneMaintenance(apiError);
                } else {
                    showInspectionStore();
                }
            } else {
                callDone( ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE );
            }
        }catch(Exception e){
            callDone(ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE);
        }
    }

    /**
     * Takes the title from the error message and, case-insensitively, start_dt, end_dt and content
     * from the detail entries; a repeated field overwrites the earlier value. If detail is null,
     * the loop throws and is caught, leaving the title set and the message and period empty.
     */
    private void callDoneMaintenance(ApiError apiError){
        String title = "";
        String msg = "";
        String time = "";

        if( apiError != null ) {
            try {
                String startDt = "";
                String endDt = "";
                ArrayList<ApiErrorDetail> details = apiError.detail;
                title = apiError.message;

                for( int iData = 0; iData < details.size(); iData++ ){
                    try {
                        if( "start_dt".equalsIgnoreCase(details.get(iData).field) ){
                            startDt = details.get(iData).value;
                        }else if( "end_dt".equalsIgnoreCase(details.get(iData).field) ){
                            endDt = details.get(iData).value;
                        }else if( "content".equalsIgnoreCase(details.get(iData).field) ){
                            msg = details.get(iData).value;
                        }
                    }catch(Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                time = getTime(startDt, endDt);
            }catch(Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        try{
            // If showing with the formatted period throws, the same screen is retried with an
            // empty period.
            callDone( ResultType.ACTION_RESULT_MAINTENANCE, title, msg, time);
        }catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            callDone( ResultType.ACTION_RESULT_MAINTENANCE, title, msg, "");
        }
    }

    public void callDone( ResultType type ){
        callDone( type, null, null, null);
    }

    /**
     * The invalid-token branch shows the token-failure dialog only for a logged-in user outside
     * MainWebActivity, and neither advances nor finishes the queue.
     */
    public void callDone( ResultType type, String title, String msg, String period){
        if( type == ResultType.ACTION_RESULT_RUNNEXT ) {
            ApiCallQueue.getInstance().runNext();
        }else if( type == ResultType.ACTION_RESULT_ERROR_INVALID_TOKEN ){
            if( enableErrorPopup ) {
                if ( PrefHelper.getBooleanPref( getContext(), "is_login", false ) && (!(getContext() instanceof MainWebActivity)) ) {
                    TokenManager.tokenFailDialog(getContext());
                }
            }
        }else if( type == ResultType.ACTION_RESULT_ERROR_DISABLE_NETWORK ){
            if( enableErrorPopup ) {
                AppLog.e(TAG, "ACTION_RESULT_ERROR_DISABLE_NETWORK");
                showNetworkErrorDialog();
                ApiCallQueue.getInstance().finish();
            }
        }else if( type == ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE ){
            if( enableErrorPopup ) {
                AppLog.e(TAG, "ACTION_RESULT_ERROR_NOT_RESPONSE");
                showServerErrorDialog();
                ApiCallQueue.getInstance().finish();
            }
        }else if( type == ResultType.ACTION_RESULT_MAINTENANCE ){
            showMaintenanceActivity( title, msg, period );
            ApiCallQueue.getInstance().finish();
        }
    }

    public Context getContext(){
        return context;
    }

    /**
     * The intro screen gets its own dialog variant; any failure building or showing the dialog is
     * swallowed.
     */
    private void showNetworkErrorDialog(){
        try {
            if( getContext() instanceof IntroActivity) {
                networkErrorDialog = new NetworkErrorDialog( getContext(), NetworkErrorDialog.ErrorType.NETWORK_NOT_CONNECTED_FROM_INTRO, null, null, null );
            }else{
                networkErrorDialog = new NetworkErrorDialog( getContext(), NetworkErrorDialog.ErrorType.NETWORK_NOT_CONNECTED, null, null, null );
            }
            networkErrorDialog.show();
        }catch(Exception e){}
    }

    /**
     * Same intro/non-intro choice as the network dialog, using the server-error types.
     */
    private void showServerErrorDialog(){
        try {
            if( getContext() instanceof IntroActivity) {
                networkErrorDialog = new NetworkErrorDialog(getContext(), NetworkErrorDialog.ErrorType.NETWORK_SERVER_ERROR_FROM_INTRO, null, null, null);
            }else{
                networkErrorDialog = new NetworkErrorDialog(getContext(), NetworkErrorDialog.ErrorType.NETWORK_SERVER_ERROR, null, null, null);
            }
            networkErrorDialog.show();
        }catch(Exception e){}
    }

    /**
     * NEW_TASK lets startActivity work from a non-Activity context such as the application
     * fallback, and CLEAR_TASK removes the existing task so the maintenance screen stands alone.
     */
    private void showMaintenanceActivity( final String title, final String msg, final String period ){
        try{
            Intent intent = new Intent(getContext(), MaintenanceActivity.class);
            intent.putExtra( "title", title);
            intent.putExtra( "msg", msg);
            intent.putExtra( "time", period);
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }catch(Exception e){}
    }

    private void showInspectionStore(){
        try{
            // The dialog's close button is wired to closeInspectionStore through the click
            // listener wrapper.
            inspectionDialog = new StoreInspectionDialog( context, IMQAOnClickListener.newInstance(this::closeInspectionStore, 325));
            inspectionDialog.show();
        }catch(Exception e){}
    }

    @Override
    public void run() {
    }

    /**
     * Normalises both dates with DateUtil, computes their difference, and builds "start ~ end"
     * followed by the duration on a new line. The end part is shortened by checkSameDate, and any
     * exception yields an empty string.
     */
    private String getTime(String apiStartDt, String apiEndDt){
        String strReturn = "";
        try {
            String startDt = DateUtil.convertDateType( apiStartDt );
            String endDt = DateUtil.convertDateType( apiEndDt );
            String fmtTime = DateUtil.diffDate_Time("yyyyMMddHHmmss", startDt, endDt );

            strReturn = DateUtil.convertDateType( "yyyy년 M월 d일 hh:mm a", startDt ) + " ~ " + checkSameDate(startDt, endDt) + "\n(약 " + fmtTime + ")";
        }catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return strReturn;
    }

    private String checkSameDate( String startDt, String endDt ){
        String strReturn = "";

        String strFormat = "hh:mm a";
        try {
            // The prefixes of length 8, 6 and 4 compare day, month and year. The same day keeps
            // time only, the same month adds the day, the same year adds month and day, and
            // otherwise the full date is shown. A string shorter than 8 characters throws and
            // returns "".
            if( !startDt.substring(0, 8).equals(endDt.substring(0, 8)) ){
                if( startDt.substring(0, 6).equals(endDt.substring(0, 6)) ){
                    strFormat = "d일 hh:mm a";
                }else if( startDt.substring(0, 4).equals(endDt.substring(0, 4)) ){
                    strFormat = "M월 d일 hh:mm a";
                }else{
                    strFormat = "yyyy년 M월 d일 hh:mm a";
                }
            }
            strReturn = DateUtil.convertDateType(strFormat, endDt);
        }catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return strReturn;
    }

    /**
     * Stores the token cookie from the response headers under "GatewayAPI"; any exception is
     * swallowed so the response is still classified.
     */
    private void saveToken( Response response ){
        try {
            // 토큰 저장
            CookieHelper.saveTokenCookieInHeader("GatewayAPI", response);
        }catch(Exception e){}
    }

    /**
     * Records the close-button click event, closes the inspection dialog, then finishes the
     * activity held as context.
     */
    public void closeInspectionStore(View view){
        EventTracker.sendApClick( "스토어_서비스 점검 안내", "스토어_서비스 점검 안내", "스토어_서비스 점검 안내_닫기 버튼");

        inspectionDialog.closeDialog();
        ((Activity)context).finish();
    }

    /**
     * Handles a failed request: the given APICall is cancelled first. With popups enabled, a
     * message containing "invalid_token" or "Unexpected token" counts as an invalid token, and any
     * other message, or a null one, counts as no response. With popups disabled, nothing else
     * happens.
     */
    public void callDone(Throwable t, APICall call) {
        call.callCancel();
        if (enableErrorPopup) {
            String msg = t.getMessage();
            if (msg != null && (msg.contains("invalid_token") || msg.contains("Unexpected token"))) {
                callDone( ResultType.ACTION_RESULT_ERROR_INVALID_TOKEN );
            } else {
                callDone( ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE );
            }
        }
    }
}
