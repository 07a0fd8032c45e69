/*
 * Records how long one fragment lifecycle callback took inside an activity, as start and end
 * timestamps. It also holds the CoreContext transaction id captured at construction and an
 * optional fragment transaction id. Instances are built through one of three constructors or
 * filled by setters. getDumpData serializes them into a JSON object of type "fragment_render" and
 * adds the screen ActivityStack reports at that time. A JSON failure is logged through Logger with
 * its stack trace rather than thrown.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRenderData implements DumpData {
    /**
     * Fragment lifecycle callback names, available for use as lifecycleName values.
     */
    public static final String CREATED = "onCreate";
    public static final String VIEW_CREATED = "onCreateView";
    public static final String ACTIVITY_CREATED = "onActivityCreated";
    public static final String DESTROYED = "onDestroy";
    public static final String VIEW_DESTROYED = "onDestroyView";
    public static final String ATTACHED = "onAttach";
    public static final String DETACHED = "onDetach";
    public static final String STARTED = "onStart";
    public static final String STOPPED = "onStop";
    public static final String RESUMED = "onResume";
    public static final String PAUSED = "onPause";

    /**
     * A no-argument instance reports blank strings and zero times until the setters are called.
     */
    private String activityName = "";
    private String fragmentName = "";
    private String lifecycleName = "";
    private Long startTime = 0L;
    private Long endTime = 0L;
    /**
     * Fixed when the object is built; no setter replaces it.
     */
    private String txId;
    private String behaviorTxId;
    /**
     * Only the six-argument constructor or setFragmentTxId assigns this; otherwise it stays null
     * and the JSON has no fragmentTxId key.
     */
    private String fragmentTxId;

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    public FragmentRenderData() {
        txId = CoreContext.getInstance().getTxId();
    }

    /**
     * Same as the six-argument form, but with no fragment transaction id.
     */
    public FragmentRenderData(String activityName, String fragmentName,
                              String lifecycleName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
        txId = CoreContext.getInstance().getTxId();
    }

    public FragmentRenderData(String activityName,
                              String fragmentName,
                              String lifecycleName,
                              Long startTime,
                              Long endTime,
                              String fragmentTxId) {
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
        txId = CoreContext.getInstance().getTxId();
        this.fragmentTxId = fragmentTxId;
    }


    public String getActivityName() {
        return activityName;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Values come through the getters, so whatever was set after construction is what gets
            // written.
            jsonObject.put("type", "fragment_render");
            jsonObject.put("activity_name", getActivityName());
            jsonObject.put("fragment_name", getFragmentName());
            jsonObject.put("lifecycle_name", getLifecycleName());
            jsonObject.put("start_time", getStartTime());
            jsonObject.put("end_time", getEndTime());
            // If either id is null, org.json drops it from the output rather than writing a JSON
            // null.
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            jsonObject.put("fragmentTxId", getFragmentTxId());
            // Taken now, not at construction, so it reflects the screen on top when the dump is
            // produced.
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        } catch (JSONException e) {
            // The stack trace is rendered into a string so Logger can record it under this class's
            // simple name.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(FragmentRenderData.class.getSimpleName(), sw.toString());
        }
        return jsonObject;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getFragmentTxId() {
        return fragmentTxId;
    }

    public String getLifecycleName() {
        return lifecycleName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public void setFragmentTxId(String fragmentTxId) {
        this.fragmentTxId = fragmentTxId;
    }

    public void setLifecycleName(String lifecycleName) {
        this.lifecycleName = lifecycleName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
