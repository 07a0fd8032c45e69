/*
 * Shows a single message popup sized to the screen width minus a 60dp margin, closable by back
 * press, outside touch or its close text. Each showNoticePopup call builds a new Dialog and stores
 * it in dialog. closeDialog and isShowing act on that stored dialog, and do nothing or return
 * false before the first show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.home.holder.TypedClickListener;
import app.util2.DisplayUtils;

public final class NoticePopupDialog extends DialogHelper {
	public final Context context;

	public Dialog dialog;

	public NoticePopupDialog(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * 공지 팝업 dismiss
	 */
	public void closeDialog() {
		if(dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 공지 팝업 show 여부 확인
	 * @return 팝업 show 여부
	 */
	public boolean isShowing() {
		if(dialog != null) {
			return dialog.isShowing();
		} else {
			return false;
		}
	}
	
	public void showNoticePopup() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_message_popup);

		LinearLayout noticePopupLayout = (LinearLayout) dialog.findViewById(R.id.layout_notice_popup);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		// 화면 너비에서 60dp 를 뺀 너비로 설정
		int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.convertDpToPixel(context, 60);
		// For example, if 60dp converts to 180 pixels on a 1080-pixel-wide screen, the layout is
		// set to 900 pixels wide.
		noticePopupLayout.getLayoutParams().width = width;

		TextView txt_close = (TextView) dialog.findViewById(R.id.activity_notice_popup_close);
		// Close handling is delegated to TypedClickListener with this helper as its target.
		txt_close.setOnClickListener(IMQAOnClickListener.newInstance(new TypedClickListener(this, 14), 37));

		dialog.show();
	}
}
