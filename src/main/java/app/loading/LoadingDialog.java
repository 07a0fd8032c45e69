/*
 * Builds a title-less, transparent dialog whose layout holds a Lottie animation that loops
 * indefinitely, and stops that animation whenever the dialog is dismissed.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import p5.R;

public final class LoadingDialog extends Dialog {
    public final LottieAnimationView animationView;

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dlg);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches don't dismiss the dialog; callers may override this.
        setCanceledOnTouchOutside(false);
        // The lookup only works after setContentView above has inflated the layout.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.animationView);
        this.animationView = lottieAnimationView;
        // An infinite repeat count loops the animation until cancelled.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        // Cancelling on dismiss keeps the infinite loop from running on after the dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LottieAnimationView lottieAnimationView = animationView;
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
            }
        });
    }
}
