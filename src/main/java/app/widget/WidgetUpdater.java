/*
 * Holds the action strings that the widget PendingIntents and broadcasts carry, and two static
 * triggers that broadcast to both LargeWidget and MiniWidget. updateWidget sends the platform's
 * ACTION_APPWIDGET_UPDATE, and updateWidgetWithWebData sends the custom ACTION_DATA_UPDATE; what
 * each provider does with them is decided in those classes. Each broadcast has its own try block,
 * so a failure for the large widget does not stop the mini one.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.alvobex.amorepacificmall.widget.LargeWidget;
import com.alvobex.amorepacificmall.widget.MiniWidget;

import app.util2.AppLog;

/**
 *
 * 위젯 업데이트 클래스
 */
public final class WidgetUpdater
{
    /** 위젯 데이터 업데이트 */
    public final static String ACTION_DATA_UPDATE = "WIDGET.ACTION_DATA_UPDATE";
    /** 위젯 로고 버튼 */
    public final static String ACTION_LOGO = "WIDGET.ACTION_LOGO";
    /** 위젯 적립금 버튼 */
    public final static String ACTION_POINT_DETAIL = "WIDGET.ACTION_POINT_INQUIRY";
    /** 위젯 바코드 버튼 */
    public final static String ACTION_BARCODE = "WIDGET.ACTION_BARCODE";
    /** 위젯 로그인 버튼 */
    public final static String ACTION_LOGIN = "WIDGET.ACTION_LOGIN";
    /** 위젯 바코드 번호 버튼 */
    public final static String ACTION_BARCODE_NUMBER = "WIDGET.ACTION_BARCODE_NUMBER";

    /** 위젯 (*)뷰티 파우치 */
    public final static String ACTION_BEAUTY_POUCH = "WIDGET.BEAUTY_POUCH";
    /** 위젯 (*)출석 체크 */
    public final static String ACTION_ATTENDANCE_CHECK = "WIDGET.ATTENDANCE_CHECK";
    /** 위젯 (*)이벤트 */
    public final static String ACTION_EVENT = "WIDGET.ACTION_EVENT";

    /**
     * These are explicit intents naming each provider class, so only those two components receive
     * the broadcast.
     */
    public static void updateWidget(Context ctx)
    {
        try
        {
            //== 위젯 Large 업데이트처리
            Intent toUpdate = new Intent(ctx, LargeWidget.class);
            toUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ctx.sendBroadcast(toUpdate);
        }
        catch (Exception e)
        {
            // Errors are only logged, so callers never see a failure from either broadcast.
            AppLog.e("1111 large error" + e);
        }

        try
        {
            //== 위젯 Mini  업데이트처리
            Intent toUpdate = new Intent(ctx, MiniWidget.class);
            toUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ctx.sendBroadcast(toUpdate);
        }
        catch (Exception e)
        {
            AppLog.e("1111 mini error" + e);
        }
    }

    /**
     * Same two-broadcast pattern as updateWidget, but with ACTION_DATA_UPDATE, an app-defined
     * action rather than the platform update.
     */
    public static void updateWidgetWithWebData(Context ctx)
    {
        try
        {
            //== 위젯 Large 업데이트처리
            Intent toUpdate = new Intent(ctx, LargeWidget.class);
            toUpdate.setAction(WidgetUpdater.ACTION_DATA_UPDATE);
            ctx.sendBroadcast(toUpdate);
        }
        catch (Exception e)
        {
            AppLog.e("1111 large error" + e);
        }

        try
        {
            //== 위젯 Mini  업데이트처리
            Intent toUpdate = new Intent(ctx, MiniWidget.class);
            toUpdate.setAction(WidgetUpdater.ACTION_DATA_UPDATE);
            ctx.sendBroadcast(toUpdate);
        }
        catch (Exception e)
        {
            AppLog.e("1111 mini error" + e);
        }
    }
}
