/*
 * Dialog click handler for a cancelled payment. Every button it is attached to shows a short
 * cancellation toast and then finishes the main web activity.
 */
package app.filechooser;

import android.content.DialogInterface;
import android.widget.Toast;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

/**
 * 결제 취소 관련 처리
 */


public class PaymentCancelListener implements DialogInterface.OnClickListener {

    /** 엑티비티 */
    private final MainWebActivity activity;

    public PaymentCancelListener(MainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast is shown before finish and uses the activity as its context.
        Toast.makeText(activity, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
