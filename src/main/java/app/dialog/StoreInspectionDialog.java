/*
 * Shows a store inspection notice as a dialog that neither back nor an outside touch can cancel.
 * Its close button runs the listener passed in at construction, and nothing here dismisses on that
 * click, so the caller must call closeDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.alvobex.amorepacificmall.R;

import app.util2.AppLog;

/**
 * 매장 점검 안내
 */
public final class StoreInspectionDialog extends DialogHelper {

    public final Context context;
    public final View.OnClickListener clickListener;

    public StoreInspectionDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    public Dialog dialog = null;

    public void closeDialog() {
        if (this.dialog != null)
            this.dialog.dismiss();
    }

    public boolean isShowing() {
        if (this.dialog != null) {
            return this.dialog.isShowing();
        }
        return false;
    }

    public void show() {
        AppLog.error("showNoticePopup");
        // A new Dialog replaces the field on every call, so closeDialog and isShowing act only on
        // the latest one.
        dialog = new Dialog(context, R.style.Theme_Transparent_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_store_inspection);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageButton ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(clickListener);

        dialog.show();
    }
}
