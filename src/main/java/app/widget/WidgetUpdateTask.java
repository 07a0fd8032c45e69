/*
 * Rebuilds one home-screen widget instance from stored preferences and pushes the result to
 * AppWidgetManager. widgetType 0 uses the large layout and every other value the mini layout. Both
 * branches show the logged-in panel only when the is_login and is_auto_login prefs are both true,
 * filling in a barcode bitmap generated by BarcodeBitmapTask and the point balance; otherwise they
 * show the no-login panel. Each tappable view then gets a broadcast PendingIntent aimed at
 * LargeWidget or MiniWidget, carrying one of the WidgetUpdater action strings. Errors in the large
 * branch go to Crashlytics, and in the mini branch only to the app log.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.widget.LargeWidget;
import com.alvobex.amorepacificmall.widget.MiniWidget;

import app.barcode.BarcodeBitmapTask;
import app.prefs.PrefHelper;
import app.util2.AppLog;
import app.util2.AppUiUtils;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 *
 * 위젯 업데이트 테스크
 */
public final class WidgetUpdateTask implements Runnable
{
    /**
     * 0 selects the large widget; any other value falls to the mini branch.
     */
    public final int widgetType;
    public final Context context;
    /**
     * Besides naming the widget to update, this is the request code of every PendingIntent built
     * here, which keeps intents of different widget instances apart.
     */
    public final int appWidgetId;
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateTask(final Context context, final int appWidgetId, final AppWidgetManager manager, int type)
    {
        this.widgetType = type;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = manager;
    }

