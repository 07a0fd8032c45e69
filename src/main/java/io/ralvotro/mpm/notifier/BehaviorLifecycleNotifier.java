/*
 * Saves a new behavior entry in BehaviorFileManager when an activity is created, started or
 * resumed on a screen other than the current behavior's screen. All three callbacks use the same
 * check, so one activity's create, start and resume save at most one entry. Returning to an
 * earlier screen saves another.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;
import android.os.Bundle;

import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.mpm.collector.BehaviorFileManager;

public class BehaviorLifecycleNotifier extends LifecycleNotifier {
    public static final String NOTIFIER_KEY = "behavior";


    @Override
    public void created(Activity activity, Bundle savedInstanceState) {
        // A null current behavior, as on the first screen, or a different screen name triggers a
        // save with the depth current at that moment.
        if (BehaviorFileManager.getInstance().getCurrentBehavior() == null ||
                !activity.getClass().getSimpleName().equals(BehaviorFileManager.getInstance().getCurrentBehavior().getScreenName())) {

            BehaviorData behaviorData = new BehaviorData(System.currentTimeMillis(), activity.getClass().getSimpleName(),
                    BehaviorFileManager.getInstance().currentDepth());

            BehaviorFileManager.getInstance().saveBehaviorData(behaviorData);
        }
    }


    @Override
    public void resumed(Activity activity) {
        // Going back from B to A saves a new A entry, because the current behavior names B.
        if (BehaviorFileManager.getInstance().getCurrentBehavior() == null ||
                !activity.getClass().getSimpleName().equals(BehaviorFileManager.getInstance().getCurrentBehavior().getScreenName())) {

            BehaviorData behaviorData = new BehaviorData(System.currentTimeMillis(), activity.getClass().getSimpleName(),
                    BehaviorFileManager.getInstance().currentDepth());

            BehaviorFileManager.getInstance().saveBehaviorData(behaviorData);
        }

    }

    @Override
    public void started(Activity activity) {
        // After created has run for the same activity, this finds the names equal and saves
        // nothing.
        if (BehaviorFileManager.getInstance().getCurrentBehavior() == null ||
                !activity.getClass().getSimpleName().equals(BehaviorFileManager.getInstance().getCurrentBehavior().getScreenName())) {

            BehaviorData behaviorData = new BehaviorData(System.currentTimeMillis(), activity.getClass().getSimpleName(),
                    BehaviorFileManager.getInstance().currentDepth());

            BehaviorFileManager.getInstance().saveBehaviorData(behaviorData);
        }
    }


}
