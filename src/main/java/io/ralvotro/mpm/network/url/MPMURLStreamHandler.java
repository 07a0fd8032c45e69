/*
 * Supplies URL connections for the http or https protocol given at construction, logging each URL
 * and returning an MPMHttpURLConnection with or without a proxy.
 */
package io.ralvotro.mpm.network.url;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class MPMURLStreamHandler extends URLStreamHandler {
    private String protocol;

    public MPMURLStreamHandler(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Maps the constructor's protocol to 80 or 443; any other protocol throws AssertionError, so
     * the handler must only be built for http or https.
     */
    @Override
    public int getDefaultPort() {
        if (protocol.equals("http"))
            return 80;
        else if (protocol.equals("https"))
            return 443;
        else
            throw new AssertionError();
    }

    @Override
    public URLConnection openConnection(URL u) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "URL INFO", u.toString());

        return new MPMHttpURLConnection(u);
    }

    @Override
    public URLConnection openConnection(URL u, Proxy p) throws IOException {
        // A null proxy falls back to the proxy-less overload, so the URL is logged once either
        // way.
        if (p == null) {
            return openConnection(u);
        } else {
            Logger.d("MPM", LogOption.Type.INPUT_STREAM, "URL INFO", u.toString());

            return new MPMHttpURLConnection(u, p);
        }

    }
}
