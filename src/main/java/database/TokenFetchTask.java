/*
 * Requests an auth token and an app check token for a connection that must be Disconnected, then
 * waits for both. It moves the connection to GettingToken and increments its B counter. It passes
 * the new B value and both token tasks to the listeners that Tasks.whenAll triggers: c_2 on
 * success, r_2 on failure.
 */
package database;

import com.google.android.exoplayer2.analytics.r_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.connection.PersistentConnectionImpl;

public final class TokenFetchTask implements Runnable {
    public final PersistentConnectionImpl connection;
    public final boolean forceAuthToken;
    public final boolean forceAppCheckToken;

    public TokenFetchTask(PersistentConnectionImpl connection, boolean forceAuthToken, boolean forceAppCheckToken) {
        this.connection = connection;
        this.forceAuthToken = forceAuthToken;
        this.forceAppCheckToken = forceAppCheckToken;
    }

    @Override
    public final void run() {
        PersistentConnectionImpl conn = this.connection;
        PersistentConnectionImpl.ConnectionState state = conn.h;
        PersistentConnectionImpl.ConnectionState disconnected = PersistentConnectionImpl.ConnectionState.Disconnected;
        // The state must be Disconnected here; a second run before the state returns to
        // Disconnected breaks this condition.
        Preconditions.hardAssert(state == disconnected, "Not in disconnected state: %s", state);
        conn.h = PersistentConnectionImpl.ConnectionState.GettingToken;
        // The captured value, not the field, goes to the listeners, so later increments do not
        // change what they receive.
        long attempt = ++conn.B;
        final TaskCompletionSource authTokenSource = new TaskCompletionSource();
        Object[] args = new Object[0];
        conn.y.debug("Trying to fetch auth token", args);
        this.connection.v.getToken(this.forceAuthToken, new com.google.firebase.database.connection.c_2(authTokenSource));
        Task authTokenTask = authTokenSource.getTask();
        TaskCompletionSource appCheckTokenSource = new TaskCompletionSource();
        this.connection.y.debug("Trying to fetch app check token");
        this.connection.w.getToken(this.forceAppCheckToken, new com.google.firebase.database.connection.d_2(appCheckTokenSource));
        Task appCheckTokenTask = appCheckTokenSource.getTask();
        // whenAll fails as soon as either token task fails, so one failed fetch sends control to
        // r_2 alone.
        Tasks.whenAll(authTokenTask, appCheckTokenTask).addOnSuccessListener(this.connection.x, new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this.connection, attempt, authTokenTask, appCheckTokenTask)).addOnFailureListener(this.connection.x, new r_2(this.connection, attempt, 4));
    }

}
