package app.filechooser;

import android.webkit.PermissionRequest;

import app.permission.PermissionCallback;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

// 권한 확인 진행 시 웹 권한 요청을 엑티비티에 보관
public class WebPermissionListener implements PermissionCallback {
    /** 적용 웹뷰 적용 엑티비티 */
    public final MainWebActivity activity;
    /** 대기 중인 웹 권한 요청 */
    public final PermissionRequest pendingRequest;

    /**
     * @param activity 액티비티
     * @param request  요청 액션 값
     */
    public WebPermissionListener(MainWebActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.pendingRequest = request;
    }

    @Override
    public void onGrantStatus() {

    }

    /**
     * Stores the WebView request on the activity while permission is being checked. It is neither
     * granted nor denied here, and onGrantStatus does nothing.
     */
    @Override
    public void onProcessCheck() {
        activity.pendingPermissionRequest = pendingRequest;
    }
}
