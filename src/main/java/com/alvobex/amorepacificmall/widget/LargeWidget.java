/*
 * Drives a home-screen widget: update broadcasts either refresh the member's card number and
 * beauty points in preferences or go straight to a redraw, and click broadcasts open an in-app
 * link through SchemeActivity. onReceive dispatches by action string, onUpdate checks two login
 * flags in preferences to choose between getUserData and onUpdateWidget, and every outcome of
 * getUserData ends in onUpdateWidget. onUpdateWidget clears isLoading and starts one
 * WidgetUpdateTask thread per widget id with WIDGET_TYPE 0.
 */
package com.alvobex.amorepacificmall.widget;

import app.analytics.EventTracker;
import app.analytics.ScreenTracker;
import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.api.call.PouchPointsCall;
import app.config.AppUrls;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.prefs.PrefHelper;
import app.util2.AppLog;
import app.widget.WidgetUpdateTask;
import member.data.BeautyPointProfile;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity;

public class LargeWidget extends AppWidgetProvider {

    /**
     * Guard against queuing a second points call: set in getUserData and cleared at the start of
     * onUpdateWidget, which every callback and error path of getUserData reaches.
     */
    public boolean isLoading = false;
    /**
     * Passed to every WidgetUpdateTask; 0 here versus 1 in MiniWidget is the only value separating
     * the two providers' redraw tasks.
     */
    public static final int WIDGET_TYPE;

	/**
	 * Each click branch in onReceive passes its own label, while the category and action stay
	 * fixed.
	 */
	public static void sendClickLog(String type) {
		EventTracker.sendApClick("위젯", "위젯", type);
	}

    @Override
	public void onDisabled(Context context) {
	}

