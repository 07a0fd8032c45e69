/*
 * Decides how the permission dialog closes from the time elapsed since the dialog was created.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.loading.ProgressDialogManager;
import app.store.ViewActionRunnable;
import app.util2.AppLog;

public final class PermissionRetryClickListener implements View.OnClickListener {
	public final PermissionDialog dialog;
	/**
	 * Holds the dialog's creation time as passed by PermissionDialog, not the time of a click.
	 */
	public final long clickTime;

	public PermissionRetryClickListener(PermissionDialog dialog, long clickTime) {
		this.dialog = dialog;
		this.clickTime = clickTime;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = this.dialog;
		try {
			// 팝업 생성 후 3초 이내 클릭이면 진행 표시 후 3초 뒤에 닫는다
			if (System.currentTimeMillis() - clickTime < 3000L) {
				try {
					ProgressDialogManager.getInstance().show(dialog.getContext());
				} catch (Exception e) {
					AppLog.e(e);
				}
				new Handler().postDelayed(new ViewActionRunnable(dialog, 16), 3000L);
			} else {
				dialog.dismiss();
			}
		} catch (Exception e) {
			dialog.dismiss();
		}
	}
}
