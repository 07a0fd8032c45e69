/*
 * Sends analytics hits through a Google Analytics Tracker. When backlogging is enabled and a
 * listener is set, it also hands each hit to that listener as JSON. init must run first, because
 * it sets up GoogleAnalyticsUtil from the XML resource ID and stores the tracker that getTracker()
 * returns. send(GADataModel) turns the model into a screen name and a hit map through the
 * interpreter, and send(Map) forwards a ready hit map. Both then call executeCollectingLog, which
 * builds the JSON on a new thread.
 */
package com.elvelia.and.base.tracker.provider;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.GAInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GATrackerProvider extends TrackerProvider<Tracker, Pair<String, Map<String, String>>> {

    private int globalTrackerXmlId;
    /**
     * Tracker fields read fresh on every backlog record. Any that are empty at that moment are
     * left out.
     */
    private String[] commontTrackInfoKeys = {
            "&a", "&de", "&l", "&dt", "&fl", "&je", "&ni", "&_s", "&sd", "&t",
            "&_u", "&_v", "&v", "&vp", "&z", "&aiid",
            "&ht", "&ea", "&ec", "&el", "&ev",
            "&cu", "&in", "&ic", "&ip", "&iq", "&iv", "&ta", "&ti", "&tr", "&ts", "&tt", "&cn", "&cs", "&cm", "&ck", "&cc", "&ci", "&glcid", "&dclid",
            "&sn", "&sa", "&st", "&dh", "&dp", "&ua", "&uip", "&cd",
            "&linkid",
            "&utc", "&utv", "&utt", "&utl", "&plt", "&dns", "&pdt", "&rrt", "&tcp", "&xid", "&xvar", "&aip",
            "&jid", "&qt", "&sc", "&uid", "&ds"

    };
    /**
     * Tracker fields read once and cached in commonConstantTrackMap, because their values are
     * expected to stay fixed.
     */
    private String[] commonConstantTrackKeys = {
            "&cid", "&sr", "&tid", "&ul", "&aid", "&an", "&av"
    };

    /**
     * The cache is synchronized because each backlog record is built on its own thread.
     */
    private Map<String, String> commonConstantTrackMap = Collections.synchronizedMap(new HashMap<String, String>(10));

    public GATrackerProvider(int globalTrackerXmlId, boolean navigationDetailingEnable) {
        super(navigationDetailingEnable);
        this.globalTrackerXmlId = globalTrackerXmlId;
        trackingType = AmoreTracker.TrackingType.GA;
    }

    @Override
    public TrackerInterpreter<Pair<String, Map<String, String>>> createInterpreter() {
        return new GAInterpreter();
    }

    @Override
    public void init() {
        GoogleAnalyticsUtil.init(AmoreTracker.getContext(), globalTrackerXmlId);
        setTracker(GoogleAnalyticsUtil.getTracker());
    }

    @Override
    public void resetUserData() {
        GoogleAnalyticsUtil.resetUserData();
    }

    @Override
    public void send(GADataModel gaModel) {
        try {
            Pair<String, Map<String, String>> data = mTrackerInterpreter.doAction(gaModel);
            if (data != null) {

                // An empty screen name leaves the tracker's current screen name in place for this
                // hit.
                if (!TextUtils.isEmpty(data.first)) {
                    getTracker().setScreenName(data.first);
                }

                getTracker().send(data.second);

                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    GA tracker send : " + data.second);
                }

                // The backlog receives the same map that was sent to Google Analytics.
                executeCollectingLog(data.second);
            }
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) Log.e(AmoreTracker.TAG, "sending error : " , e);
        }
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        GoogleAnalyticsUtil.setUserData(userData);
    }

    @Override
    public void send(Map<String, String> params) {
        // This path has no try block, so tracker exceptions reach the caller.
        getTracker().send(params);
        executeCollectingLog(params);
    }

    private void executeCollectingLog(final Map<String, String> params) {
        // Each hit starts its own thread, and the listener is called on that thread.
        if (enableBacklogging && mOnTrackerProviderListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mOnTrackerProviderListener.onPostSending(makeSendingData(params));
                }
            }).start();
        }
    }

    private String makeSendingData(Map<String, String> params) {
        Object[] keys = params.keySet().toArray();
        JSONArray sendingData = new JSONArray();
        JSONObject trackingInfo = new JSONObject();
        for (int i = 0; i < keys.length; i++) {
            try {
                // Null or empty values are skipped and "&" is removed from keys, so "&ea" is
                // stored as "ea". A failure on one key is logged and the loop continues.
                if (!TextUtils.isEmpty(params.get(keys[i])))
                    trackingInfo.put("" + ((String) keys[i]).replace("&", ""), params.get(keys[i]));
            } catch (NullPointerException | JSONException e) {
                Log.e(AmoreTracker.TAG, "makeSendingData exception : " , e);
            }
        }
        //put common tracking info
        putCommonTrackInfo(params, trackingInfo);
        // The result is always a one-element JSON array.
        sendingData.put(trackingInfo);
        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "make sending data : " + sendingData.toString());
        }
        return sendingData.toString();
    }

    private void putCommonTrackInfo(Map<String, String> params, JSONObject trackingInfo) {
        try {

            // The cache is filled only while it is empty. If the tracker has none of these keys
            // yet, filling is retried on the next call, but once anything is cached, keys that
            // were missing are never added.
            if (commonConstantTrackMap.isEmpty()) {
                for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                    if (!TextUtils.isEmpty(getTracker().get(commonConstantTrackKeys[i]))) {
                        commonConstantTrackMap.put(commonConstantTrackKeys[i], getTracker().get(commonConstantTrackKeys[i]));
                    }
                }
            }

            for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                if (!TextUtils.isEmpty(commonConstantTrackMap.get(commonConstantTrackKeys[i])))
                    trackingInfo.put(commonConstantTrackKeys[i].replace("&", ""), commonConstantTrackMap.get(commonConstantTrackKeys[i]));
            }

            // Values written here replace hit values under the same key. If both carry "&t", the
            // tracker's current "&t" is the one stored.
            for (int i = 0; i < commontTrackInfoKeys.length; i++) {
                if (!TextUtils.isEmpty(getTracker().get(commontTrackInfoKeys[i])))
                    trackingInfo.put(commontTrackInfoKeys[i].replace("&", ""), getTracker().get(commontTrackInfoKeys[i]));
            }
        } catch (NullPointerException | JSONException e) {
            Log.e(AmoreTracker.TAG, "putCommontTrackInfo exception : " , e);
        }
    }
}
