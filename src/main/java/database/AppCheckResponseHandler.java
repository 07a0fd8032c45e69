/*
 * Handles a reply map with status "s" and detail "d": an "ok" status resets the connection's D to
 * 0, and any other status clears s, sets t and passes a failure message to debug. A null status
 * throws NullPointerException at equals.
 */
package database;

import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

public final class AppCheckResponseHandler implements PersistentConnectionImpl.ConnectionRequestCallback {
    public final PersistentConnectionImpl connection;
    public final boolean reconnectAfter;

    public AppCheckResponseHandler(PersistentConnectionImpl connection, boolean reconnectAfter) {
        this.connection = connection;
        this.reconnectAfter = reconnectAfter;
    }

    @Override
    public final void onResponse(Map response) {
        PersistentConnectionImpl con = this.connection;

        String status = (String)response.get("s");
        if (status.equals("ok")) {
            con.D = 0;
        } else {
            con.s = null;
            con.t = true;
            String detail = (String)response.get("d");
            String prefix = "App check failed: ";
            // Status "x" with detail "y" gives "App check failed: x (y)"; a missing detail prints
            // as null.
            StringBuilder builder = new StringBuilder(String.valueOf(prefix));
            builder.append(status);
            builder.append(" (").append(detail).append(")");
            String message = builder.toString();
            Object[] args = new Object[0];
            con.y.debug(message, args);
        }

        // This runs after either branch, so f is called on success and on failure alike when
        // reconnectAfter is set.
        if (this.reconnectAfter) {
            con.f();
        }

    }
}
