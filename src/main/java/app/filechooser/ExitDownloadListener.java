/*
 * Dialog click handler that opens a payment app download page through an ACTION_VIEW intent and
 * then finishes the main web activity. The which argument is ignored, so every button it is
 * attached to does the same.
 */
package app.filechooser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

public class ExitDownloadListener implements DialogInterface.OnClickListener {
    /** 엑티비티 */
    private final MainWebActivity activity;

    public ExitDownloadListener(MainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ISP 앱 다운로드 페이지 로드
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")));

        // 종료
        activity.finish();
    }
}
