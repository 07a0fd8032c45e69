/*
 * Keeps one plain two-button dialog and one loading dialog per helper, both tied to the context
 * passed in. BasicTwoButtonDialog replaces any earlier dialog and builds a new one from the
 * untitled common layout. The progress methods create the loading dialog lazily, reuse it while
 * the reference is held, and drop it on dismissal. Exceptions are recorded to Crashlytics instead
 * of being thrown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.loading.LoadingDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DialogHelper {
    public final Context context;
    public Dialog dialog;
    public LoadingDialog progressDialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void BasicTwoButtonDialog(String text, String leftBtnMsg, String rightBtnMsg, View.OnClickListener leftClicklistener, View.OnClickListener rightClicklistener) {
        // Dismissing and clearing first means at most one basic dialog from this helper is on
        // screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.common_dialog2_no_title);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView txt_comment = dialog.findViewById(R.id.txt_comment);

        TextView btn_left = dialog.findViewById(R.id.bt_left);
        TextView btn_right = dialog.findViewById(R.id.bt_right);

        btn_left.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);

        txt_comment.setText(text);

        btn_left.setText(leftBtnMsg);
        btn_right.setText(rightBtnMsg);

        // The listeners are attached as given, and nothing here dismisses the dialog when a button
        // is tapped, so the caller's listeners must do it.
        btn_left.setOnClickListener(leftClicklistener);
        btn_right.setOnClickListener(rightClicklistener);

        dialog.show();
    }

    public void dismissProgressDialog() {
        try {
            // The reference is cleared only when the dialog was showing. A hidden one is kept and
            // reused by showProgressDialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void showProgressDialog() {
        try {
            // Calling this twice shows the loading dialog once, because the second call finds it
            // already showing.
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(context);
                progressDialog.show();
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
