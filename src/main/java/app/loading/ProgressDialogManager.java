/*
 * Lazily creates one shared manager holding at most one LoadingDialog; each show builds a new
 * dialog unless the current one is still showing.
 */
package app.loading;

import android.content.Context;
import android.util.Log;

public final class ProgressDialogManager {
    public static ProgressDialogManager instance;
    public LoadingDialog dialog;

    /**
     * It is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    /**
     * The reference is cleared only if the dialog is showing; a dialog closed some other way is
     * replaced by the next show.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            Log.e("Logger", " BASE ACT showProgressDialog  dialog.isShowing() true");
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    /**
     * Works like show(Context) but sets whether outside touches cancel, overriding the dialog's
     * default of false.
     */
    public void show(Context context, boolean cancelable){
        if (dialog != null && dialog.isShowing()) {
            Log.e("Logger", " BASE ACT showProgressDialog  dialog.isShowing() true");
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