    @Override
    public void run()
    {
        final AppWidgetManager appWidgetManager = this.appWidgetManager;
        final int appWidgetId = this.appWidgetId;
        final Context context = this.context;

        switch (widgetType)
        {
            case 0:
            {
                try
                {
                    // A fresh RemoteViews is built on each run, and updateAppWidget replaces the
                    // whole layout with it, so any view not set in this pass shows its layout
                    // default.
                    final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_large_widget);

                    // Login state is read on each run, so the widget reflects whatever the prefs
                    // hold at that moment.
                    boolean mIsLogin = PrefHelper.getBooleanPref(context, "is_login", false);
                    boolean mIsAutoLogin = PrefHelper.getBooleanPref(context, "is_auto_login", false);
                    AppLog.d("위젯 Large:::", "updateAppWidget  mIsLogin : " + mIsLogin + "  mIsAutoLogin : " + mIsAutoLogin);
                    // These start empty and are only filled inside the logged-in branch.
                    String widgetNo = "";
                    String widgetPoint = "";
                    // Both flags must be true; a logged-in user without auto login gets the
                    // no-login panel.
                    if (mIsLogin && mIsAutoLogin)
                    {
                        views.setViewVisibility(R.id.widget_large_no_login, View.GONE);
                        views.setViewVisibility(R.id.widget_large_login, View.VISIBLE);

                        // "0000" and "0" are the fallback values handed to the pref lookup for the
                        // card number and the point balance.
                        widgetNo = PrefHelper.getStringPref(context, "WIDGET_CARD_NUMBER", "0000");
                        widgetPoint = PrefHelper.getStringPref(context, "WIDGET_BEAUTY_POINT", "0");

                        //== 바코드 설정
                        Bitmap widgetBipmap;
                        // Sizes are given in dp and converted to pixels for the device density:
                        // 360 by 40 dp here, and 360 by 43 dp in the mini branch.
                        int widegetImgSize = DisplayUtils.convertDpToPixel(context, 360);
                        int widegetImgHeightSize = DisplayUtils.convertDpToPixel(context, 40); //pixel

                        // The barcode number text and image are only set when a card number is
                        // present; the point text is handled separately below.
                        if (widgetNo != null && !"".equals(widgetNo))
                        {
                            // The displayed text is CommonUtil.getBarcodeViewNo applied to the
                            // card number, while the barcode itself is generated from the raw
                            // number.
                            views.setTextViewText(R.id.widget_large_barcode_no, CommonUtil.getBarcodeViewNo(widgetNo));
                            try
                            {
                                // get() blocks this thread until the pool task returns; a failure
                                // or interruption lands in the catch below, and the barcode view
                                // keeps its layout default.
                                widgetBipmap = new BarcodeBitmapTask(context, widegetImgSize, widegetImgHeightSize, widgetNo, "normal")
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                        .get();

                                // A null bitmap also leaves the barcode view at its layout
                                // default.
                                if (widgetBipmap != null)
                                {
                                    views.setImageViewBitmap(R.id.widget_large_barcode, widgetBipmap);
                                }
                            }
                            catch (Exception e)
                            {
                                //== 바코드 생성 실패 시 이미지 없이 표시
                            }
                        }

                        //== 적립금 설정
                        if (widgetPoint != null && !"".equals(widgetPoint))
                        {
                            // Integer.parseInt throws on text that is not a plain integer, such as
                            // "1,200"; that exception skips the rest of the try, so
                            // updateAppWidget is not called and the widget keeps its previous
                            // content.
                            views.setTextViewText(R.id.widget_large_point, CommonUtil.Comma(Integer.parseInt(widgetPoint)) + "P");
                        }
                    }
                    else
                    {
                        // Logged-out state: only the visibility of the two panels changes, and the
                        // barcode and point views are not touched.
                        views.setViewVisibility(R.id.widget_large_login, View.GONE);
                        views.setViewVisibility(R.id.widget_large_no_login, View.VISIBLE);
                    }

                    /*
                     * [위젯 로고]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetLogo = new Intent(context, LargeWidget.class);
                    // Each tap target gets its own action string, so each PendingIntent stays
                    // distinct even though they all share the same request code.
                    intentWidgetLogo.setAction(WidgetUpdater.ACTION_LOGO);
                    // The flag comes from AppUiUtils.getImmutablePendingIntentFlag with 0 as the
                    // base.
                    PendingIntent LogoPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetLogo, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_logo_no_login, LogoPendingIntent);
                    // The same PendingIntent serves the logo in both the logged-in and the
                    // no-login views.
                    views.setOnClickPendingIntent(R.id.widget_large_logo_login, LogoPendingIntent);

                    /*
                     * [위젯 로그인 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentLoginClick = new Intent(context, LargeWidget.class);
                    intentLoginClick.setAction(WidgetUpdater.ACTION_LOGIN);
                    // The click targets are wired whatever the login state, including those inside
                    // the panel that is currently hidden.
                    PendingIntent loginAppPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentLoginClick, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_login_btn, loginAppPendingIntent);

                    /*
                     * [위젯 적립금 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetPoint = new Intent(context, LargeWidget.class);
                    intentWidgetPoint.setAction(WidgetUpdater.ACTION_POINT_DETAIL);
                    // The point text view is itself the tap target, so the view that shows the
                    // balance also sends ACTION_POINT_DETAIL.
                    PendingIntent pointPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetPoint, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_point, pointPendingIntent);

                    /*
                     * [위젯 바코드 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetBarcode = new Intent(context, LargeWidget.class);
                    intentWidgetBarcode.setAction(WidgetUpdater.ACTION_BARCODE);
                    PendingIntent barcodePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetBarcode, AppUiUtils.getImmutablePendingIntentFlag(0));
                    // The barcode image view is the tap target for ACTION_BARCODE, and the barcode
                    // number text below is the target for ACTION_BARCODE_NUMBER.
                    views.setOnClickPendingIntent(R.id.widget_large_barcode, barcodePendingIntent);

                    /*
                     * [위젯 바코드 번호 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetBarcodeNumber = new Intent(context, LargeWidget.class);
                    intentWidgetBarcodeNumber.setAction(WidgetUpdater.ACTION_BARCODE_NUMBER);
                    PendingIntent BarcodeNumberPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetBarcodeNumber, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_barcode_no, BarcodeNumberPendingIntent);

                    /*
                     * [위젯 뷰어티 파우치 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentTelviRix = new Intent(context, LargeWidget.class);
                    intentTelviRix.setAction(WidgetUpdater.ACTION_BEAUTY_POUCH);
                    PendingIntent layoutBeautyPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentTelviRix, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_beauty_pouch, layoutBeautyPendingIntent);

                    /*
                     * [위젯 출석 체크 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentAttendanceCheck = new Intent(context, LargeWidget.class);
                    intentAttendanceCheck.setAction(WidgetUpdater.ACTION_ATTENDANCE_CHECK);
                    PendingIntent layoutAttendancePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentAttendanceCheck, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_attendance_check, layoutAttendancePendingIntent);

                    /*
                     * [위젯 이벤트 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentEvent = new Intent(context, LargeWidget.class);
                    intentEvent.setAction(WidgetUpdater.ACTION_EVENT);
                    PendingIntent layoutEventPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentEvent, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_large_event, layoutEventPendingIntent);

                    // This is pushed only after every view and click target is set; any exception
                    // earlier in the try skips this call.
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
                catch (Exception ex)
                {
                    // The exception is recorded to Crashlytics, and the widget keeps what it
                    // showed before.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
            break;

            // Mini layout: same login check and barcode, but no barcode number text, and only
            // logo, login, point and barcode click targets.
            default:
            {
                try
                {
                    // Same pref keys and login rule as the large branch, applied to the mini
                    // layout's view ids.
                    final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_mini_widget);

                    boolean mIsLogin = PrefHelper.getBooleanPref(context, "is_login", false);
                    boolean mIsAutoLogin = PrefHelper.getBooleanPref(context, "is_auto_login", false);
                    AppLog.d("위젯 Mini:::", "updateAppWidget  mIsLogin : " + mIsLogin + "  mIsAutoLogin : " + mIsAutoLogin);
                    String widgetNo = "";
                    String widgetPoint = "";

                    if (mIsLogin && mIsAutoLogin)
                    {
                        views.setViewVisibility(R.id.widget_mini_no_login, View.GONE);
                        views.setViewVisibility(R.id.widget_mini_login, View.VISIBLE);

                        // Unlike the large branch, the point balance is read after the barcode
                        // step.
                        widgetNo = PrefHelper.getStringPref(context, "WIDGET_CARD_NUMBER", "0000");

                        //== 바코드 설정
                        Bitmap widgetBipmap;
                        int widegetImgSize = DisplayUtils.convertDpToPixel(context, 360);
                        int widegetImgHeightSize = DisplayUtils.convertDpToPixel(context, 43); //pixel
                        if (widgetNo != null && !"".equals(widgetNo))
                        {
                            try
                            {
                                // Same blocking generation as in the large branch, drawn into
                                // widget_mini_barcode.
                                widgetBipmap = new BarcodeBitmapTask(context, widegetImgSize, widegetImgHeightSize, widgetNo, "normal")
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                        .get();

                                if (widgetBipmap != null)
                                {
                                    views.setImageViewBitmap(R.id.widget_mini_barcode, widgetBipmap);
                                }
                            }
                            catch (Exception e)
                            {
                                //== 바코드 생성 실패 시 이미지 없이 표시
                            }
                        }

                        widgetPoint = PrefHelper.getStringPref(context, "WIDGET_BEAUTY_POINT", "0");
                        //== 적립금 설정
                        if (widgetPoint != null && !"".equals(widgetPoint))
                        {
                            // Same parse rule as the large branch: non-numeric text aborts the
                            // whole update for this pass.
                            views.setTextViewText(R.id.widget_mini_point, CommonUtil.Comma(Integer.parseInt(widgetPoint)) + "P");
                        }
                    }
                    else
                    {
                        views.setViewVisibility(R.id.widget_mini_login, View.GONE);
                        views.setViewVisibility(R.id.widget_mini_no_login, View.VISIBLE);
                    }

                    /*
                     * [위젯 로고]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetLogo = new Intent(context, MiniWidget.class);
                    // These intents target MiniWidget rather than LargeWidget, so taps come back
                    // to the mini provider with the same action names.
                    intentWidgetLogo.setAction(WidgetUpdater.ACTION_LOGO);
                    PendingIntent LogoPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetLogo, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_mini_logo_no_login, LogoPendingIntent);
                    views.setOnClickPendingIntent(R.id.widget_mini_logo_login, LogoPendingIntent);

                    /*
                     * [위젯 로그인 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentLoginClick = new Intent(context, MiniWidget.class);
                    intentLoginClick.setAction(WidgetUpdater.ACTION_LOGIN);
                    PendingIntent loginAppPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentLoginClick, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_mini_login_btn, loginAppPendingIntent);

                    /*
                     * [위젯 적립금 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetPoint = new Intent(context, MiniWidget.class);
                    intentWidgetPoint.setAction(WidgetUpdater.ACTION_POINT_DETAIL);
                    PendingIntent pointPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetPoint, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_mini_point, pointPendingIntent);

                    /*
                     * [위젯 바코드 버튼]
                     * String action: 인텐트에 수신할 BroadCast 액션 이름
                     **/
                    final Intent intentWidgetBarcode = new Intent(context, MiniWidget.class);
                    intentWidgetBarcode.setAction(WidgetUpdater.ACTION_BARCODE);
                    PendingIntent barcodePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentWidgetBarcode, AppUiUtils.getImmutablePendingIntentFlag(0));
                    views.setOnClickPendingIntent(R.id.widget_mini_barcode, barcodePendingIntent);

                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
                catch (Exception ex)
                {
                    // The exception is only logged through AppLog and is not recorded to
                    // Crashlytics as in the large branch.
                    AppLog.e(ex.toString());
                }
            }
            break;
        }
    }
}
