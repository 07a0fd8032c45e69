/*
 * Sends one dump file to a server as a compressed POST request and reports whether the server
 * answered 200. uploadTask streams the given input between what the inherited filePrepend and
 * fileAppend write, compressing with zstd or gzip according to the option. It then reads the reply
 * and logs it. The constructor only passes its paths and category to Uploader.
 */
package io.ralvotro.core.dump;

import com.github.luben.zstd.ZstdOutputStream;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * HTTPS is supported.
 */
public class HttpUploader extends Uploader {
    private static final String TAG = "HttpUploader";

    public HttpUploader(String rootPath, String category, String retryPath) {
        super(rootPath, category, retryPath);
    }


    @Override
    public boolean uploadTask(String urlString, InputStream fis) throws GeneralSecurityException, IOException {
        URL url = new URL(urlString);

        // With forceHttps on and an https URL, this builds a fresh SSL context with the default
        // key and trust managers. It installs that context as the process-wide default socket
        // factory, which affects every later HttpsURLConnection, not just this one.
        if (CoreContext.getInstance().getOption().isForceHttps()) {
            if (url.getProtocol().toLowerCase().equals("https")) {

                SSLContext sc;
                try {
                    sc = SSLContext.getInstance("SSL");
                    sc.init(null, null, new SecureRandom());
                } catch (NoSuchAlgorithmException e) {
                    throw e;
                } catch (KeyManagementException e) {
                    throw e;
                }
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            }
        }

        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        BufferedOutputStream bos = null;
        InputStream in = null;
        try {
        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setRequestMethod("POST");
        // Connecting and reading each give up after 20 seconds, and the timeout reaches the caller
        // as an IOException.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);

        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Content-Type", "application/json");
        // This header and the stream chosen below both read getCompressZstd; they must keep
        // agreeing, or the server cannot decode the body.
        connection.setRequestProperty("Content-Encoding", CoreContext.getInstance().getOption().getCompressZstd() ? "zstd" : "gzip");
        connection.setRequestProperty("Accept", "application/json");

        connection.setRequestProperty("project_key", CoreContext.getInstance().getProjectKey());
        OutputStream os = connection.getOutputStream();
        if (CoreContext.getInstance().getOption().getCompressZstd()){
            bos = new BufferedOutputStream(new ZstdOutputStream(os));
        }
        else {
            bos = new BufferedOutputStream(new GZIPOutputStream(os));
        }


        BufferedInputStream bis = new BufferedInputStream(fis);
        // Copies in 1024-byte chunks, so the whole file never has to sit in memory.
        byte[] buffer = new byte[1024];
        int bytesRead;

        filePrepend(bos);

        while ((bytesRead = bis.read(buffer)) != -1) {
            bos.write(buffer, 0, bytesRead);
        }
        fileAppend(bos);

        // Closing the compressing stream writes its trailer and ends the request body, which must
        // happen before the response code is read.
        bos.flush();
        bis.close();
        bos.close();
        os.close();

        // Read response from server.
        if(connection.getResponseCode() != HttpURLConnection.HTTP_OK){
            in = connection.getErrorStream();
        } else {
            in = connection.getInputStream();
            // Only a 200 reply sets isUploaded; any other code leaves it as it was.
            isUploaded = true;
        }
        // The error stream can be null when the server sends no body, hence this check.
        if (in != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            String line;
            while ((line = br.readLine()) != null) {
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + line);
            }
            br.close();
            in.close();
        }

        } finally {
            // Runs on success and failure alike: every stream, including the caller's input, is
            // closed and the connection is released, with close errors ignored.
            if (bos != null) {
                try { bos.close(); } catch (IOException ignored) { }
            }
            if (in != null) {
                try { in.close(); } catch (IOException ignored) { }
            }
            try { fis.close(); } catch (IOException ignored) { }
            connection.disconnect();
        }

        return isUploaded;
    }
}
