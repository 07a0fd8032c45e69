/*
 * Drives the shared default EventBus: typed subscribers receive MessageItem events posted through
 * the ViewInflater helpers or directly, stop once disposed, and subscriptions held in Disposables
 * stop when it is cleared. The first test disposes both of its subscribers and then expects the
 * single default bus to have no observers left.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.ViewInflater;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    /** An event posted as the screens post it reaches each subscriber of its type, until it disposes. */
    @Test
    public void postedMessagesReachSubscribersUntilTheyDispose() {
        List<String> received = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        // Each received item is kept as msg:isType so the assertions can compare both fields at
        // once.
        Disposable subscription = EventBus.getDefault().toObservable(MessageItem.class)
                .subscribe(item -> received.add(item.msg + ":" + item.isType));
        // A String subscriber shows that MessageItem posts do not reach subscribers of other
        // types.
        Disposable otherType = EventBus.getDefault().toObservable(String.class).subscribe(others::add);

        // postEvent sends no flag, so isType arrives false; sendEvent passes true.
        ViewInflater.postEvent("EVENT_ID_CHANGE_LOGIN", EventBus.getDefault());
        ViewInflater.sendEvent("EVENT_ID_FLOATING_BEAUTY_LIVE", true, EventBus.getDefault());
        assertTrue(EventBus.getDefault().hasObservers());

        subscription.dispose();
        // Posted after disposal, so received stays at two entries.
        EventBus.getDefault().post(new MessageItem("move_tab", 2));

        assertEquals(2, received.size());
        assertEquals("EVENT_ID_CHANGE_LOGIN:false", received.get(0));
        assertEquals("EVENT_ID_FLOATING_BEAUTY_LIVE:true", received.get(1));
        assertTrue(others.isEmpty());
        otherType.dispose();
        assertFalse(EventBus.getDefault().hasObservers());
    }

    /** A subscriber added to the shared Disposables stops receiving once they are cleared. */
    @Test
    public void clearingDisposablesStopsTheirSubscribers() {
        List<MessageItem> received = new ArrayList<>();
        Disposables.add(EventBus.getDefault().toObservable(MessageItem.class).subscribe(received::add));
        EventBus.getDefault().post(new MessageItem("ShowProgress", true));
        Disposables.clear();
        EventBus.getDefault().post(new MessageItem("ShowProgress", false));
        assertEquals(1, received.size());
        assertTrue(received.get(0).isType);
    }
}
