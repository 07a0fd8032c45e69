package app.filechooser;

import android.content.Intent;

import app.permission.PermissionCallback;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

/**
 * 주소록 권한 체크 콜백
 */
public class ContactPermissionListener implements PermissionCallback {

    private final MainWebActivity activity;

    /**
     * @param activity 웹뷰 엑티비티
     */
    public ContactPermissionListener(MainWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the contact picker once permission is granted; its result returns through the
     * activity's activityResultLauncher.
     */
    @Override
    public void onGrantStatus() {
        Intent intent = FileChooser.getContactBrowseIntent();
        activity.activityResultLauncher.launch(intent);
    }

    /**
     * Nothing is needed while the check is in progress.
     */
    @Override
    public void onProcessCheck() {

    }
}
