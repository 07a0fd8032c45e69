/*
 * OkHttp callback for the advertising-ID upload. A failed call prints its stack trace and logs it
 * only in debug mode. A response with HTTP 200 stores the current time as the last collection
 * time, which CollectUserAdidProvider reads to allow one upload per day.
 */
package com.elvelia.and.base.tracker.provider;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class AdidUploadCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        if (AmoreTracker.getInstance().isDebugEnable())
            Log.e(AmoreTracker.TAG, "ADID sending Exception code onFailure : " , e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The last collection time is stored only on HTTP 200.
        if (response.code() == 200) {
            PrefsUtil.setCollectAppInfosLastTime(AmoreTracker.getContext(), System.currentTimeMillis());
        }
        // The response is closed for every status code so its connection is released.
        response.close();
    }
}
