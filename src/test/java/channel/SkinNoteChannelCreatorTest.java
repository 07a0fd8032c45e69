/*
 * Checks SkinNoteChannelCreator's channel check against the notification manager, where the
 * channel itself is kept. The first check is expected to create the channel with high importance.
 * The test then lowers that same channel to none through the manager and expects the check to
 * report it off.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The skin-note alarms post on their own channel: it is made on first check and counts as off once the user turns it off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinNoteChannelCreatorTest {
    @Test
    public void channelIsCreatedAndFollowsTheUsersSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // No channel exists yet, so this first call leaves one behind and reports it enabled.
        assertTrue(SkinNoteChannelCreator.getRenbeMexChannelEnable(context));
        // The channel is looked up through the manager by the creator's own id, which shows the
        // check above created it.
        NotificationChannel channel = manager.getNotificationChannel(SkinNoteChannelCreator.CHANNEL_ID);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        // Resubmitting the channel with importance none through the manager is read the same way
        // as the user turning it off.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        manager.createNotificationChannel(channel);
        assertFalse(SkinNoteChannelCreator.getRenbeMexChannelEnable(context));
    }
}
