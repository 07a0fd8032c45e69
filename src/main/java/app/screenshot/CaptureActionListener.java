package app.screenshot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.garnolor.mvvm.base.BaseActivity;

import java.io.File;

/**
 * The screenshot snackbar's button: shares the screenshot whose path the preview left in
 * mPendingName.
 */
public final class CaptureActionListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public CaptureActionListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            final Uri uri = FileProvider.getUriForFile(activity, "com.alvobex.amorepacificmall.provider", new File(activity.mPendingName));
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        }
        catch (Exception e)
        {
            //== 공유할 수 없으면 무시함
        }
    }
}
