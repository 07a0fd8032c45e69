/*
 * Decides which snackbar is shown, holding at most one current record and one pending next record,
 * both guarded by lock. show either restarts the current record's timer or stores the callback as
 * next and asks the current snackbar to dismiss. The snackbar then reports back through
 * onDismissed, which promotes next via showNextRecord, and through onShown, which starts its
 * timeout. Timeouts are messages on a main-looper Handler with the record as their object, so
 * removeCallbacksAndMessages(record) cancels just that record's timer. Callbacks are held weakly,
 * so a record whose callback has been collected is dropped rather than shown or dismissed.
 */
package com.garnolor.mvvm.utils.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the Snackbar that is shown and the one queued next.
 */
public final class SnackbarManager {
    public static SnackbarManager instance;
    public SnackbarRecord current;
    public SnackbarRecord next;
    public final Object lock;
    public final Handler handler;

    public SnackbarManager() {
        this.lock = new Object();
        // The handler runs on the main looper whatever thread created the manager; a message with
        // what 0 carries the SnackbarRecord whose timeout has elapsed.
        this.handler = new Handler(Looper.getMainLooper(), new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch(message.what) {
                    case 0:
                        SnackbarManager.this.handleTimeout((SnackbarRecord)message.obj);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public static SnackbarManager getInstance() {
        if(instance == null) {
            instance = new SnackbarManager();
        }

        return instance;
    }

    public interface SnackbarCallback {
        void dismiss(int event);

        void show();
    }
    
    public static final class SnackbarRecord {
        /**
         * A weak reference, so the manager does not keep a finished snackbar alive; get()
         * returning null means the snackbar is gone.
         */
        public final WeakReference<SnackbarCallback> callbackRef;
        public int duration;

        public SnackbarRecord(int duration, SnackbarCallback mCallBack) {
            this.callbackRef = new WeakReference<>(mCallBack);
            this.duration = duration;
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized(this.lock) {
            // A timeout can arrive after its record has been replaced, so it acts only while the
            // record is still current or next, and reports event 2.
            if(this.current == record || this.next == record) {
                this.dismissRecord(record, 2);
            }

        }
    }

    /**
     * Returns false without touching the handler when the callback is gone. Otherwise it removes
     * the record's pending timeouts before telling the snackbar to dismiss, and the record stays
     * in current until onDismissed clears it.
     */
    public final boolean dismissRecord(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callbackRef.get();
        if(callback != null) {
            this.handler.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        } else {
            return false;
        }
    }

    public final boolean matchesCurrent(SnackbarCallback callback) {
        return this.current != null && callback != null && this.current.callbackRef.get() == callback;
    }

    public void show(int duration, SnackbarCallback callback) {
        synchronized(this.lock) {
            // Showing the same snackbar again only updates its duration and restarts its timer;
            // next is left untouched.
            if(this.matchesCurrent(callback)) {
                current.duration = duration;
                this.handler.removeCallbacksAndMessages(this.current);
                this.scheduleTimeout(this.current);
                return;
            }

            if(this.next != null && callback != null && this.next.callbackRef.get() == callback) {
                this.next.duration = duration;
            } else {
                this.next = new SnackbarRecord(duration, callback);
            }

            // A live current snackbar is asked to dismiss with event 4, and next waits for its
            // onDismissed; if its callback is gone, current is cleared and next is shown at once.
            // For example, with A shown and B requested, B becomes next, A gets dismiss(4), and B
            // appears when A calls onDismissed.
            if(this.current != null && this.dismissRecord(this.current, 4)) {
                return;
            }

            this.current = null;
            this.showNextRecord();
            return;
        }
    }

    public void dismiss(SnackbarCallback callback, int event) {
        SnackbarRecord record;
        synchronized(this.lock) {
            if(this.matchesCurrent(callback)) {
                record = this.current;
            } else {
                // Falls back to the pending record, so a queued snackbar can be dismissed before
                // it ever appears.
                record = this.next != null && callback != null && this.next.callbackRef.get() == callback ? this.next : null;
            }

            if(record != null) {
                this.dismissRecord(record, event);
            }

        }
    }

    public void onDismissed(SnackbarCallback callback) {
        synchronized(this.lock) {
            // Only the current snackbar's report promotes next; a report from any other callback
            // is ignored.
            if(this.matchesCurrent(callback)) {
                this.current = null;
                if(this.next != null && this.next != null) {
                    this.showNextRecord();
                }
            }

        }
    }

    public void onShown(SnackbarCallback callback) {
        synchronized(this.lock) {
            if(this.matchesCurrent(callback)) {
                // The timer starts when the snackbar reports that it is visible, not when show was
                // requested.
                this.scheduleTimeout(this.current);
            }

        }
    }

    /**
     * Called while the user drags the snackbar, so it cannot time out mid-gesture.
     */
    public void cancelTimeout(SnackbarCallback callback) {
        synchronized(this.lock) {
            if(this.matchesCurrent(callback)) {
                this.handler.removeCallbacksAndMessages(this.current);
            }

        }
    }

    /**
     * Schedules a full new timeout rather than the time left when cancelTimeout ran.
     */
    public void restoreTimeout(SnackbarCallback callback) {
        synchronized(this.lock) {
            if(this.matchesCurrent(callback)) {
                this.scheduleTimeout(this.current);
            }

        }
    }

    public boolean isCurrent(SnackbarCallback callback) {
        synchronized(this.lock) {
            return this.matchesCurrent(callback);
        }
    }

    public boolean isCurrentOrNext(SnackbarCallback callback) {
        synchronized(this.lock) {
            return this.matchesCurrent(callback) || this.next != null && callback != null && this.next.callbackRef.get() == callback;
        }
    }

    private void showNextRecord() {
        if(this.next != null) {
            this.current = this.next;
            this.next = null;
            // If the promoted callback has been collected, current is reset to null and nothing is
            // shown, and next has already been cleared by this point.
            SnackbarCallback callback = this.current.callbackRef.get();
            if(callback != null) {
                callback.show();
            } else {
                this.current = null;
            }
        }

    }

    public final void scheduleTimeout(SnackbarRecord record) {
        // A duration of -2 schedules nothing, and a positive duration is used in milliseconds;
        // otherwise TBSnackbar.LENGTH_SHORT gives 1500 ms and any other value 2750 ms. For
        // example, a duration of 4000 schedules 4000 ms.
        if(record.duration != -2) {
            int timeout = 2750;
            if(record.duration > 0) {
                timeout = record.duration;
            } else if(record.duration == TBSnackbar.LENGTH_SHORT) {
                timeout = 1500;
            }

            // Clearing first keeps at most one pending timeout per record.
            this.handler.removeCallbacksAndMessages(record);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), (long)timeout);
        }
    }
}
