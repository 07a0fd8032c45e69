/*
 * Represents one resource sample: CPU from a monitor shared by all samples, plus memory and
 * system-service readings. Time, txId and resource readers are fixed at construction. The screen
 * name is read only when getDumpData serialises the sample as a "resource" record.
 */
package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.dump.Resource.SystemServiceResource;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.monitor.CPUAppMonitor;
import io.ralvotro.core.monitor.item.CPUAppMonitorItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One resource sample of the app (CPU, memory, network switches) that CollectingThread takes at
 * each dump interval.
 */
public class ShallowDumpData implements DumpData {
    /**
     * Shared by every sample. Each constructor calls monitoring() before taking the item, so
     * samples taken together pass through the same monitor.
     */
    private static final CPUAppMonitor cpuAppMonitor = new CPUAppMonitor();
    private final CPUAppMonitorItem cpuAppInfo;
    private final MemoryResource memoryInfo = new MemoryResource();
    private final Resource systemServiceResource = new SystemServiceResource();
    /**
     * Captured at construction, not when serialised, so the record's time is when the sample was
     * taken.
     */
    private final long time = System.currentTimeMillis();
    private final String txId = CoreContext.getInstance().getTxId();
    /**
     * Stays null unless set, and org.json's put drops a key whose value is null, so an untagged
     * sample has no behaviorTxId field.
     */
    private String behaviorTxId;

    public ShallowDumpData() {
        cpuAppMonitor.monitoring();
        cpuAppInfo = (CPUAppMonitorItem) cpuAppMonitor.getItem();
    }

    public CPUAppMonitorItem getCpuAppInfo() {
        return cpuAppInfo;
    }

    public MemoryResource getMemoryInfo() {
        return memoryInfo;
    }

    public Resource getSystemServiceResource() {
        return systemServiceResource;
    }

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "resource");
            json.put("time", time);
            json.put("cpu", cpuAppInfo.toJson());
            json.put("memory", memoryInfo.toJson());
            json.put("system_service", systemServiceResource.toJson());
            json.put("behaviorTxId", behaviorTxId);
            json.put("txId", txId);
            // Read at serialisation, so it can name a later screen than the one shown when the
            // sample was taken.
            json.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
