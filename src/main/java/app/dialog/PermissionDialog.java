/*
 * Shows the app permission guide as an undimmed dialog and logs a screen view when built. Its
 * button is handled by PermissionRetryClickListener. That listener receives the dialog's creation
 * time to measure how soon the button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.analytics.ScreenTracker;

/**
 * 앱 접근 권한 안내 다이얼로그
 */
public final class PermissionDialog extends Dialog {
    public static final int defaultCode = 0;	//Default

    public PermissionDialog(Context context) {
        super(context, R.style.Theme_Transparent_Dialog);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_permission);
        ScreenTracker.sendScreenView("앱접근권한", "MY");

        Button btn_permission = (Button)findViewById(R.id.btn_permission);

        //팝업 생성 시각을 넘겨 클릭 시 경과 시간을 확인
        btn_permission.setOnClickListener(IMQAOnClickListener.newInstance(new PermissionRetryClickListener(this, System.currentTimeMillis()), 30));

        // Neither back press nor an outside touch closes it, leaving the button's listener to do
        // so.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
