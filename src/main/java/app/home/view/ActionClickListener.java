/*
 * Adapts an optional Kotlin no-argument callback to an Android click listener: a click invokes the
 * callback if one was given, ignores the clicked view and discards the returned Unit.
 */
package app.home.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0<Unit> callback;
    public final int mode;

    public ActionClickListener(Function0<Unit> callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null callback makes a click a no-op in both the case 0 branch and the default branch.
        switch (this.mode) {
            case 0:
                Function0<Unit> callback = this.callback;
                if (callback != null) {
                    Unit unit = callback.invoke();
                    return;
                }
                return;
            default:
                Function0<Unit> callback2 = this.callback;
                if (callback2 != null) {
                    Unit unit2 = callback2.invoke();
                    return;
                }
                return;
        }
    }
}
