/*
 * Sends one-off connectivity probes to the collector endpoints and logs the outcome from a
 * callback. Each method builds a URL from the configured server or crash-server base and sends a
 * fixed small JSON test body. The HTTP variants run a SenderChecker thread and log whether the
 * upload got a 200 response. The socket variants run a SocketChecker thread and log only that it
 * finished. Every method returns as soon as its thread is started, so the log line arrives later
 * from the worker thread.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class NetworkChecker {


    public static final String TAG = "NetworkChecker";

    public static void mpmUploadCheck() {
        String url;
        String baseUrl = CoreContext.getInstance().getOption().getServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/api/upload";
        SenderChecker sender = new SenderChecker(url, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean upload) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "MPM Network Upload: " + upload);
            }
        });
        sender.start();
    }

    /**
     * This probe uses the crash server base rather than the general server base that
     * mpmUploadCheck uses.
     */
    public static void crashUploadCheck() {
        String url;
        String baseUrl = CoreContext.getInstance().getOption().getCrashServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/client/send/exception";

        SenderChecker sender = new SenderChecker(url, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean upload) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Exception Network Upload: " + upload);
            }
        });
        sender.start();
    }
    /**
     * This probe also uses the crash server base, but targets its connect path instead of the
     * exception path.
     */
    public static void sessionUploadCheck() {
        String url;
        String baseUrl = CoreContext.getInstance().getOption().getCrashServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/client/connect";

        SenderChecker sender = new SenderChecker(url, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean upload) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Session Network Upload: " + upload);
            }
        });
        sender.start();
    }

    /**
     * The caller's URL is used exactly as given, with no trimming. Any method other than exactly
     * "GET" or "POST" falls back to GET inside SenderChecker.
     */
    public static void customUploadCheck(String url, String method) {
        SenderChecker sender = new SenderChecker(url, "{\"testKey\":\"testValue\"}", method, new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean upload) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Custom Network Upload: " + upload);
            }
        });
        sender.start();
    }


/////////////Socket Checker///////////////////////////
    public static void socketMpmUploadCheck() {
        // The socket variants build the same URLs as their HTTP counterparts and pass the whole
        // string to SocketChecker as the host.
        String url;
        String baseUrl = CoreContext.getInstance().getOption().getServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/api/upload";
        // The socket variants always use port 80. Their callback fires once the server's end
        // marker is read or the check fails.
        SocketChecker socket = new SocketChecker(url, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "MPM Socket Finish ");
            }
        });
        socket.start();
    }

    public static void socketCrashUploadCheck() {
        String url;
        String baseUrl = CoreContext.getInstance().getOption().getCrashServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/client/send/exception";

        SocketChecker socket = new SocketChecker(url, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Socket Finish ");
            }
        });
        socket.start();
    }

    public static void socketSessionUploadCheck() {

        String url;
        String baseUrl = CoreContext.getInstance().getOption().getCrashServerUrl();

        if (baseUrl.lastIndexOf("/") == baseUrl.length() - 1) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        url = baseUrl + "/client/connect";

        SocketChecker socket = new SocketChecker(url, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Session Socket Finish ");
            }
        });
        socket.start();
    }

    /**
     * The caller chooses both host and port, and the string goes straight to the Socket
     * constructor as the host.
     */
    public static void socketUploadCheck(String url, int port) {

        SocketChecker socket = new SocketChecker(url, port, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Custom Socket Finish ");
            }
        });
        socket.start();
    }
}
