/*
 * Holds the agent's settings as plain fields with defaults, read through getters. Only serverUrl,
 * buildType, uploadPeriod, keepFileAtUploadFail, dumpInterval, fileInterval and httpTracing have
 * setters here; the other fields have none in this class, so they keep the defaults below. The URL
 * blacklist is one final object, created with an empty list.
 */
package io.ralvotro.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the IMQA agent, set by the app before IMQAMpmAgent.init (see app.di.ImqaSetup).
 * A build type of true marks a build whose data is not collected.
 */
public class IMQAOption {
    private String serverUrl = "";
    private String crashServerUrl = "";
    private boolean buildType = false;
    private boolean uploadPeriod = false;
    /**
     * While false, DataUploadTask reports every finished upload with what 0, failed or not.
     */
    private boolean keepFileAtUploadFail = false;
    private int dumpInterval = 10 * 1000;
    private int fileInterval = 5;
    private boolean httpTracing = false;
    private boolean httpAddon = false;
    private boolean compressZstd = false;
    private boolean forceHttps = false;
    private boolean fileSave = true;
    private boolean lifecycleTracing = true;
    private boolean monitorThread = false;
    private boolean saveInternal = false;
    private long monitorInterval = 1000;
    private long dumpSizeMax = 5;
    private final URLBlacklist urlBlacklist = new URLBlacklist();

    /** The collector host; the replacement server instead when "mall.server.url" is set. */
    public String getServerUrl() {
        // Read on each call, so the property can change while the app runs; an unset (null) or
        // empty value returns the configured serverUrl.
        String override = System.getProperty("mall.server.url");
        return override != null && !override.isEmpty() ? override : serverUrl;
    }
    public void setServerUrl(String serverUrl) { this.serverUrl = serverUrl; }
    public String getCrashServerUrl() { return crashServerUrl; }
    public boolean getBuildType() { return buildType; }
    public void setBuildType(boolean buildType) { this.buildType = buildType; }
    public boolean getUploadPeriod() { return uploadPeriod; }
    public void setUploadPeriod(boolean uploadPeriod) { this.uploadPeriod = uploadPeriod; }
    public void setKeepFileAtUploadFail(boolean keepFileAtUploadFail) { this.keepFileAtUploadFail = keepFileAtUploadFail; }
    public boolean getKeepFileAtUploadFail() { return keepFileAtUploadFail; }
    public int getDumpInterval() { return dumpInterval; }
    public void setDumpInterval(int dumpInterval) { this.dumpInterval = dumpInterval; }
    public int getFileInterval() { return fileInterval; }
    public void setFileInterval(int fileInterval) { this.fileInterval = fileInterval; }
    public boolean getHttpTracing() { return httpTracing; }
    public void setHttpTracing(boolean httpTracing) { this.httpTracing = httpTracing; }
    public boolean isHttpAddon() { return httpAddon; }
    public boolean getCompressZstd() { return compressZstd; }
    public boolean isForceHttps() { return forceHttps; }
    public boolean isFileSave() { return fileSave; }
    public boolean getLifecycleTracing() { return lifecycleTracing; }
    public boolean getMonitorThread() { return monitorThread; }
    public boolean getSaveInternal() { return saveInternal; }
    public long getMonitorInterval() { return monitorInterval; }
    public long getDumpSizeMax() { return dumpSizeMax; }
    public URLBlacklist getURLBlacklist() { return urlBlacklist; }

    /**
     * URLs whose network data the web page is not to report.
     */
    public static class URLBlacklist {
        /**
         * Starts empty and no method here adds entries, so isFilteredURL returns false until the
         * list is filled.
         */
        private final List<String> urls = new ArrayList<>();

        public boolean isFilteredURL(String url) {
            for (String filtered : urls) {
                // A prefix match: an entry covers every URL that starts with it. A null url never
                // matches.
                if (url != null && url.startsWith(filtered)) {
                    return true;
                }
            }
            return false;
        }
    }
}
