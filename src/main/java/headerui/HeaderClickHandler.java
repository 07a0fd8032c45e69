package headerui;

import android.view.View;

import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;

import app.analytics.EventTracker;
import app.data.EventBus;
import app.data.MessageItem;
import app.dialog.ChangeModeDialog;
import app.util2.CommonUtil;

/**
 * Header clicks. Kind 0, the arrow beside the logo: opens the mall / store mode switch. Kind 1,
 * the dim layer over the header: closes the sheet that dimmed it.
 */
public final class HeaderClickHandler implements View.OnClickListener {
    public final AlvobexHeaderNewView header;
    public final int kind;

    public HeaderClickHandler(AlvobexHeaderNewView header, int kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            CommonUtil.animateExpand(header.mSelectImageView);
            new ChangeModeDialog(header.mContext, header.mSelectImageView, ChangeModeDialog.MODE_MALL, header.isWhiteHeader).show();
            EventTracker.sendApClick("공통", "공통", "공통_Header", "몰 이동 열기 버튼");
        } else {
            EventBus.getDefault().post(new MessageItem("fragment_dim_header", false));
        }
    }
}
