/*
 * Uploads the device's advertising ID to the tracker server at most once per day. send compares
 * the current time with the last successful collection time kept in PrefsUtil. A background task
 * then reads the ID from Google Play services and, unless ad tracking is limited, sendADID builds
 * the URL and a JSON body and enqueues an OkHttp POST. Its AdidUploadCallback records the new time
 * on HTTP 200. The Bundle passed to send is not read.
 */
package com.elvelia.and.base.tracker.provider;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.util.PrefsUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectUserAdidProvider extends UserBehaviorProvider {

    @Override
    public TrackerInterpreter createInterpreter() {
        // Sending does not use an interpreter, so none is created.
        return null;
    }


    @Override
    public void send(Bundle bundle) {
        // Collect at most once a day
        if (System.currentTimeMillis() - PrefsUtil.getCollectAppInfosLastTime(AmoreTracker.getContext()) >= 86400000L) {
            // 86400000 ms is 24 × 60 × 60 × 1000. Only a 200 response updates the stored time, so
            // a failed or skipped upload is tried again on the next send.
            executeCollectingADID();
        }
    }

    private void executeCollectingADID() {
        // The advertising ID lookup blocks and may not be called on the main thread, so it runs as
        // a background task.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());
                    // With limited ad tracking, nothing is sent and the stored time stays
                    // unchanged, so the lookup repeats on a later send.
                    if (!adInfo.isLimitAdTrackingEnabled()) {
                        if (AmoreTracker.getInstance().isDebugEnable()) {
                            Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + adInfo.getId());
                        }
                        sendADID(adInfo.getId());
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException
                        | GooglePlayServicesRepairableException e) {
                    if (AmoreTracker.getInstance().isDebugEnable()) {
                        Log.e(AmoreTracker.TAG, "failed to query advertisingId", e);
                    }
                }
            }
        });
    }

    private void sendADID(String advertisingId) {
        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "advertisingId = " + advertisingId);
        }

        // The tracker's host, or the replacement server when "mall.server.url" is set (as AmoreTracker's upload).
        String base = System.getProperty("mall.server.url");
        if (base == null || base.isEmpty()) {
            base = AmoreTracker.getContext().getString(R.string.tracker_base_url);
        }
        // One trailing slash is stripped before the join. A base ending in "/api/" becomes "/api",
        // then "/" and the app-list path are appended.
        String url = base.replaceAll("/$", "") + "/" + AmoreTracker.getContext().getString(R.string.tracker_applist_url);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        String finalADIDInfo = makeAppAdidData(advertisingId);
        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "finalADIDInfo : " + finalADIDInfo);
        }

        // makeAppAdidData returns null on any exception, and in that case no request is made.
        if (!TextUtils.isEmpty(finalADIDInfo)) {
            RequestBody uploadRequestBody = RequestBody.create(jsonType, finalADIDInfo);
            Request request = new Request.Builder()
                    .addHeader("content-type", "application/json")
                    .url(url)
                    .post(uploadRequestBody)
                    .build();

            AmoreTracker.getHttpClientInstance()
                    .newCall(request)
                    .enqueue(new AdidUploadCallback());
        }
    }

    private String makeAppAdidData(String advertisingId) {

        try {
            PackageManager pm = AmoreTracker.getContext().getPackageManager();

            // The body is a one-element JSON array holding an object with the ID under "adid" and
            // the app label under "source".
            JSONObject object = new JSONObject();
            object.put("adid", advertisingId);
            object.put("source", pm.getApplicationLabel(AmoreTracker.getContext().getApplicationInfo()));

            JSONArray array = new JSONArray();
            array.put(object);
            return array.toString();
        } catch (Exception e) {
        }
        return null;
    }
}
