package com.elvelia.and.base.tracker;

import android.content.Context;
import android.util.Log;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.TrackerProvider;
import com.elvelia.and.base.tracker.repository.TaggingDao;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's tracker: every tracked model goes to each added provider (GA, AIQUA, Insider...), whose
 * interpreter turns it into what that provider sends. What a backlogging provider has sent is
 * queued in the tagging database and uploaded, in batches, to the tagging server (the replacement
 * server when "mall.server.url" is set).
 */
public class AmoreTracker {
    public static final String TAG = "AmoreTracker";
    private static final int UPLOAD_LIMIT = 50;

    public enum TrackingType {
        GA, AIQUA, INSIDER, USER_BEHAVIOR
    }

    private static final AmoreTracker instance = new AmoreTracker();
    private static Context context;
    private static OkHttpClient httpClient;

    private final List<TrackerProvider<?, ?>> providers = new ArrayList<>();
    private final ExecutorService queueExecutor = Executors.newSingleThreadExecutor();
    private boolean debugEnable = false;

    public static AmoreTracker getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpClient getHttpClientInstance() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /** Starts the tracker with the app's context and no providers yet; debugEnable logs what is sent. */
    public static AmoreTracker init(Context appContext, boolean debugEnable) {
        context = appContext.getApplicationContext();
        instance.debugEnable = debugEnable;
        // A start begins with no providers; the caller adds them.
        synchronized (instance.providers) {
            instance.providers.clear();
        }
        return instance;
    }

    /** Starts the provider's SDK and sends every later model to it. */
    public AmoreTracker addTrackerProvider(TrackerProvider<?, ?> provider) {
        provider.init();
        provider.setOnTrackerProviderSendingListener(this::enqueue);
        synchronized (providers) {
            providers.add(provider);
        }
        return this;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void sendTrackingData(GADataModel model) {
        if (debugEnable) {
            Log.d(TAG, "sendTrackingData : " + model);
        }
        synchronized (providers) {
            for (TrackerProvider<?, ?> provider : providers) {
                try {
                    provider.send(model);
                } catch (Exception e) {
                    Log.e(TAG, "sending error : " + provider.getTrackingType(), e);
                }
            }
        }
    }

    /** A model given as JSON (by a web page). */
    public void sendTrackingData(String json) {
        sendTrackingData(new Gson().fromJson(json, GADataModel.class));
    }

    private void enqueue(String sendingData) {
        queueExecutor.execute(() -> {
            TaggingData data = new TaggingData();
            data.content = sendingData;
            TaggingDao dao = TaggingDatabase.getDatabase(context).taggingDao();
            dao.insert(data);
            upload(dao);
        });
    }

    /** Uploads the queued records, a batch at a time, each as one JSON array of their contents; they leave the queue once the server took them. */
    private void upload(TaggingDao dao) {
        while (uploadBatch(dao)) {
            // the next batch, until the queue is empty or the server refuses
        }
    }

    private boolean uploadBatch(TaggingDao dao) {
        List<TaggingData> list = dao.getTaggingDataListByLimit(UPLOAD_LIMIT);
        if (list.isEmpty()) {
            return false;
        }
        StringBuilder body = new StringBuilder("[");
        for (TaggingData data : list) {
            String content = data.content.trim();
            // each record is itself a JSON array of one object
            if (content.startsWith("[") && content.endsWith("]")) {
                content = content.substring(1, content.length() - 1);
            }
            body.append(body.length() > 1 ? "," : "").append(content);
        }
        body.append("]");
        String base = System.getProperty("mall.server.url");
        if (base == null || base.isEmpty()) {
            base = context.getString(R.string.tracker_base_url);
        }
        String url = base.replaceAll("/$", "") + "/" + context.getString(R.string.tracker_backlog_url);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        try (Response response = getHttpClientInstance().newCall(request).execute()) {
            if (response.isSuccessful()) {
                dao.deleteDataList(list);
                return true;
            }
        } catch (Exception e) {
            if (debugEnable) {
                Log.e(TAG, "tagging upload failed", e);
            }
        }
        return false;
    }
}
