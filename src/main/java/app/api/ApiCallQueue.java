/*
 * Keeps one shared FIFO of pending API calls and releases them one at a time: addCall appends,
 * addCallAtFirst jumps the line, and each runNext polls the head and posts it to the main thread.
 * Nothing advances on its own; the next call goes out only when runNext is called again. When
 * runNext finds the list empty, or finish drops what is left, the stored finish action runs, at
 * most once per assignment.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util2.CommonUtil;

import java.util.LinkedList;

public final class ApiCallQueue {
    private static final ApiCallQueue ruler = new ApiCallQueue();
    /**
     * The list is static and shared. Calls are added from the repositories' IO threads, so every
     * method that touches it holds the queue's lock.
     */
    private static final LinkedList<Runnable> mRunnableList = new LinkedList<>();
    /**
     * Bound to the main looper, so queued calls run on the UI thread whichever thread called
     * runNext.
     */
    private final Handler mHandler;
    private APICall mFinishAction;

    private ApiCallQueue() {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mFinishAction = null;
    }

    public static ApiCallQueue getInstance() {
        return ruler;
    }

    /**
     * The field is cleared before the task runs, so a finish or runNext triggered from inside the
     * task cannot run the same action twice.
     */
    private void runFinishAction() {
        if (mFinishAction != null) {
            APICall task = mFinishAction;
            mFinishAction = null;
            task.run();
        }
    }

    private synchronized void clear() {
        mRunnableList.clear();
    }

    public void finish() {
        clear();
        runFinishAction();
    }

    public synchronized void addCall(APICall runnableTask) {
        mRunnableList.add(runnableTask);
    }

    public synchronized void addCallAtFirst(APICall runnableTask) {
        mRunnableList.addFirst(runnableTask);
    }


    public synchronized int getCount() {
        if (CommonUtil.isEmpty(mRunnableList)) {
            return 0;
        } else {
            return mRunnableList.size();
        }
    }

    public synchronized void runNext() {
        try {
            if (CommonUtil.isEmpty(mRunnableList)) {
                runFinishAction();
            } else {
                // poll removes the head, or yields null if the list is empty; both outcomes are
                // handled so an empty queue still ends in the finish action.
                Runnable task = mRunnableList.poll();
                if (task != null) {
                    mHandler.post(task);
                } else {
                    runFinishAction();
                }
            }
        } catch (Exception e) {
            // Failures are recorded rather than thrown, so the calling thread keeps going.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
