package io.ralvotro.core.http;

import android.os.Message;

/**
 * Told by SocketMonitoringInputStream when a response status line is read (what 101 or 102) and
 * when the stream closes (what 101).
 */
public interface NetworkCallback {
    void complete(Message msg);
}
