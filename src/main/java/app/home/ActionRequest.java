/*
 * Base for requests that turn one API reply into a list of MenuItem2 sections. Subclasses
 * implement request(), which run() calls, and report results through actionResponseListener. A
 * second listener for CornerItem lists is held for subclasses that take one.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import app.api.ApiCallback;
import app.badge.CornerItem;
import app.model2.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionRequest extends APICall {
    protected ApiCallback<List<MenuItem2<?>>> actionResponseListener;
    protected ApiCallback<ArrayList<CornerItem<?>>> actionHomeResponseListener;

    public ActionRequest(Context context, ApiCallback<List<MenuItem2<?>>> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        // This constructor leaves the corner listener null, so any subclass that uses it has to
        // check for null first.
        this.actionHomeResponseListener = null;
    }

    public ActionRequest(Context context, ApiCallback<List<MenuItem2<?>>> actionResponseListener, ApiCallback<ArrayList<CornerItem<?>>> actionHomeResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.actionHomeResponseListener = actionHomeResponseListener;
    }

    @Override
    public void run() {
        request();
    }

    public abstract void request();
}
