/*
 * Keeps an in-memory, size-capped map of inbox messages keyed by notification id, fills it from
 * the user endpoint and saves it as one JSON string under AIQ_INBOX. fetchInboxMessages posts an
 * InboxFetcher to one background handler thread. The fetcher requests the endpoint, turns type-4
 * in-app campaigns into AiqInbox objects and passes them to updateInboxes, which merges them,
 * trims the map and calls storeInboxes. loadInboxes rebuilds the map from the saved string. The
 * static methods that read or write the map, and setStatus, lock on the class.
 */
package com.syleza.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.minevel.aiqua.sdk.EventLogger;
import com.minevel.aiqua.sdk.LifecycleRegistrar;
import com.minevel.aiqua.sdk.LogLevel;
import com.minevel.aiqua.sdk.AiquaUtils;
import com.minevel.aiqua.sdk.inapp.model.Campaign;
import com.minevel.aiqua.sdk.inapp.model.InAppContent;
import com.minevel.aiqua.sdk.inapp.model.InAppDataModel;
import com.minevel.aiqua.sdk.repo.PreferenceStorage;
import com.minevel.common.json.deserialization.DeserializerKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AiqInbox {

    /**
     * Stored by name in toJSON and read back with valueOf in loadInboxes, so renaming a constant
     * stops older saved entries from loading.
     */
    public enum Status {UNREAD, READ, DELETED};

    public final String notificationId; // notification id
    public final String image; // url of image used in the inbox
    public final String deepLink; // deeplink/landing page for this inbox
    public final String title; // title of the inbox
    public final String text; // text of the inbox
    public final JSONObject qgPayload; // optional JSON  you can send to the user.
    /**
     * Both times are in seconds: every window check multiplies them by 1000 before comparing with
     * System.currentTimeMillis().
     */
    public final long startTime; // start time of the campaign in which this inbox appears
    public final long endTime; // end time of the campaign in which this inbox appears
    /**
     * The only mutable field; setStatus changes it on the map's entry, and updateInboxes copies it
     * onto a refetched entry.
     */
    public Status status; // status of the inbox: unread, read or deleted

    /**
     * Caps both how many type-4 campaigns one fetch collects and how many entries the map keeps
     * after a merge.
     */
    public static int recordLimit = 50;
    static final  String AIQ_INBOX = "AIQ_INBOX";
    /**
     * Keys are compared as strings, so trimming by pollFirstEntry drops id "100" before id "99".
     */
    public static final TreeMap<String, AiqInbox> inboxes = new TreeMap<>();
    /**
     * Created lazily by fetchInboxMessages and shared by every call, so fetches run one after
     * another in the order they were posted.
     */
    private static HandlerThread handlerThread;
    private static Handler handler;
    private static Runnable inboxFetcherRunnable;
    private static final String LOG_TAG = "AiqInbox";

    /**
     * Every new message starts UNREAD; loadInboxes then overwrites status with the saved value.
     */
    public AiqInbox(String notificationId, String image, String deepLink, String title, String text, JSONObject qgPayload, long startTime, long endTime) {
        this.notificationId = notificationId;
        this.image = image;
        this.deepLink = deepLink;
        this.title = title;
        this.text = text;
        this.qgPayload = qgPayload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = Status.UNREAD;
    }

    public interface FetchCallback {
        void onInboxFetched(boolean success, String error);
    }

    public static class InboxFetcher implements Runnable {

        Context context;
        FetchCallback callback;

        public InboxFetcher(Context context, FetchCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void run() {
            // With no appId the fetcher returns before any network work and never calls the
            // callback.
            String appId = AiquaUtils.getPreferences(context).getString("appId", "");
            String userId = Long.toString(AiquaUtils.getUserId(context));
            if (appId.equals("")) {
                AiquaUtils.log(
                        LogLevel.DEVELOPER_ERRORS,
                        LOG_TAG,
                        "fetchInboxMessages: cannot find appId");
                return;
            }
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            HttpURLConnection connection = null;
            try {
                String pushAmplification = LifecycleRegistrar.pushAmplificationEnabled ? "1" : "0";
                // Appends device, appId, userId, inapp=1 and the push amplification flag as "1" or
                // "0" to the saved user endpoint.
                String urlString = Uri.parse(new PreferenceStorage(context).getUserEndpoint()).buildUpon()
                        .appendQueryParameter("device", "android")
                        .appendQueryParameter("appId", appId)
                        .appendQueryParameter("userId", userId)
                        .appendQueryParameter("inapp", "1").appendQueryParameter("pushNotifications", pushAmplification).toString();
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any code but 200 reports failure with text such as "ResponseCode: 404"; the
                // finally block still closes the connection.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                } else {
                    callback.onInboxFetched(false, "ResponseCode: " + responseCode);
                    return;
                }

                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                JSONObject jsonObject;
                // Only the first line is parsed, so the whole JSON body must arrive on one line.
                String line = bufferedReader.readLine();
                Log.d(LOG_TAG, line);
                jsonObject = new JSONObject(line);
                // Push amplification errors are logged and swallowed so that inbox parsing still
                // goes ahead.
                try {
                    LifecycleRegistrar.processPushAmplification(context, jsonObject);
                } catch (Exception e) {
                    AiquaUtils.log(
                            LogLevel.DEBUG,
                            LOG_TAG,
                            "Exception in processing push amplification: %s",
                            e);
                }
                JSONObject jsonInappObject = jsonObject.optJSONObject("inapp");
                if (jsonInappObject != null) {
                    List<Campaign> campaignArray = DeserializerKt.deserialize(jsonInappObject.toString(), JvmClassMappingKt.getKotlinClass(InAppDataModel.class)).getCampaigns();

                    Map<String, AiqInbox> fetchedInboxes = new HashMap<>();
                    // Stops at the end of the list or once recordLimit distinct ids are collected;
                    // a repeated notificationId overwrites the earlier entry and does not add to
                    // the count.
                    for (int i = 0; i < campaignArray.size() && fetchedInboxes.size() < AiqInbox.recordLimit; i++) {
                        Campaign campaign = campaignArray.get(i);
                        InAppContent inAppContent = campaign.getInApp();
                        // type 4 marks an inbox message
                        if (inAppContent.getType() == 4)
                            fetchedInboxes.put(Long.toString(inAppContent.getNotificationId()), getAiqInbox(campaign.getInApp()));
                    }
                    // The merge and save finish before the callback, so the callback sees the
                    // updated map.
                    updateInboxes(context, fetchedInboxes);

                    // The callback gets success only when "inapp" is present. Without it, or on a
                    // missing appId, the callback is never called.
                    callback.onInboxFetched(true, "");
                }

            } catch (Exception e) {
                AiquaUtils.log(
                        LogLevel.DEBUG,
                        LOG_TAG,
                        "Exception in fetch/add Inbox campaigns : %s",
                        e);
                // Any failure after the appId check, including bad JSON or deserialization,
                // reaches the callback as false with the exception's text.
                callback.onInboxFetched(false, String.valueOf(e));
            } finally {
                // Each close runs even when an earlier step failed; connection stays null if
                // building the URL threw.
                AiquaUtils.closeQuietly(inputStream);
                AiquaUtils.closeQuietly(bufferedReader);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    public static void fetchInboxMessages(Context inputContext, FetchCallback callback) {
        if (handlerThread == null) handlerThread = new HandlerThread("InboxFetcher");
        // The thread is started only when it is not yet running, so repeated calls reuse it.
        if (!handlerThread.isAlive()) handlerThread.start();

        // The handler is rebuilt when it is missing or bound to another looper, e.g. after
        // handlerThread was replaced.
        if (handler == null || handler.getLooper() != handlerThread.getLooper())
            handler = new Handler(handlerThread.getLooper());

        // The queued runnable holds the application context rather than the caller's context, such
        // as an activity.
        Context context = inputContext.getApplicationContext();
        // A new runnable is built on each call with this call's context and callback.
        inboxFetcherRunnable = new InboxFetcher(context, callback);

        // The callback later runs on the "InboxFetcher" thread, not on the caller's thread.
        handler.post(inboxFetcherRunnable);
    }

    public static AiqInbox getAiqInbox(InAppContent inAppContent) {
        String notificationId = Long.toString(inAppContent.getNotificationId());
        String image = inAppContent.getImage();
        String deepLink = inAppContent.getDeepLink();
        String title = inAppContent.getTitle();
        String text = inAppContent.getText();
        // The payload becomes a JSONObject only when present; otherwise the field is null.
        JSONObject qgPayload = inAppContent.getQgPayload() != null ? new JSONObject(inAppContent.getQgPayload()) : null;
        long startTime = inAppContent.getStartTime();
        long endTime = inAppContent.getEndTime();
        return new AiqInbox(notificationId, image, deepLink, title, text, qgPayload, startTime, endTime);
    }

    /**
     * Produces the per-message shape that storeInboxes writes and loadInboxes reads back; status
     * goes in as its enum name.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("notificationId", notificationId);
        jsonObject.put("image", image);
        jsonObject.put("deepLink", deepLink);
        jsonObject.put("title", title);
        jsonObject.put("text", text);
        jsonObject.put("qgPayload", qgPayload);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        jsonObject.put("status", status.name());
        return jsonObject;
    }

    /**
     * An empty or "{}" string leaves the current map as it is; on a JSONException the map is also
     * left unchanged, because the parsed entries are only swapped in after the whole string is
     * read.
     */
    public static synchronized void loadInboxes(Context context) {
        String inboxString = AiquaUtils.loadString(context, AIQ_INBOX);
        if (!inboxString.equals("") && !inboxString.equals("{}")) {
            try {
                JSONObject jsonObject = new JSONObject(inboxString);
                Iterator<String> keys = jsonObject.keys();
                Map<String, AiqInbox> loadedInboxes = new TreeMap<>();
                while (keys.hasNext()) {
                    String notificationId = keys.next();
                    JSONObject iJson = jsonObject.getJSONObject(notificationId);
                    // Keeps an entry only while startTime*1000 <= now < endTime*1000; with endTime
                    // 1700, the entry drops out at 1,700,000 ms and not a millisecond later.
                    if (System.currentTimeMillis() < iJson.optLong("startTime") * 1000 ||
                            System.currentTimeMillis() >= iJson.optLong("endTime") * 1000) continue;
                    AiqInbox inbox = new AiqInbox(iJson.getString("notificationId"),
                            iJson.getString("image"),
                            iJson.getString("deepLink"),
                            iJson.getString("title"),
                            iJson.getString("text"),
                            iJson.optJSONObject("qgPayload"),
                            iJson.getLong("startTime"),
                            iJson.getLong("endTime"));
                    // Restores the saved status, since the constructor always sets UNREAD.
                    inbox.status = Status.valueOf(iJson.getString("status"));
                    loadedInboxes.put(notificationId, inbox);
                }
                // Saved entries replace the whole map, so anything held only in memory is
                // discarded.
                inboxes.clear();
                inboxes.putAll(loadedInboxes);
            } catch (JSONException e) {
                AiquaUtils.logException(e, LOG_TAG, "Load inboxes exception");
            }
        }
    }

    /**
     * Adds this message's id, parsed as a long, to the caller's value object, or to a new one when
     * value is null, before logging the event.
     */
    public void logEvent(Context context, String key, JSONObject value, Double num, String category) {
        if (value == null) value = new JSONObject();
        try {
            value.put("notificationId", Long.parseLong(this.notificationId));
            EventLogger.getInstance(context).logEvent(key, value, num, category);
        } catch (JSONException e) {
            AiquaUtils.logException(e, LOG_TAG, "Log event exception");
        }
    }

    public void setStatus(Context context, Status viewedStatus) {
        synchronized (AiqInbox.class) {
            // Changes the map's entry with this id, which may be a different object than this one;
            // the map is saved even when no entry matches.
            if (inboxes.get(this.notificationId) != null)
                inboxes.get(this.notificationId).status = viewedStatus;
            storeInboxes(context);
        }
    }

    /**
     * Clears memory only; the saved string remains, so the next loadInboxes brings the entries
     * back.
     */
    public static synchronized void clearAiqInbox() {
        inboxes.clear();
    }

    public static synchronized void storeInboxes(Context context) {
        JSONObject jsonObject = new JSONObject();
        Set<String> notificationIds = inboxes.keySet();
        for (String id : notificationIds) {
            try {
                // An entry whose toJSON fails is logged and left out, and the remaining entries
                // are still saved.
                jsonObject.put(id, inboxes.get(id).toJSON());
            } catch (JSONException e) {
                AiquaUtils.logException(e, LOG_TAG, "Store inboxes exception");
            }
        }
        AiquaUtils.saveString(AIQ_INBOX, jsonObject.toString(), context);
    }

    /**
     * Fetched ids outside their time window are removed, ids inside it replace the old entry but
     * keep its status, so READ or DELETED survives a refetch, and ids not in this fetch stay
     * untouched.
     */
    public static synchronized void updateInboxes(Context context, Map<String, AiqInbox> fetchedInboxes) {
        Set<String> notificationIds = fetchedInboxes.keySet();
        for (String id : notificationIds) {
            AiqInbox inbox = fetchedInboxes.get(id);
            if (System.currentTimeMillis() >= inbox.startTime * 1000 &&
                    System.currentTimeMillis() < inbox.endTime * 1000) {
                if (inboxes.containsKey(id)) inbox.status = inboxes.get(id).status;
                inboxes.put(id, inbox);
            } else {
                inboxes.remove(id);
            }
        }
        while (inboxes.size() > AiqInbox.recordLimit) inboxes.pollFirstEntry();
        // Example trim: with recordLimit 50 and 52 entries, the two smallest string keys are
        // dropped before saving.
        storeInboxes(context);
    }

}
