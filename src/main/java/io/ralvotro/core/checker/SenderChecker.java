/*
 * Runs a single HTTP probe on its own thread. run calls uploadTask, which sends the test string
 * gzip-compressed as JSON, reads and logs the response body, and sets isUploaded only on a 200
 * status. run then disconnects and passes isUploaded to the callback, which is called once the
 * attempt ends, including after an IOException. Start it with start() so the network work stays
 * off the caller's thread.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class SenderChecker extends Thread {


    public final static String GET = "GET";
    public final static String POST = "POST";

    private SenderCallback callback;
    private String serverUrl;
    /**
     * This default is used whenever the constructor gets anything other than exactly "POST" or
     * "GET". The match is case-sensitive, so "post" also falls back to GET.
     */
    private String method = GET;
    private boolean isUploaded = false;
    private String testString = "{\"testKey\":\"testValue\"}";


    public static final String TAG = "SenderChecker";

    public SenderChecker(String serverUrl, String testString, String method, SenderCallback callback) {
        this.serverUrl = serverUrl;
        // Because equals is called on the constants, a null method does not throw and simply keeps
        // GET.
        if (POST.equals(method) || GET.equals(method)) {
            this.method = method;
        }
        this.testString = testString;
        this.callback = callback;
    }

    private HttpURLConnection uploadTask(String Url, String data) throws MalformedURLException, ProtocolException, UnsupportedEncodingException, IOException {
        HttpURLConnection connection = null;
        InputStream is = null;

        LogOption.Type type = LogOption.Type.ALWAYS;
        Logger.d("Common", type, TAG, "Get Connection");

        URL url = new URL(Url);
        connection = (HttpURLConnection) url.openConnection();
        try {
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod(method);
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Content-Type", "application/json");
        // Declares the body as gzip-encoded, which matches the GZIPOutputStream wrapped around the
        // connection stream below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Accept", "application/json");

        OutputStream
                os = connection.getOutputStream();
        GZIPOutputStream gos = new GZIPOutputStream(os);
        BufferedOutputStream out = new BufferedOutputStream(gos);

        Logger.d("Common", type, TAG, "Stream output");
        out.write(data.getBytes(), 0, data.length());
        out.flush();

        // Closing the buffered stream also closes the gzip stream, and that close writes the gzip
        // trailer. The body is incomplete until then, so this must happen before getResponseCode.
        out.close();
        os.close();

        // Any status other than 200, including other 2xx codes, leaves isUploaded false and reads
        // the error stream instead, which may be null.
        if (connection.getResponseCode() != 200) {
            Logger.d("Common", type, TAG, "Error Response");
            is = connection.getErrorStream();
        } else {
            Logger.d("Common", type, TAG, "Complete Response");
            is = connection.getInputStream();
            isUploaded = true;
        }

        if (is != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;

            while ((line = br.readLine()) != null) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA Response : " + line);
            }

            br.close();
            is.close();
        }
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        return connection;
    }

    @Override
    public void run() {
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Request Init");
        HttpURLConnection connection = null;
        try {
            connection = uploadTask(serverUrl, testString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // connection stays null whenever uploadTask threw; uploadTask has disconnected it then.
        if (connection != null) {
            connection.disconnect();
        }

        // The callback runs on this worker thread, not the thread that called start.
        callback.next(isUploaded);

    }

    public interface SenderCallback {
        public void next(boolean upload);
    }

}
