/*
 * Measures an app's screens, fragments and listeners, and hands each measure to CollectorManager
 * as a dump record. Setters store the option, context and project key; init passes them to
 * CoreContext, then registers the activity callbacks and starts the sampling thread. The static
 * running flag gates recording: start() ignores keys while it is false, and CollectorManager and
 * MPMInterceptor also check it. Each start call stores a timestamp under a "name#state" key in
 * startTimes, and the matching end call removes it. A record is built only when a start was found,
 * and it is tagged with the current behavior's txId.
 */
package io.ralvotro.mpm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.EventRunTimeData;
import io.ralvotro.core.dump.FragmentRenderData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.eventpath.EventPathItem;
import io.ralvotro.core.eventpath.EventPathManager;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.notifier.ActivityLifecycleNotifier;
import io.ralvotro.mpm.notifier.BehaviorLifecycleNotifier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The IMQA performance agent. The app gives it an option, its context and the project key, then
 * init() starts it: the lifecycle notifiers, the resource collecting thread and the dump files.
 * Screens then time their lifecycle steps (startRender/endRender, startFragmentRender/
 * endFragmentRender) and their listeners (startEvent/endEvent); each measure becomes a dump record.
 */
public class IMQAMpmAgent {
    /**
     * Built eagerly, so getInstance always returns this one object.
     */
    private static final IMQAMpmAgent agent = new IMQAMpmAgent();
    /**
     * Static and volatile, so isRunning gives other threads the latest value. Only init sets it,
     * and nothing in this class clears it.
     */
    private static volatile boolean running = false;

    private IMQAOption option = new IMQAOption();
    private Context context;
    private String flavor = "";
    private String projectKey = "";
    private Context activityContext;
    /**
     * Keys look like "com.x.MainActivity#onResume". Two open instances of one class with the same
     * state share a key, so a later start overwrites the earlier time. Access is guarded by
     * locking the map itself.
     */
    private final Map<String, Long> startTimes = new HashMap<>();
    /**
     * Insertion order is kept, so callbacks reach the activity notifier before the behavior
     * notifier.
     */
    private final Map<String, LifecycleNotifier> notifiers = new LinkedHashMap<>();

    private IMQAMpmAgent() {
    }

    public static IMQAMpmAgent getInstance() {
        return agent;
    }

    public static boolean isRunning() {
        return running;
    }

    public IMQAMpmAgent setOption(IMQAOption option) {
        this.option = option;
        return this;
    }

    public IMQAMpmAgent setContext(Context context, String flavor) {
        this.context = context;
        this.flavor = flavor;
        return this;
    }

    public IMQAMpmAgent setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        return this;
    }

    /** Starts the agent once; a build type of true keeps it stopped. */
    public synchronized void init() {
        // Synchronized with this check, so repeated or concurrent calls start the agent, and
        // Thread.start, at most once.
        if (running) {
            return;
        }
        // CoreContext is initialised before the build-type check, so getOption and getContext work
        // even when the agent stays stopped.
        CoreContext.getInstance().init(context, flavor, option, projectKey);
        if (getOption().getBuildType()) {
            return;
        }
        // Set before the first collect below. CollectorManager drops records while running is
        // false, so this order keeps the launch record.
        running = true;
        notifiers.put(ActivityLifecycleNotifier.NOTIFIER_KEY, new ActivityLifecycleNotifier());
        notifiers.put(BehaviorLifecycleNotifier.NOTIFIER_KEY, new BehaviorLifecycleNotifier());
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Callbacks());
        CollectorManager.getInstance().collect(new ApplicationLifeCycleData(ProcessManager.getInstance().getProcessName(),
                CoreContext.getInstance().getLaunchTime()));
        CollectingThread.getInstance().start();
    }

    /**
     * Reads CoreContext, not the field set by setOption, so the value comes from whatever init
     * handed to CoreContext.
     */
    public IMQAOption getOption() {
        return CoreContext.getInstance().getOption();
    }

    public Context getContext() {
        return CoreContext.getInstance().getAppContext();
    }

    /** The screen whose fragments the next fragment measures belong to. */
    public IMQAMpmAgent setActivityContext(Context activityContext) {
        this.activityContext = activityContext;
        return this;
    }

    public void startRender(Activity activity, String state) {
        start(activity.getClass().getName() + "#" + state);
    }

    public void endRender(Activity activity, String state) {
        // Null when no start was recorded, for example when the agent was not running or end was
        // already called. In that case nothing is collected.
        Long start = end(activity.getClass().getName() + "#" + state);
        if (start != null) {
            // The class name is sent with slashes, e.g. "com.x.MainActivity" becomes
            // "com/x/MainActivity".
            ActivityRenderData data = new ActivityRenderData(activity.getClass().getName().replace(".", "/"), state,
                    start, System.currentTimeMillis());
            data.setBehaviorTxId(behaviorTxId());
            CollectorManager.getInstance().collect(data);
        }
    }

    public void startFragmentRender(String fragmentName, String lifecycleName) {
        start(fragmentName + "#" + lifecycleName);
    }

    public void endFragmentRender(String fragmentName, String lifecycleName) {
        Long start = end(fragmentName + "#" + lifecycleName);
        if (start != null) {
            // Uses the activity given to setActivityContext when it is an Activity. Otherwise it
            // falls back to the name ActivityStack reports as the current activity.
            String activityName = activityContext instanceof Activity
                    ? activityContext.getClass().getName().replace(".", "/") : ActivityStack.getInstance().getCurrentActivity();
            FragmentRenderData data = new FragmentRenderData(activityName, fragmentName, lifecycleName, start,
                    System.currentTimeMillis());
            data.setBehaviorTxId(behaviorTxId());
            CollectorManager.getInstance().collect(data);
        }
    }

    public void startEvent(String className, String eventName) {
        // Line number 0 is passed to the event path when the caller gives none.
        startEvent(className, eventName, 0);
    }

    /** Times the event and adds it to the event path that crash reports carry. */
    public void startEvent(String className, String eventName, int lineNumber) {
        // The event path item is recorded only while running, the same gate start() applies to the
        // timing.
        if (running) {
            EventPathManager.getInstance().addEventPath(
                    new EventPathItem(System.currentTimeMillis(), className, eventName, null, lineNumber));
        }
        start(className + "#" + eventName);
    }

    public void endEvent(String className, String eventName) {
        Long start = end(className + "#" + eventName);
        if (start != null) {
            EventRunTimeData data = new EventRunTimeData(className, eventName, start, System.currentTimeMillis());
            data.setBehaviorTxId(behaviorTxId());
            CollectorManager.getInstance().collect(data);
        }
    }

    /**
     * Ignored while the agent is stopped, so the matching end returns null and no record is made.
     */
    private void start(String key) {
        if (running) {
            synchronized (startTimes) {
                startTimes.put(key, System.currentTimeMillis());
            }
        }
    }

    /**
     * Not gated by running, so a stored start is removed even after the agent state changes.
     */
    private Long end(String key) {
        synchronized (startTimes) {
            return startTimes.remove(key);
        }
    }

    /**
     * Null until a behavior has been saved through BehaviorFileManager.
     */
    private String behaviorTxId() {
        return BehaviorFileManager.getInstance().getCurrentBehavior() == null ? null
                : BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId();
    }

    /** Hands each activity lifecycle event to every notifier. */
    private class Callbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Each callback walks the notifiers in insertion order.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.created(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.started(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.resumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.paused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.stopped(activity);
        }

        /**
         * Save-state events are not forwarded to the notifiers.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (LifecycleNotifier notifier : notifiers.values()) notifier.destroyed(activity);
        }
    }
}
