/*
 * Posts a dismiss event to the default EventBus when a dialog closes: action 0 posts the
 * main-popup event, and any other value posts the update-popup event.
 */
package app.dialog;

import android.content.DialogInterface;

import app.data.EventBus;

import app.ui.ViewInflater;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
	public final int action;
	
	public PopupDismissListener(int action) {
		this.action = action;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		switch (action) {
		case 0: // 메인
			ViewInflater.postEvent("main_popup_dismiss_dialog", EventBus.getDefault());
			break;
		default: // 업데이트
			ViewInflater.postEvent("update_popup_dismiss_dialog", EventBus.getDefault());
			break;
		}
	}
	
}
