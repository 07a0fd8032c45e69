package io.ralvotro.mpm.network.url;

import io.ralvotro.core.http.ConnectionWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * The connection MPMURLStreamHandler hands out: the platform's connection for the same address,
 * whose exchange is recorded as ConnectionWrapper records it.
 */
public class MPMHttpURLConnection extends ConnectionWrapper {
    public MPMHttpURLConnection(URL u) throws IOException {
        super((HttpURLConnection) new URL(u.toExternalForm()).openConnection());
    }

    public MPMHttpURLConnection(URL u, Proxy p) throws IOException {
        super((HttpURLConnection) new URL(u.toExternalForm()).openConnection(p));
    }
}
