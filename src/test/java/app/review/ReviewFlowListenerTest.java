/*
 * Checks that when a review request completes, ReviewFlowListener reports success through its
 * callback. The fake review manager from the Play review testing library grants the request. The
 * listener, attached to that request, launches the flow on the activity. Each Boolean the callback
 * gets is added to a list, so the test sees both the value and how many times it came.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A satisfied user is handed to Play's in-app review: the granted review flow is launched and reported as shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewFlowListenerTest {
    @Test
    public void grantedReviewFlowIsLaunched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewManager manager = new FakeReviewManager(activity);
        List<Boolean> results = new ArrayList<>();

        // The listener runs only once the request task completes. Written in Java, the Kotlin
        // callback must return Unit.INSTANCE.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, activity, success -> {
            results.add(success);
            return kotlin.Unit.INSTANCE;
        }));
        // Draining the main looper lets the posted completion and launch callbacks run before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Comparing with a list of exactly one true also catches a callback that fires twice or
        // reports false.
        assertEquals(Arrays.asList(true), results);
    }
}
