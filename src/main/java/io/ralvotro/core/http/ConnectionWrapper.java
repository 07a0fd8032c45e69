package io.ralvotro.core.http;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Wraps an HttpURLConnection so that its exchange (host, path, method, status and times) is
 * recorded as a "request" dump record when the response is read, as MPMInterceptor does for OkHttp.
 */
public class ConnectionWrapper extends HttpURLConnection {
    private final HttpURLConnection connection;
    private final long startTime = System.currentTimeMillis();

    protected ConnectionWrapper(HttpURLConnection connection) {
        super(connection.getURL());
        this.connection = connection;
    }

    public static URLConnection wrap(URLConnection connection) {
        return connection instanceof HttpURLConnection ? new ConnectionWrapper((HttpURLConnection) connection) : connection;
    }

    @Override public void connect() throws IOException { connection.connect(); }
    @Override public void disconnect() { connection.disconnect(); }
    @Override public boolean usingProxy() { return connection.usingProxy(); }
    @Override public void setDoInput(boolean doInput) { connection.setDoInput(doInput); }
    @Override public void setDoOutput(boolean doOutput) { connection.setDoOutput(doOutput); }
    @Override public void setUseCaches(boolean useCaches) { connection.setUseCaches(useCaches); }
    @Override public void setRequestProperty(String key, String value) { connection.setRequestProperty(key, value); }
    @Override public void setRequestMethod(String method) throws java.net.ProtocolException { connection.setRequestMethod(method); }
    @Override public OutputStream getOutputStream() throws IOException { return connection.getOutputStream(); }

    @Override
    public int getResponseCode() throws IOException {
        int code = connection.getResponseCode();
        if (IMQAMpmAgent.isRunning() && CoreContext.getInstance().getOption().getHttpTracing()) {
            URL url = connection.getURL();
            HttpData httpData = new HttpData(String.valueOf(code), startTime, System.currentTimeMillis(),
                    url.getHost(), connection.getRequestMethod(), url.getPath());
            httpData.setProtocol(url.getProtocol());
            httpData.setPort(url.getPort());
            CollectorManager.getInstance().collect(new HttpResponseData(httpData));
        }
        return code;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        getResponseCode();
        return connection.getInputStream();
    }
}
