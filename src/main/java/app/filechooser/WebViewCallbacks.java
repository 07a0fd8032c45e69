/*
 * Gathers the main web activity's callbacks. Scroll changes hide or re-show the floating layout,
 * and a picked contact is read and passed to window.getContact. An expansion update with state 0
 * schedules the floating layout to reappear after one second, and onFinish closes the activity.
 * Hiding passes a new WebViewCallbacks to the animation call. Scrolling up clears mainHandler, so
 * any delayed show still pending from onExpansionUpdate is dropped before the layout is shown at
 * once.
 */
package app.filechooser;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.permission.FinishCallback;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

/**
 * MainWebActivity 용 종료, 스크롤, 주소록 결과, 플로팅 메뉴 펼침 콜백
 */
public class WebViewCallbacks
        implements FinishCallback,
        CustomWebView.OnScrollChangedListener,
        ActivityResultCallback<ActivityResult>,
        ExpandableLayout.ExpandListener {

    private final MainWebActivity activity;

    public WebViewCallbacks(MainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        try {
            // Both branches act only while isVisibility() is true, and t equal to oldt does
            // nothing.
            if(t > oldt) { // 아래로 스크롤: 플로팅 메뉴 숨김
                if(activity.binding.layoutFloating.isVisibility()) {
                    activity.binding.layoutFloating.setBottomVisibleWithAnimation(false, new WebViewCallbacks(activity));
                }
            } else if(t < oldt) { // 위로 스크롤: 플로팅 메뉴 표시
                if(activity.binding.layoutFloating.isVisibility()) {
                    // This clears every pending message on mainHandler, including a delayed
                    // SHOW_FLOATING_ACTION, so that message cannot fire after this immediate show.
                    activity.mainHandler.removeCallbacksAndMessages(null);
                    activity.binding.layoutFloating.setBottomVisibleWithAnimation(true);
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK with a data Uri is handled. Any other result does nothing.
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null
                && result.getData().getData() != null) {
            // 주소록 데이터를 가져옵니다.
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};

            // Columns are read by position in projection order, 0 for the display name and 1 for
            // the number, and only the first row is used.
            Cursor contactCursor = activity.getContentResolver().query(result.getData().getData(), projection, null, null, null);

            try {
                if (contactCursor != null && contactCursor.moveToFirst()) {
                    String name = contactCursor.getString(0);
                    String phoneNumber = contactCursor.getString(1);
                    contactCursor.close();
                    //가져온 값을 JS에 콜백합니다.
                    String javascript = "window.getContact('" + escapeJs(name) + "','" + escapeJs(phoneNumber) + "');";
                    activity.binding.webMainWebView.evaluateJavascript(javascript, null);
                }
            } finally {
                if (contactCursor != null) {
                    contactCursor.close();
                }
            }
        }
    }

    // JS 작은따옴표 문자열에 넣을 수 있도록 역슬래시와 작은따옴표를 이스케이프
    private static String escapeJs(String value) {
        // Null stays null and is concatenated as the word null, and line breaks are not escaped.
        // For example, O'Neil becomes O\'Neil.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // 상태 0 이면 1초 후 플로팅 메뉴를 다시 표시
        if (state == 0) {
            // Clearing first keeps a single delayed show pending, so repeated updates restart the
            // one-second wait.
            activity.mainHandler.removeCallbacksAndMessages(null);
            activity.mainHandler.postDelayed(new ActionRunnable(activity, ActionRunnable.SHOW_FLOATING_ACTION), 1000);
        }
    }

    @Override
    public void onFinish() {
        // This finishes directly, not through onBackPressed as ActionRunnable's FINISH_ACTION
        // does.
        this.activity.finish();
    }
}
