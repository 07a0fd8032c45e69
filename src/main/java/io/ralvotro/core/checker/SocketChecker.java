/*
 * Runs a raw TCP probe on its own thread. run calls init, which opens the socket and starts
 * sendUpload to write a start marker followed by the test string. init then blocks in checkUpdate,
 * reading lines until the end marker arrives or reading fails. setSocket must complete before
 * sendUpload starts, because the sender writes through networkWriter. The callback is called after
 * the socket is closed, or directly when connecting throws an IOException.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public class SocketChecker extends Thread {
    private Socket socket;
    /**
     * The constructor replaces both of these defaults with its own arguments.
     */
    private String host = "stg-collector.example";
    private int port = 9999;
    private BufferedReader networkReader;
    private BufferedWriter networkWriter;
    private String testString = "{\"testKey\":\"testValue\"}";

    private static final String TAG = "SocketChecker";

    private SocketCallback callback;

    public SocketChecker(String url, int port, String data, SocketCallback callback) {
        host = url;
        this.port = port;
        this.testString = data;
        this.callback = callback;
    }

    /**
     * Sending runs on a separate thread so the reader can start listening at once. Any send
     * failure is swallowed, so it shows only as the reader never seeing the end marker or the read
     * failing.
     */
    private Thread sendUpload = new Thread() {
        @Override
        public void run() {
            try {
                Logger.d(LogOption.Type.ALWAYS, TAG, "Start Send Thread");
                // autoFlush applies only to println, printf and format, not print, so the explicit
                // flush below is what pushes both strings out. Neither string ends with a line
                // terminator.
                PrintWriter out = new PrintWriter(networkWriter, true);
                out.print("IMQASTART:=:=");
                Logger.d(LogOption.Type.ALWAYS, TAG, "Socket Sending");
                out.print(testString);
                out.flush();
            } catch (Exception e) {
            }
        }
    };

    private void checkUpdate() {
        try {
            boolean complete = true;
            Logger.d(LogOption.Type.ALWAYS, TAG, "Start Catch Thread");
            while (complete) {
                Logger.d(LogOption.Type.ALWAYS, TAG, "Socket is Listening");
                // Lines other than the end marker are ignored. If the stream ends first, readLine
                // returns null, the socket is closed and the callback is still called.
                if (networkReader.readLine().equals("=:=:IMQAEND")) {
                    socket.close();
                    complete = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        callback.next();
    }

    public void init() {
        Logger.d(LogOption.Type.ALWAYS, TAG, "Init Socket");
        try {
            // If connecting fails, the writer and reader stay null, so sending and listening are
            // skipped and the callback is called directly.
            setSocket(host, port);
        } catch (IOException e) {
            e.printStackTrace();
            callback.next();
            return;
        }

        sendUpload.start();

        checkUpdate();
    }

    @Override
    public void run() {
        init();

    }

    public void setSocket(String ip, int port) throws IOException {
        // The Socket constructor resolves the host and connects immediately, so this call blocks
        // until it is connected or an IOException is thrown.
        socket = new Socket(ip, port);
        networkWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
        networkReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
    }

    public interface SocketCallback {
        public void next();
    }
}
