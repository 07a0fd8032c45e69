/*
 * Checks the custom snackbar on a bare Robolectric activity. One test shows the like toast through
 * the common helper and waits for it to time out. The other shows two snackbars in turn and checks
 * that the second dismisses the first and that the dismiss event reaches the first one's callback.
 * Both tests find the shown bar by scanning the content view's direct children.
 */
package com.garnolor.mvvm.utils.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import app.util2.CommonUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBSnackbarTest {

    /**
     * Returns the first SnackbarLayout among the content view's direct children, or null when none
     * is attached; a bar nested deeper is not found.
     */
    private static TBSnackbar.SnackbarLayout shownBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TBSnackbar.SnackbarLayout) {
                return (TBSnackbar.SnackbarLayout) content.getChildAt(i);
            }
        }
        return null;
    }

    /** A like toast shows its message on the screen and goes away after the short duration. */
    @Test
    public void likeToastShowsThenTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.showProductLikeToast(activity);
        // Idling runs the posted show, so the bar is attached before it is looked up.
        ShadowLooper.idleMainLooper();

        TBSnackbar.SnackbarLayout bar = shownBar(activity);
        assertEquals("좋아요한 상품에 담았어요.", bar.messageView.getText().toString());

        // Advancing 2000 ms must go past the toast's duration and its exit, after which the bar is
        // no longer among the content view's children.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shownBar(activity));
    }

    /** A second snackbar waits for the first to be dismissed, and the dismiss reaches its callback. */
    @Test
    public void secondSnackbarReplacesTheFirstOnlyAfterItIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // -1 marks that the callback has not run yet.
        final int[] dismissEvent = {-1};
        TBSnackbar first = TBSnackbar.make(activity.findViewById(android.R.id.content), "first", -2, 2, 4)
                .setCallback(new TBSnackbar.Callback() {
                    @Override
                    public void onDismissed(TBSnackbar snackbar, int event) {
                        // Records the event code the bar was dismissed with, so the test can check
                        // it after the second bar appears.
                        dismissEvent[0] = event;
                    }
                });
        first.show();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isShown());

        TBSnackbar second = TBSnackbar.make(activity.findViewById(android.R.id.content), "second");
        second.show();
        ShadowLooper.idleMainLooper();

        assertFalse(first.isShown());
        // 4 is the event code the first bar's callback must receive when the newer bar displaces
        // it.
        assertEquals(4, dismissEvent[0]);
        assertTrue(second.isShown());
        // The bar found in the content view is now the second one.
        assertEquals("second", shownBar(activity).messageView.getText().toString());
    }
}
