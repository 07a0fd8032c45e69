/*
 * Handles a click by opening the favorites screen from the given activity, with the argument
 * chosen by mode. Mode 0 passes 0 and also sends a like-toast tag, and every other mode passes 1
 * without tagging.
 */
package app.util2;

import android.app.Activity;
import android.view.View;

import app.analytics.TabTagging;

import com.alvobex.amorepacificmall.utils.NavigationUtils;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public FavoriteClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;

        switch (mode) {
            case 0:

                NavigationUtils.moveToFavorite(activity, 0);

                TabTagging.sendLikeToastTagging();
                break;
            default:

                NavigationUtils.moveToFavorite(activity, 1);
                break;
        }
    }
}