	@Override
	public void onEnabled(Context context) {
		// onEnabled runs when the first instance of this provider is placed, so the screen view is
		// sent then and not on each later update.
		ScreenTracker.sendScreenView("앱위젯", "MY");
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	/**
	 * Called when the AppWidget is being updated.
	 *
	 * @param context          컨텍스트
	 * @param appWidgetManager 위젯 메니저
	 * @param appWidgetIds     위젯ID
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

		try {
            // 자동로그인 사용 여부 | true 회원만 
			boolean mIsAutoLogin = PrefHelper.getBooleanPref(context, "is_auto_login", false);
			boolean mIsLogin = PrefHelper.getBooleanPref(context, "is_login", false) ;
            
            AppLog.debug("위젯 Large:::", "mIsAutoLogin : " + mIsAutoLogin + "       mIsLogin : " + mIsLogin);
			// The server is asked only when both flags are true; for example, auto-login false
			// with login true redraws without a network call.
			if (mIsAutoLogin && mIsLogin) {
				getUserData(context, appWidgetManager, appWidgetIds); // 위젯 데이터 업데이트
			} else {
				onUpdateWidget(context, appWidgetManager, appWidgetIds);
			}
		} catch (Exception e) {
			AppLog.error(e.toString());
			
			// A failure while reading preferences still ends in a redraw.
			onUpdateWidget(context, appWidgetManager, appWidgetIds);
		}
	}

	public final void getUserData(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

		AppLog.debug("위젯 Large:::", "getUserData isActive : " + isLoading);
		// An update arriving while a call is pending is dropped, and the pending call's redraw
		// covers it.
		if (isLoading) return;

		isLoading = true;

		try {
			ApiCallQueue.getInstance().addCall(
					new PouchPointsCall(context, new ApiCallback<BeautyPointProfile>() {
						@Override
						public void onResponse(BeautyPointProfile responseContent) {
							try {
								// A null response skips storing, so the previous card number and
								// points stay, but the widget is still redrawn.
								if(responseContent != null) {
									// If beautyPoint is null, the field read below throws and the
									// catch branch redraws instead.
									BeautyPointProfile.BeautyGradeInfo beautyGradeInfo = responseContent.beautyPoint;
									String point = beautyGradeInfo.point;
									PrefHelper.setStringPref(context, "WIDGET_CARD_NUMBER", beautyGradeInfo.membershipNo);
									PrefHelper.setStringPref(context, "WIDGET_BEAUTY_POINT", point);
								}

								onUpdateWidget(context, appWidgetManager, appWidgetIds);
							} catch (Exception e) {
								FirebaseCrashlytics.getInstance().recordException(e);
								// The flag is cleared and the widget is redrawn from the
								// stored values.
								isLoading = false;
								onUpdateWidget(context, appWidgetManager, appWidgetIds);
							}
						}
						@Override
						public void onFailure() {
							onUpdateWidget( context, appWidgetManager, appWidgetIds);
						}
					}));
			ApiCallQueue.getInstance().runNext();
		} catch (Exception e) {

            AppLog.debug("위젯 Large:::","points 에러");
			// Reaching onUpdateWidget also clears isLoading, so a failed enqueue does not block
			// later fetches.
			onUpdateWidget(context, appWidgetManager, appWidgetIds);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass already routes standard widget broadcasts such as update to onUpdate; the
		// update branch below calls onUpdate again, and if the first points call is still pending
		// the isLoading guard drops the second.
		super.onReceive(context, intent);

		final String barCodeAction1 ="WIDGET.ACTION_BARCODE";
		final String barCodeAction2 ="WIDGET.ACTION_BARCODE_NUMBER";
		final String pointInquiry ="WIDGET.ACTION_POINT_INQUIRY";
		final String eventAction = "WIDGET.ACTION_EVENT";
		final String loginAction = "WIDGET.ACTION_LOGIN";
		final String logoAction = "WIDGET.ACTION_LOGO";
		final String myPouchAction = "WIDGET.BEAUTY_POUCH";
		final String attendanceCheckAction = "WIDGET.ATTENDANCE_CHECK";;
		final String dataUpdateAction = "WIDGET.ACTION_DATA_UPDATE";

		String action = intent.getAction();
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName cName = new ComponentName(context.getPackageName(), LargeWidget.class.getName());
		// All placed instances of this provider, not just the tapped one, so a data update redraws
		// every instance.
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(cName);

		try {
			// A null or empty action does nothing.
			if (action != null && !"".equals(action)) {
				String reference = "";
				if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {  // 앱위젯 등록 업데이트
					if (appWidgetIds != null && appWidgetIds.length > 0) {
						this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
					}
				}else if(dataUpdateAction.equals(action)){ // 데이터 업데이트
					onUpdateWidget(context, appWidgetManager, appWidgetIds);
				}else if(logoAction.equals(action)){ // 아이콘 터치
					sendClickLog("위젯_AOS위젯4x2_로고");
					reference = AppUrls.URL_HOME;
					
				}else if(loginAction.equals(action)){  // 로그인 버튼 선택 
					sendClickLog("위젯_AOS위젯4x2_로그인");
					reference = AppUrls.LOGIN_WEB_URL;
				}else if(barCodeAction1.equals(action) || barCodeAction2.equals(action)){ // 바코드 터치시  or 카드번호 조회
					sendClickLog("위젯_AOS위젯4x2_바코드");
					reference = "/my/page/info/myPouch?beautyBarcode=open";
				}else if(pointInquiry.equals(action)){ // 포인트 조회
					sendClickLog("위젯_AOS위젯4x2_포인트");
					reference = AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL;
				}else if(eventAction.equals(action)){ // 이벤트 탭 선택
					sendClickLog("위젯_AOS위젯4x2_이벤트");
					reference = "/display/event?displayMenuId=event";
				}else if(myPouchAction.equals(action)){ // 뷰티파우치 탭
					sendClickLog("위젯_AOS위젯4x2_뷰티파우치");
					reference = "/my/page/info/myPouch";
				}else if(attendanceCheckAction.equals(action)){ // 출석체크 탭
					sendClickLog("위젯_AOS위젯4x2_출석체크");
					reference = AppUrls.URL_BPOUCH_ATTENDANCE_CHECK;
				}else {
					reference = "";
				}

				// The update branches, the data-update branch and unknown actions leave reference
				// empty, so no activity is started for them.
				if(reference!=null && !"".equals(reference)){
					Intent deepIntent = new Intent(context, SchemeActivity.class);
					deepIntent.putExtra("link_url", reference);
					// NEW_TASK is needed because the context here is not an activity; CLEAR_TOP
					// removes activities stacked above an existing SchemeActivity.
					deepIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(deepIntent);
				}
			}
		} catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    	// Cleared before the threads start, so a new fetch may begin while redraw threads are
    	// still running.
    	isLoading = false;
    	
        // One thread per widget id; an empty array starts none.
        for(int id : appWidgetIds){
			(new Thread(new WidgetUpdateTask(context, id, appWidgetManager, WIDGET_TYPE))).start();
        }
    }

	static {
		WIDGET_TYPE = 0;
	}

}
