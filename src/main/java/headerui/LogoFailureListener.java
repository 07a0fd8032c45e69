/*
 * Lottie failure listener for the header logo: when the animation fails to load, it hides the
 * animation view and shows R.drawable.logo_gnb in the image view instead. The Throwable is not
 * inspected.
 */
package headerui;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;

/**
 * A logo animation that fails to load gives way to the bundled static logo.
 */
public final class LogoFailureListener implements LottieListener<Throwable> {
    public final AlvobexHeaderNewView header;

    public LogoFailureListener(AlvobexHeaderNewView header) {
        this.header = header;
    }

    @Override
    public void onResult(Throwable result) {
        // GONE rather than INVISIBLE, so the hidden animation takes no space beside the image.
        header.mLogoButtonAnimationView.setVisibility(View.GONE);
        header.mLogoButtonImageView.setImageResource(R.drawable.logo_gnb);
        header.mLogoButtonImageView.setVisibility(View.VISIBLE);
    }
}
