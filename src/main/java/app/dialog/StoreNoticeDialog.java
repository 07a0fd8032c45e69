/*
 * Shows a store notice popup built from a StoreMainPopup. showNoticePopup creates the dialog,
 * sizes it to the screen, loads the popup image and wires both text buttons to onClick. onClick
 * logs a tracking event, and on the hide-today text it stores a date one day ahead and the popup
 * title under prefs keyed by popupKey. It then dismisses the dialog for any click it handles, and
 * each call is bracketed by start and end events on the monitoring agent.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.api.response.store.StoreMainPopup;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.analytics.EventTracker;
import app.home.holder.TypedClickListener;
import app.prefs.PrefHelper;
import app.util.date.DateUtil;
import app.util2.AppLog;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

/**
 * 매장공지 팝업
 */
public final class StoreNoticeDialog extends DialogHelper implements View.OnClickListener {

    public final Context context;
    /**
     * Suffix for both preference keys, so each popup's hide-today state is stored apart from the
     * others.
     */
    public final String popupKey;

    public StoreNoticeDialog(Context context, String popupKey) {
        super(context);
        this.context = context;
        this.popupKey = popupKey;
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

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/StoreNoticeDialog", "onClick");
        int id = v.getId();
        if (id == R.id.activity_notice_popup_state_text_view) { // 오늘 그만 보기
            EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_메인 공지 팝업 (이미지형)_오늘 그만 보기 버튼");
            PrefHelper.setStringPref(context, "STORE_NOTICE_POPUP_DATE_REMEMBER" + popupKey, DateUtil.afterDateCounting(1));
            // title is only set in showNoticePopup, which is also the only place these listeners
            // are attached, so it is filled in by the time this runs.
            PrefHelper.setStringPref(context, "STORE_NOTICE_POPUP_NO_REMEMBER" + popupKey, title);
        } else if (id == R.id.activity_notice_popup_close) {
            EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_메인 공지 팝업 (이미지형)_닫기 버튼");
        }
        // Reached for both buttons and for any other view routed here, so every handled click
        // closes the popup.
        if (dialog != null) dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/StoreNoticeDialog", "onClick");
    }

    public StoreMainPopup popup;
    public String title;

    public void showNoticePopup(StoreMainPopup popup) {
        AppLog.error("showNoticePopup");
        this.popup = popup;
        // popup must be non-null because its title is read immediately; the title is cached so
        // onClick can store it later.
        this.title = popup.title;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_store_popup);

        LinearLayout layout = dialog.findViewById(R.id.layout_notice_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Leaves 52dp of horizontal space. For example, on a 1080px-wide screen where 52dp
        // converts to 156px, the layout is 924px wide.
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.convertDpToPixel(context, 52);
        layout.getLayoutParams().width = width;

        //오늘 그만 보기
        TextView closeTextView = dialog.findViewById(R.id.activity_notice_popup_state_text_view);
        closeTextView.setText(context.getString(R.string.do_not_open_today));

        //닫기
        TextView noticePopupClose = dialog.findViewById(R.id.activity_notice_popup_close);

        closeTextView.setOnClickListener(this);
        noticePopupClose.setOnClickListener(this);

        ImageView ivNotice = dialog.findViewById(R.id.iv_notice);
        String aspectRatio = "600:*";
        ImageUtils.displayImage(context, this.popup.popupImg, ivNotice, aspectRatio);
        ivNotice.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 15), 67));

        dialog.show();
    }
}
