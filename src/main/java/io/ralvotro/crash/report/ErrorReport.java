/*
 * The constructor builds the whole report JSON at once, so every resource reflects the moment of
 * construction, not the moment of sending. makeJsonStr serializes that JSON, and
 * makeJsonStrForNative serializes a copy with native_data added. If a JSONException occurs,
 * filling stops at that key and the fields already put remain.
 */
package io.ralvotro.crash.report;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.crash.collector.resource.AllStackResource;
import io.ralvotro.crash.collector.resource.CPUResource;
import io.ralvotro.crash.collector.resource.CustomKeyResource;
import io.ralvotro.crash.collector.resource.CustomLogResource;
import io.ralvotro.crash.collector.resource.EventPathResource;
import io.ralvotro.crash.session.SessionInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash: the exception and the thread it ended, with the resources taken when the report is
 * made (every thread's stack, custom keys and logs, the event path, memory, and CPU use while the
 * monitoring thread runs). NativeData carries a native dump (Base64) for makeJsonStrForNative.
 */
public class ErrorReport {
    /**
     * Public and set by callers after construction. Only makeJsonStrForNative reads it, at the
     * moment it is called.
     */
    public String NativeData;
    private final JSONObject report = new JSONObject();

    public ErrorReport(Thread thread, Throwable throwable) {
        try {
            StringWriter sw = new StringWriter();
            // Writes the full trace, including causes, into a string for the callstack field.
            throwable.printStackTrace(new PrintWriter(sw));
            report.put("session", new SessionInfo().toJSONObject());
            report.put("datetime", System.currentTimeMillis());
            report.put("txId", CoreContext.getInstance().getTxId());
            report.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
            report.put("thread_name", thread.getName());
            report.put("exception_name", throwable.getClass().getName());
            // With org.json, putting a null value removes the key, so a null message or screen
            // name leaves that key out.
            report.put("message", throwable.getMessage());
            report.put("callstack", sw.toString());
            report.put("all_stack", new AllStackResource().toJsonArray());
            report.put("custom_key", new CustomKeyResource().toJsonArray());
            report.put("custom_log", new CustomLogResource().toJsonArray());
            report.put("event_path", new EventPathResource().toJsonArray());
            report.put("memory", new MemoryResource().toJson());
            // The cpu field is written only while the monitoring thread runs; otherwise it is
            // absent.
            if (!MonitoringThread.getInstance().isStop()) {
                report.put("cpu", new CPUResource().getUsage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String makeJsonStr() throws JSONException {
        return report.toString();
    }

    public String makeJsonStrForNative() throws JSONException {
        // Reparses the serialized report into a new object, so native_data never enters the stored
        // report. Repeated calls therefore leave nothing behind, and a null NativeData leaves the
        // key out.
        return new JSONObject(report.toString()).put("native_data", NativeData).toString();
    }
}
