package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.airbnb.lottie.LottieAnimationView;

import p5.R;

public final class LoadingDialog extends Dialog {
    public final LottieAnimationView animationView;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView; the window feature cannot be requested once content is
        // set.
        requestWindowFeature(1);
        setContentView(R.layout.custom_progress_dlg);
        // Clears the default window background so only the layout shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.animationView);
        this.animationView = lottieAnimationView;
        // A repeat count of -1 loops the animation until cancelled.
        lottieAnimationView.setRepeatCount(-1);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LottieAnimationView lottieAnimationView = animationView;
                if (lottieAnimationView != null) {
                    // Stops the looping animation once the dialog is gone.
                    lottieAnimationView.cancelAnimation();
                }
            }
        });
    }
}
