/*
 * Follows activity lifecycle callbacks to keep ActivityStack's list of activity class names and
 * its current activity, and to stop or restart resource collection as the app leaves or returns to
 * the foreground. A pause into the background, or the destroy of the last listed activity, turns
 * CollectingThread off and records a BACKGROUND or STOP event. A foreground resume with the thread
 * off resets the dump file and counts, sends the stored file, turns the thread on and records
 * FOREGROUND. Each event carries the current behavior's transaction id, so BehaviorFileManager
 * must already hold a behavior when these fire.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpFileManager;

public class ActivityLifecycleNotifier extends LifecycleNotifier {
    public static final String NOTIFIER_KEY = "activity";

    @Override
    public void created(Activity activity, Bundle savedInstanceState) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "CREATED : " + activity.getClass().getSimpleName());

        // The same simple name is removed in destroyed, and an empty list is taken to mean no
        // activities remain.
        ActivityStack.getInstance().getActivityList().add(activity.getClass().getSimpleName());
        ActivityStack.getInstance().setCurrentActivity(activity.getClass().getSimpleName());
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "ACTIVITIES", "Add : " + ActivityStack.getInstance().getActivityList());
    }

    @Override
    public void destroyed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Destroyed : " + activity.getClass().getSimpleName());
        ActivityStack.getInstance().getActivityList().remove(activity.getClass().getSimpleName());

        // Collection stops with a STOP event only when the list is empty and both the core and the
        // agent are running. Otherwise a destroy only updates the list.
        if (ActivityStack.getInstance().getActivityList().size() == 0 &&
                CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning()) {
            Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "DESTROY STOP");
            CollectingThread.getInstance().setResThreadAlive(false);

            AgentLifeCycleData agentLifeCycleData = new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.STOP,
                    System.currentTimeMillis());
            agentLifeCycleData.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());

            CollectorManager.getInstance().collect(agentLifeCycleData);
        }

    }

    @Override
    public void paused(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Paused : " + activity.getClass().getSimpleName());

        // Stops collection only if the core is initialised, the agent runs, the screen is on and
        // the process is no longer foreground. A pause while the screen is off therefore records
        // nothing here.
        if (CoreContext.getInstance().isInit()) {
            if (IMQAMpmAgent.isRunning() && ScreenReceiver.getInstance().isScreenOn()) {
                if (!ProcessManager.getInstance().isAppForeground()) {
                    // Checking the thread flag first keeps a second background pause from
                    // recording a duplicate BACKGROUND event.
                    if (CollectingThread.getInstance().isResThreadAlive()) {
                        // 리소스 수집 Thread 중단 요청
                        CollectingThread.getInstance().setResThreadAlive(false);
                        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "PAUSE STOP");

                        AgentLifeCycleData agentLifeCycleData = new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.BACKGROUND,
                                System.currentTimeMillis());

                        agentLifeCycleData.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());

                        // Send Collector Manager
                        CollectorManager.getInstance().collect(agentLifeCycleData);
                    }
                }
            }
        }

        // Cleared on every pause, whether or not collection stopped, until the next started or
        // resumed sets it again.
        ActivityStack.getInstance().setCurrentActivity("No Activity");

    }

    @Override
    public void resumed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Resumed : " + activity.getClass().getSimpleName());

        // Set before the checks, so the current activity updates even when collection stays off.
        ActivityStack.getInstance().setCurrentActivity(activity.getClass().getSimpleName());

        // A restart needs the build-type option off, lifecycle tracing on, the screen on, a
        // foreground process and a stopped thread. The last check keeps repeated resumes from
        // restarting twice.
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            if (CoreContext.getInstance().getOption().getLifecycleTracing()) {
                if (ScreenReceiver.getInstance().isScreenOn()) {
                    if (ProcessManager.getInstance().isAppForeground()) {
                        if (!CollectingThread.getInstance().isResThreadAlive()) {
                            // 리소스 수집 Thread 재개 요청
                            DumpFileManager.getInstance().initDumpFile();
                            CollectorManager.getInstance().resetCount();

                            DumpFileManager.sendFile();

                            CollectingThread.getInstance().setResThreadAlive(true);

                            AgentLifeCycleData agentLifeCycleData = new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.FOREGROUND,
                                    System.currentTimeMillis());
                            agentLifeCycleData.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());

                            // Send Collector Manager
                            CollectorManager.getInstance().collect(agentLifeCycleData);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void started(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Started : " + activity.getClass().getSimpleName());

        // started also marks the activity current, undoing the "No Activity" set by a previous
        // pause before resumed runs.
        ActivityStack.getInstance().setCurrentActivity(activity.getClass().getSimpleName());
    }

    @Override
    public void stopped(Activity activity) {
        // Only logs; moving to the background is handled in paused.
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Stopped : " + activity.getClass().getSimpleName());
    }


}
