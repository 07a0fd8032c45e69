/*
 * Maps an integer action code, fixed at construction, to one click behaviour. The behaviours are:
 * open the home URL, finish the hosting activity, open the notice web page, switch to login, or
 * open the login web page. The same class serves several buttons, each built with its own code and
 * the context the click acts on.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.data.EventBus;

import app.ui.ViewInflater;
import app.config.AppUrls;
import app.util2.FooterNoticeHelper;
import app.util2.TokenManager;

public final class ActionClickListener implements View.OnClickListener {
	public final int action;
	public final Context context;
	
	public ActionClickListener(Context context, int action) {
		this.action = action;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
		case 0: // 메인
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.URL_HOME)));
			break;
		// Finishing casts the context, so this code needs an Activity context.
		case 1: // 닫기
			((Activity) context).finish();
			break;
		case 2: // 공지사항
			FooterNoticeHelper.sendFooterClick("공지사항");
			NavigationUtils.moveToWebPage(context, AppUrls.URL_NOTICE);
			break;
		case 3: // 로그인
			// Code 3 and the default case both dismiss the static TokenManager.tokenDialog, so it
			// must already hold a dialog when such a button is clicked.
			TokenManager.tokenDialog.dismiss();
			ViewInflater.postEvent("EVENT_ID_CHANGE_LOGIN", EventBus.getDefault());
			if ( context instanceof IntroActivity){	
				((Activity)context).recreate();
				((Activity)context).overridePendingTransition(0, 0);
			}
			break;
		default:
			TokenManager.tokenDialog.dismiss();
			NavigationUtils.moveToWebPage(context, AppUrls.LOGIN_WEB_URL, null, 100);
		}
	}


}
