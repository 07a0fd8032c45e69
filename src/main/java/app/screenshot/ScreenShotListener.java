/*
 * Handles CameraHelper screenshot callbacks for one BaseActivity. A Uri callback only stores the
 * Uri in the activity's mPhotoUri. A Screenshot callback builds a snackbar over the content view
 * with a capture action, then posts a ScreenShotPreviewTask 100 ms later, which loads the preview
 * and shows the snackbar.
 */
package app.screenshot;

import android.net.Uri;
import android.os.Handler;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.utils.snackbar.TBSnackbar;
import com.alvobex.amorepacificmall.R;

import app.screenshot2.CameraHelper;
import app.screenshot2.Screenshot;

/**
 * 스크린샷 리스너 클래스
 */
public final class ScreenShotListener implements CameraHelper.ScreenShotCallback
{
    public final BaseActivity activity;

    public ScreenShotListener(final BaseActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onScreenShotTaken(final Uri uri)
    {
        activity.mPhotoUri = uri;
    }

    @Override
    public void onScreenShotTaken(final Screenshot screenShot)
    {
        //== 스크린샷 이미지가 있으면 Last 이미지 미리보기 영역 표시
        final TBSnackbar snackbar = TBSnackbar.make(
                activity.findViewById(android.R.id.content)
                , activity.getString(R.string.capture_msg)
                , 0, 1
                , 5);
        snackbar.setAction(R.string.capture_btn, new CaptureActionListener(activity));


        final ScreenShotPreviewTask task = new ScreenShotPreviewTask(activity, screenShot, snackbar);
        // new Handler() binds to the calling thread's Looper, so this callback has to arrive on a
        // thread that has one.
        new Handler().postDelayed(task, 100);
    }
}
