/*
 * Decorates an HttpURLConnection so that calls pass through to the real connection. The first
 * successful getResponseCode, including the one that getInputStream makes, builds an HttpData with
 * status, start and end times, host, method, path, protocol and port. That data is handed to
 * CollectorManager wrapped in an HttpResponseData. Recording happens only while the MPM agent runs
 * and HTTP tracing is on, and the recorded flag keeps one wrapper from producing two records.
 * HTTPS connections go through the nested Https class, which reuses this same path.
 */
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
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an HttpURLConnection so that its exchange (host, path, method, status and times) is
 * recorded once as a "request" dump record when the response is read, as MPMInterceptor does for
 * OkHttp. An HTTPS connection is wrapped as an HttpsURLConnection.
 */
public class ConnectionWrapper extends HttpURLConnection {
    /**
     * The real connection. Members not overridden here answer from the wrapper's own superclass
     * fields, which these overrides never set.
     */
    private final HttpURLConnection connection;
    /**
     * Taken when the wrapper is created, so the recorded span runs from wrapping to the first
     * status read. It covers setup, connect, upload and the server's reply.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Becomes true only once a record is made. While tracing is off it stays false, so a later
     * call after tracing turns on can still record.
     */
    private boolean recorded;

    protected ConnectionWrapper(HttpURLConnection connection) {
        super(connection.getURL());
        this.connection = connection;
    }

    public static URLConnection wrap(URLConnection connection) {
        // Connections that are not HTTP pass through unwrapped. Overloads are chosen by static
        // type, so an HTTPS connection passed as a URLConnection gets this plain wrapper, which
        // callers cannot cast to HttpsURLConnection.
        return connection instanceof HttpURLConnection ? new ConnectionWrapper((HttpURLConnection) connection) : connection;
    }

    public static HttpsURLConnection wrap(HttpsURLConnection connection) {
        // Use this overload when the caller needs the TLS members on the result.
        return new Https(connection);
    }

    /**
     * These members forward straight to the real connection and record nothing.
     */
    @Override public void connect() throws IOException { connection.connect(); }
    @Override public void disconnect() { connection.disconnect(); }
    @Override public boolean usingProxy() { return connection.usingProxy(); }
    @Override public void setDoInput(boolean doInput) { connection.setDoInput(doInput); }
    @Override public void setDoOutput(boolean doOutput) { connection.setDoOutput(doOutput); }
    @Override public void setUseCaches(boolean useCaches) { connection.setUseCaches(useCaches); }
    @Override public void setConnectTimeout(int timeout) { connection.setConnectTimeout(timeout); }
    @Override public void setReadTimeout(int timeout) { connection.setReadTimeout(timeout); }
    @Override public void setInstanceFollowRedirects(boolean follow) { connection.setInstanceFollowRedirects(follow); }
    @Override public void setRequestProperty(String key, String value) { connection.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { connection.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return connection.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return connection.getRequestProperties(); }
    @Override public void setRequestMethod(String method) throws java.net.ProtocolException { connection.setRequestMethod(method); }
    @Override public OutputStream getOutputStream() throws IOException { return connection.getOutputStream(); }
    @Override public Map<String, List<String>> getHeaderFields() { return connection.getHeaderFields(); }
    @Override public String getHeaderField(String name) { return connection.getHeaderField(name); }
    @Override public String getContentType() { return connection.getContentType(); }
    @Override public String getResponseMessage() throws IOException { return connection.getResponseMessage(); }
    @Override public int getContentLength() { return connection.getContentLength(); }
    @Override public InputStream getErrorStream() { return connection.getErrorStream(); }

    @Override
    public int getResponseCode() throws IOException {
        // The status is read first, so an IOException from the connection propagates and no record
        // is made; a later call that succeeds can still record.
        int code = connection.getResponseCode();
        if (!recorded && IMQAMpmAgent.isRunning() && CoreContext.getInstance().getOption().getHttpTracing()) {
            recorded = true;
            URL url = connection.getURL();
            // The status is stored as a string, such as "200". If the wrapper was made at 1000 ms
            // and the status was read at 1250 ms, the record spans 250 ms. The method comes from
            // the real connection, so it reflects the forwarded setRequestMethod.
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
        // Calls getResponseCode first so that reading the body also records the exchange. The real
        // getInputStream still throws for error responses, but only after the record is made.
        getResponseCode();
        return connection.getInputStream();
    }

    /** The HTTPS form: the exchange goes through a plain wrapper, the TLS members to the connection. */
    private static final class Https extends HttpsURLConnection {
        /**
         * The same object the plain wrapper wraps. TLS members go here directly because
         * ConnectionWrapper has no overrides for them.
         */
        private final HttpsURLConnection tls;
        private final ConnectionWrapper plain;

        /**
         * Both fields point at the one underlying connection, so TLS settings and exchange calls
         * act on the same socket setup.
         */
        Https(HttpsURLConnection connection) {
            super(connection.getURL());
            tls = connection;
            plain = new ConnectionWrapper(connection);
        }

        /**
         * Every exchange member goes through plain, so HTTPS traffic is recorded exactly as HTTP
         * is.
         */
        @Override public void connect() throws IOException { plain.connect(); }
        @Override public void disconnect() { plain.disconnect(); }
        @Override public boolean usingProxy() { return plain.usingProxy(); }
        @Override public void setDoInput(boolean doInput) { plain.setDoInput(doInput); }
        @Override public void setDoOutput(boolean doOutput) { plain.setDoOutput(doOutput); }
        @Override public void setUseCaches(boolean useCaches) { plain.setUseCaches(useCaches); }
        @Override public void setConnectTimeout(int timeout) { plain.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { plain.setReadTimeout(timeout); }
        @Override public void setInstanceFollowRedirects(boolean follow) { plain.setInstanceFollowRedirects(follow); }
        @Override public void setRequestProperty(String key, String value) { plain.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { plain.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return plain.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return plain.getRequestProperties(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { plain.setRequestMethod(method); }
        @Override public OutputStream getOutputStream() throws IOException { return plain.getOutputStream(); }
        @Override public Map<String, List<String>> getHeaderFields() { return plain.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return plain.getHeaderField(name); }
        @Override public String getContentType() { return plain.getContentType(); }
        @Override public String getResponseMessage() throws IOException { return plain.getResponseMessage(); }
        @Override public int getContentLength() { return plain.getContentLength(); }
        @Override public InputStream getErrorStream() { return plain.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return plain.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return plain.getInputStream(); }
        @Override public void setSSLSocketFactory(SSLSocketFactory factory) { tls.setSSLSocketFactory(factory); }
        @Override public void setHostnameVerifier(HostnameVerifier verifier) { tls.setHostnameVerifier(verifier); }
        @Override public HostnameVerifier getHostnameVerifier() { return tls.getHostnameVerifier(); }
        @Override public String getCipherSuite() { return tls.getCipherSuite(); }
        @Override public Certificate[] getLocalCertificates() { return tls.getLocalCertificates(); }
        /**
         * Cipher suite and certificates come from the real connection and are only available once
         * it has connected.
         */
        @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return tls.getServerCertificates(); }
    }
}
