/*
 * Runnable that loads a screenshot's image as the snackbar icon and then shows the snackbar. It
 * joins the directory part of getPath() with getFileName() and keeps that path in the activity's
 * mPendingName. It then decodes the path as a file Uri through the content resolver.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.utils.snackbar.TBSnackbar;

import app.screenshot2.Screenshot;

/**
 * 스크린샷 미리보기 태스트
 */
public final class ScreenShotPreviewTask implements Runnable
{
    public final BaseActivity activity;
    public final Screenshot screenShot;
    public final TBSnackbar snackbar;

    public ScreenShotPreviewTask(final BaseActivity activity, final Screenshot screenShot, final TBSnackbar snackbar)
    {
        this.activity = activity;
        this.screenShot = screenShot;
        this.snackbar = snackbar;
    }

    @Override
    public void run()
    {
        final TBSnackbar snackbar = this.snackbar;
        final Screenshot screenShot = this.screenShot;

        final String picturesPath = screenShot.getPath();
        // Example: path "/a/b/x.png" with file name "y.png" gives "/a/b/y.png".
        final String fullDir = picturesPath.substring(0, picturesPath.lastIndexOf("/")) + "/" + screenShot.getFileName();
        activity.mPendingName = fullDir;
        final Uri uri = Uri.parse("file://" + activity.mPendingName);
        try
        {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.mContext.getContentResolver(), uri);

            snackbar.setIcon(new BitmapDrawable(activity.mContext.getResources(), bitmap));
            // show() is inside the try, so if the bitmap cannot be loaded the snackbar never
            // appears.
            snackbar.show();
        }
        catch (Exception e)
        {
            //== 미리보기 이미지를 불러오지 못하면 표시하지 않음
        }
    }
}
