/*
 * Drives a smaller home-screen widget with the same update and click handling as LargeWidget, but
 * it handles four click actions and passes WIDGET_TYPE 1 to its redraw tasks. Update broadcasts
 * check two login flags in preferences; a logged-in auto-login member gets a queued points call
 * whose callbacks store the card number and points and then redraw, and anyone else gets a redraw
 * only. Click actions are logged and mapped to a link opened through SchemeActivity.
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

public class MiniWidget extends AppWidgetProvider {
    
    /**
     * Set by getUserData and cleared by onUpdateWidget, which each callback and error path of
     * getUserData calls, so a new fetch is refused only while one is pending.
     */
    public boolean isLoading = false;
    /**
     * Assigned 1 in the static block and given to each WidgetUpdateTask, which separates this
     * provider's redraws from LargeWidget's type 0.
     */
    public static final int WIDGET_TYPE ;

    @Override
	public void onDisabled(Context context) {
	}

	@Override
	public void onEnabled(Context context) {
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
			boolean mIsAutoLogin = PrefHelper.getBooleanPref(context, "is_auto_login", false); // 자동로그인 사용 여부 | true 회원만 
			boolean mIsLogin = PrefHelper.getBooleanPref(context, "is_login", false) ;
            
			AppLog.debug("위젯 Mini:::", "mIsAutoLogin : " + mIsAutoLogin + "       mIsLogin : " + mIsLogin);
			// Without both flags true the widget is redrawn without contacting the server.
			if (mIsAutoLogin && mIsLogin) {
				getUserData(context, appWidgetManager, appWidgetIds); // 위젯 데이터 업데이트
			} else {
				onUpdateWidget(context, appWidgetManager, appWidgetIds);
			}
		} catch (Exception e) {
			AppLog.error(e.toString());

			// Even when preferences cannot be read, a redraw is still requested.
			onUpdateWidget(context, appWidgetManager, appWidgetIds);
		}
	}

	public final void getUserData(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		AppLog.debug("위젯 Mini:::", "getUserData isActive : " + isLoading);
		// Repeated updates while a call is pending return here; the pending call's redraw serves
		// them.
		if(isLoading) return;
		
		isLoading = true;
        try {
			ApiCallQueue.getInstance().addCall(
					new PouchPointsCall(context, new ApiCallback<BeautyPointProfile>() {
						@Override
						public void onResponse(BeautyPointProfile responseContent) {
							try {
								// A null response keeps the previously stored values and still
								// redraws.
								if (responseContent != null) {
									// A null beautyPoint makes the next read throw, which is
									// caught below and ends in a redraw.
									BeautyPointProfile.BeautyGradeInfo beautyGradeInfo = responseContent.beautyPoint;
									String beautyPoint = beautyGradeInfo.point;
									PrefHelper.setStringPref(context, "WIDGET_CARD_NUMBER",
											beautyGradeInfo.membershipNo);
									PrefHelper.setStringPref(context, "WIDGET_BEAUTY_POINT", beautyPoint);
								}
								onUpdateWidget(context, appWidgetManager, appWidgetIds);
							} catch (Exception e) {
								// An exception while storing releases the guard and redraws
								// from the stored values.
								isLoading = false;
								FirebaseCrashlytics.getInstance().recordException(e);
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
			AppLog.debug("위젯 Mini:::","points 에러");
			// The redraw also clears isLoading, so a failure to enqueue does not block later
			// updates.
			onUpdateWidget(context, appWidgetManager, appWidgetIds);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass already routes update broadcasts to onUpdate; the update branch below
		// calls onUpdate a second time, where the isLoading guard drops it if the first call is
		// still pending.
		super.onReceive(context, intent);

		final String barCodeAction ="WIDGET.ACTION_BARCODE";
		String pointInquiry ="WIDGET.ACTION_POINT_INQUIRY";
		String loginAction = "WIDGET.ACTION_LOGIN";
		String logoAction = "WIDGET.ACTION_LOGO";
		String dataUpdateAction = "WIDGET.ACTION_DATA_UPDATE";

		String action = intent.getAction();
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName cName = new ComponentName(context.getPackageName(), MiniWidget.class.getName());
		// Ids of every placed MiniWidget, so a data update redraws all of them.
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(cName);

		try {
			// A null or empty action is ignored.
			if (action != null && !"".equals(action)) {
				String reference = "";
				if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {// 앱위젯 등록 업데이트
					if (appWidgetIds != null && appWidgetIds.length > 0) {
						this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
					}
				}else if(dataUpdateAction.equals(action)){ // 데이터 업데이트
					onUpdateWidget(context, appWidgetManager, appWidgetIds);
				}else if(logoAction.equals(action)){ // 아이콘 터치
					EventTracker.sendApClick("위젯", "위젯", "위젯_AOS위젯4x1_로고");
					reference = AppUrls.URL_HOME;
				}else if(loginAction.equals(action)){  // 로그인 버튼 선택
					EventTracker.sendApClick("위젯", "위젯", "위젯_AOS위젯4x1_로그인");
					reference = AppUrls.LOGIN_WEB_URL;
				}else if(pointInquiry.equals(action)){ // 포인트 조회
					EventTracker.sendApClick("위젯", "위젯", "위젯_AOS위젯4x1_포인트");
					reference = AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL;
				}else if(barCodeAction.equals(action)){ // 바코드 터치시
					EventTracker.sendApClick("위젯", "위젯", "위젯_AOS위젯4x1_바코드");
					reference = "/my/page/info/myPouch?beautyBarcode=open";
				}else {
					reference = "";
				}

				// Update actions and unmatched actions leave reference empty, so no activity
				// starts.
				if(reference!=null && !"".equals(reference)){
					Intent deepIntent = new Intent(context, SchemeActivity.class);
					deepIntent.putExtra("link_url", reference);
					// NEW_TASK is required when starting an activity from a non-activity context.
					deepIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(deepIntent);
				}
			}
		} catch (Exception e) {
			// Unlike LargeWidget, an exception here is only written to the app log.
			AppLog.error(e.toString());
		}
	}


    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Cleared before the per-id threads start, letting a later update fetch again at once.
		isLoading = false;
        
    	for(int id : appWidgetIds){
			(new Thread(new WidgetUpdateTask(context, id, appWidgetManager, WIDGET_TYPE))).start();
        }
    }
    
	static {
		WIDGET_TYPE = 1;
	}

}
