/*
 * Exposes methods to JavaScript in an Android WebView so page scripts can read render statistics,
 * resource snapshots and URL filtering, and can report page load data and errors. At construction
 * it captures the current screen name and behavior transaction id, first saving a new behavior if
 * the screen changed. send and sendError post their work to a Handler: load data is built with the
 * captured screen and behavior ids and handed to the collector, while errors go to the bridge set
 * by setSendErrorBridge.
 */
package io.ralvotro.mpm.network.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.crash.webview.IMQAWebviewBridgeInterface;
import io.ralvotro.core.dump.Resource.SystemServiceResource;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewInterface {
    private String behaviorTxId;
    private String activityName;
    private IMQAWebviewBridgeInterface<String> sendErrorBridge;

    public WebviewInterface() {
        // Any failure is only printed and leaves the fields as set so far. One example is a null
        // current activity while a behavior already exists.
        try {
            activityName = ActivityStack.getInstance().getCurrentActivity();

            // When the build-type option is true or there is no app context, behavior tracking is
            // skipped and behaviorTxId stays null.
            if (!IMQAMpmAgent.getInstance().getOption().getBuildType() && CoreContext.getInstance().getAppContext() != null) {
                // A behavior is saved only when none exists or its screen name differs, so several
                // interfaces created on one screen share one behavior.
                if (BehaviorFileManager.getInstance().getCurrentBehavior() == null ||
                        !activityName.equals(BehaviorFileManager.getInstance().getCurrentBehavior().getScreenName())) {

                    BehaviorData behaviorData = new BehaviorData(System.currentTimeMillis(), activityName,
                            BehaviorFileManager.getInstance().currentDepth());

                    BehaviorFileManager.getInstance().saveBehaviorData(behaviorData);
                }

                // Read after the possible save, so the id belongs to the behavior just created
                // when one was created.
                behaviorTxId = BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public int getRenderAvg(String url) {
        return IMQADatabaseManager.getInstance().getRenderAvg(url);
    }

    @JavascriptInterface
    public int getRenderP95(String url) {
        return IMQADatabaseManager.getInstance().getRenderP95(url);
    }

    @JavascriptInterface
    public String getAppMetaData() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Requires CollectingThread.activeShallowDumpData to be non-null; send checks this before
        // calling.
        jsonObject.put("cpu", CollectingThread.activeShallowDumpData.getCpuAppInfo().toJson());
        jsonObject.put("memory", CollectingThread.activeShallowDumpData.getMemoryInfo().toJson());

        // A key missing from the system-service map yields null, and JSONObject.put with a null
        // value leaves that key out of the result.
        jsonObject.put("wifi", ((SystemServiceResource) CollectingThread.activeShallowDumpData.getSystemServiceResource()).getSystemServiceList().get("wifi"));
        jsonObject.put("mobile_network", ((SystemServiceResource) CollectingThread.activeShallowDumpData.getSystemServiceResource()).getSystemServiceList().get("mobile_network"));
        jsonObject.put("gps", ((SystemServiceResource) CollectingThread.activeShallowDumpData.getSystemServiceResource()).getSystemServiceList().get("gps"));

        return jsonObject.toString();
    }

    @JavascriptInterface
    public boolean isFilteredURL(String url) {
        return CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL(url);
    }

    @JavascriptInterface
    public String getTxId() {
        return CoreContext.getInstance().getTxId();
    }

    /**
     * Returns this so it can be chained after construction; sendError drops errors while no bridge
     * is set.
     */
    public WebviewInterface setSendErrorBridge(IMQAWebviewBridgeInterface sendErrorBridge) {
        this.sendErrorBridge = sendErrorBridge;
        return this;
    }

    @JavascriptInterface
    public void send(final String data) {
        // Copied into finals so the posted task uses the screen and behavior ids held when send
        // was called.
        final String activityNameCallback = activityName;
        final String behaviorIdCallback = behaviorTxId;

        // new Handler() binds to the calling thread's Looper, so the collection runs later on that
        // thread instead of inside the JavaScript call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Collection needs a running agent, the build-type option off and a snapshot
                // present, because getAppMetaData reads that snapshot.
                if (IMQAMpmAgent.isRunning() && !IMQAMpmAgent.getInstance().getOption().getBuildType() &&
                        CollectingThread.activeShallowDumpData != null) {
                    try {
                        // getTxId and getAppMetaData are read when the task runs, not when send
                        // was called.
                        WebviewLoadData webviewLoadData = new WebviewLoadData(activityNameCallback, data,
                                getTxId(), getAppMetaData());
                        webviewLoadData.setBehaviorTxId(behaviorIdCallback);

                        CollectorManager.getInstance().collect(webviewLoadData);
                        Logger.d("MPM", LogOption.Type.NETWORK, "Webview", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @JavascriptInterface
    public void sendError(final String data) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Errors are dropped when no bridge was set or the build-type option is true.
                if (sendErrorBridge != null && !IMQAMpmAgent.getInstance().getOption().getBuildType()) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "Webview Crash", data);
                    sendErrorBridge.action(data);
                }
            }
        });

    }
}
