/*
 * Volley HurlStack subclass that routes every connection it opens through ConnectionWrapper.wrap
 * and returns the wrapped connection. Volley then uses that connection instead of the plain one.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.android.volley.toolbox.HurlStack;

public class IMQAHurlStack extends HurlStack {

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // [ post process connection ]

        HttpURLConnection wraptedConnection;
        // The scheme is compared in lower case; any scheme other than http takes the second
        // branch, which casts the connection to HttpsURLConnection.
        if("http" .equals(url.getProtocol().toLowerCase())){
            wraptedConnection = (HttpURLConnection)ConnectionWrapper.wrap(connection);
        } else{
            wraptedConnection = (HttpsURLConnection)ConnectionWrapper.wrap((HttpsURLConnection)connection);
        }
        // Copies the JVM-wide default from HttpURLConnection.getFollowRedirects() onto the wrapped
        // connection.
        wraptedConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        Logger.d("VOLLEY","HURL STACK INJECTED");

        // return the created and post processed HttpURLConnection instance.
        return wraptedConnection;
    }
}
