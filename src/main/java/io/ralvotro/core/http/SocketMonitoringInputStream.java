/*
 * Wraps an InputStream, passing every read, skip, mark, reset and available call through to it and
 * logging each one. When a buffered read returns bytes whose first line contains an HTTP version,
 * and again on close, it calls NetworkCallback.complete with a Message. Nothing in this class
 * assigns connected, so the header check runs on every chunk, not just the first. One stream can
 * therefore report to the callback several times. Single-byte reads never trigger a callback.
 */
package io.ralvotro.core.http;

import android.os.Message;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SocketMonitoringInputStream extends InputStream{
    /**
     * Underlying stream; each override delegates to it, and close closes it.
     */
    private InputStream in = null;
    private boolean connected = false;
    /**
     * Must be non-null, because close and matching reads call complete on it without a check.
     */
    private NetworkCallback callbackHandler = null;
    ArrayList<Byte> byteArray = new ArrayList<Byte>();
    int arrayMax = 12;

    public SocketMonitoringInputStream(InputStream in,NetworkCallback handler) throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"SOCKET Stream","Created input stream");
        this.in = in;
        this.callbackHandler = handler;
    }


    @Override
    public int available() throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","available");
        return this.in.available();
    }

    /**
     * Sends what 101 before closing the underlying stream, so the callback runs even if in.close()
     * then throws; calling close twice sends it twice.
     */
    @Override
    public void close() throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","callback call");
        Message msg = new Message();
        msg.what = 101;
        callbackHandler.complete(msg);

        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","close");
        this.in.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    /**
     * Returns the delegate's byte as is and never scans for a header.
     */
    @Override
    public int read() throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","호출");
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM", String.valueOf(this.connected));

        System.currentTimeMillis();
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"SOCKET Stream", "socket start <");
        int byteRead = in.read();

        return byteRead;
    }


    @Override
    public synchronized void reset() throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","reset");
        in.reset();
    }
    @Override
    public long skip(long n) throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","skip");
        return in.skip(n);
    }

    /**
     * Calls in.read(b) directly, so this path does not go through the three-argument override
     * below.
     */
    @Override
    public int read(byte[] b) throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","b 호출");
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM", String.valueOf(this.connected));

        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM", in.available()+"");
        int byteRead = in.read(b);

        // byteRead > 0 skips both end of stream (-1) and empty reads.
        if(!connected && byteRead > 0){
            // Decodes only the bytes just read with the platform charset, and tests only the
            // first line.
            String[] lines = new String(b, 0, byteRead).split("\n", -1);
            Logger.d("Common",LogOption.Type.INPUT_STREAM,"HTTPGET RESPONSE",lines[0]);
            // Checked in this order after upper-casing: "HTTP/1.0 200 OK" sends 102, while
            // "http/1.1 200 OK" and "HTTP/2 200" send 101. A status line split across two reads
            // matches on neither chunk.
            if(lines[0].toUpperCase().contains("HTTP/1.0")){
                Logger.d("Common",LogOption.Type.OUTPUT_STREAM,"LAST HTTPGET",lines[0]);
                Message msg = new Message();
                msg.what = 102;
                callbackHandler.complete(msg);
            }else if(lines[0].toUpperCase().contains("HTTP/1.1")){
                Logger.d("Common",LogOption.Type.INPUT_STREAM,"LAST HTTPGET",lines[0]);
                Message msg = new Message();
                msg.what = 101;
                callbackHandler.complete(msg);
            }else if(lines[0].toUpperCase().contains("HTTP/2")){
                Logger.d("Common",LogOption.Type.INPUT_STREAM,"LAST HTTPGET",lines[0]);
                Message msg = new Message();
                msg.what = 101;
                callbackHandler.complete(msg);
            }
        }

        return byteRead;
    }

    /**
     * The argument checks run before any delegate read, and len 0 returns 0 without touching the
     * stream.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM","b off len 호출");
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"INPUTSTREAM", String.valueOf(this.connected));

        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        Logger.d("Common",LogOption.Type.INPUT_STREAM,"STREAM READ","시작 "+len);
        int byteRead = in.read(b, off, len);
        Logger.d("Common",LogOption.Type.INPUT_STREAM,"STREAM READ","끝 "+byteRead);

        if(!connected && byteRead > 0){
            // Scans only the bytes just read, starting at off.
            String[] lines = new String(b, off, byteRead).split("\n", -1);
            Logger.d("Common",LogOption.Type.INPUT_STREAM,"HTTPGET RESPONSE",lines[0]);
            // Unlike read(byte[]), only exact all-upper or all-lower spellings match, and HTTP/1.0
            // is not tested; "Http/1.1" or "HTTP/1.0" sends nothing.
            if(lines[0].contains("HTTP/1.1")||lines[0].contains("http/1.1")){
                Logger.d("Common",LogOption.Type.INPUT_STREAM,"LAST HTTPGET",lines[0]);
                Message msg = new Message();
                msg.what = 101;
                callbackHandler.complete(msg);
            }else if(lines[0].contains("HTTP/2")||lines[0].contains("http/2")){
                Logger.d("Common",LogOption.Type.INPUT_STREAM,"LAST HTTPGET",lines[0]);
                Message msg = new Message();
                msg.what = 101;
                callbackHandler.complete(msg);
            }
        }

        return byteRead;
    }

}
