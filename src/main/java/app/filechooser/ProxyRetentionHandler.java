/*
 * Carries one proxyRetention flag into two callbacks. As a DeferredAction it reacts to a camera
 * permission status by showing a rationale dialog or going back, then reports Y or N to the page's
 * cameraPermissionChoiceResult. As a Task success listener it saves the flag under proxy_retention
 * in the default shared preferences. The permission path casts the context, so it must be a
 * MainWebActivity.
 */
package app.filechooser;

import android.content.Context;
import android.content.SharedPreferences;

import app.permission.CameraPermissionHelper;
import app.permission.DeferredAction;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * 카메라 권한 결과 처리 및 proxy_retention 값 저장
 */
public class ProxyRetentionHandler implements DeferredAction, OnSuccessListener<Void> {
    /** 적용 컨텍스트 */
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionHandler(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public void onPermissionGrantStatus(int status) {
        MainWebActivity activity = (MainWebActivity) context;

        // 권한 설정에 따른 후처리 실행
        if(status == 2) {
            // Status 1 leads to onBackPressed only when proxyRetention is true. Other statuses
            // skip both steps.
            CameraPermissionHelper.showImageFileRationaleDialog(activity, proxyRetention);
        } else if(status == 1 && proxyRetention) {
            ((MainWebActivity) context).onBackPressed();
        }

        // 결과 웹 전송
        String result = "window.cameraPermissionChoiceResult('"
                + ((status == 0) ? "Y" : "N") + "');";
        // Only status 0 sends 'Y'. Statuses 1, 2 and any other value send 'N', after the dialog or
        // back step above.
        activity.binding.webMainWebView.evaluateJavascript(result, null);
    }

    @Override
    public void onSuccess(Void result) {
        SharedPreferences.Editor sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit(); // 객체 생성
        sharedPreferences.putBoolean("proxy_retention", proxyRetention);
        // apply() writes without blocking, and it runs only when the Task reports success.
        sharedPreferences.apply(); // 적용
    }
}
