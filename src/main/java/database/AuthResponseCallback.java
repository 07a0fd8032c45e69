/*
 * Completes the held TaskCompletionSource from a reply map: when status "s" is "ok", the "d" value
 * becomes the task result; otherwise the task fails with an Exception whose message is "d".
 */
package database;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

public final class AuthResponseCallback implements PersistentConnectionImpl.ConnectionRequestCallback {
    public final TaskCompletionSource resultSink;

    public AuthResponseCallback(TaskCompletionSource resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public final void onResponse(Map response) {
        boolean ok = ((String) response.get("s")).equals("ok");
        // A TaskCompletionSource accepts only one outcome, so a second response for the same
        // source throws IllegalStateException.
        TaskCompletionSource sink = this.resultSink;
        if (ok) {
            sink.setResult(response.get("d"));
        } else {
            sink.setException(new Exception((String) response.get("d")));
        }
    }
}
