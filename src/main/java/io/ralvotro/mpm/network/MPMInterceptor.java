/*
 * An OkHttp interceptor that times each exchange through chain.proceed. When the agent runs and
 * HTTP tracing is on, it turns the URL, method and status code into an HttpResponseData tagged
 * with the current behavior. The record goes to CollectorManager, and the response is passed on
 * unchanged.
 */
package io.ralvotro.mpm.network;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp network interceptor that records each exchange (host, path, method, status and times) as
 * a "request" dump record while HTTP tracing is on.
 */
public class MPMInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before proceed, so the measure covers the whole downstream chain.
        long startTime = System.currentTimeMillis();
        // If proceed throws, the exception propagates and no record is made.
        Response response = chain.proceed(request);
        // Checked after the response arrives, so only exchanges that finish while tracing is on
        // are recorded.
        if (IMQAMpmAgent.isRunning() && CoreContext.getInstance().getOption().getHttpTracing()) {
            HttpUrl url = request.url();
            // The end time is taken when proceed returns with the headers, before the caller reads
            // the body.
            HttpData httpData = new HttpData(String.valueOf(response.code()), startTime, System.currentTimeMillis(),
                    url.host(), request.method(), url.encodedPath());
            httpData.setProtocol(url.scheme());
            // For a URL with no explicit port, HttpUrl gives the scheme's default, e.g. 443 for
            // https.
            httpData.setPort(url.port());
            HttpResponseData data = new HttpResponseData(httpData);
            if (BehaviorFileManager.getInstance().getCurrentBehavior() != null) {
                data.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());
            }
            CollectorManager.getInstance().collect(data);
        }
        return response;
    }
}
