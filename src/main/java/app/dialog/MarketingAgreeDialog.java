/*
 * Asks the user to agree to marketing notifications. Construction queues a request for the popup's
 * title, subtitle and image. Its callback writes into the view fields that agreeDialog looks up,
 * so those fields hold views only after agreeDialog has run. agreeDialog builds and shows the
 * popup. A click on cancel or confirm saves the choice, marks the decision as made, shows a result
 * snackbar, dismisses the popup and syncs the push token.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnolor.mvvm.utils.snackbar.TBSnackbar;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.analytics.EventTracker;
import app.analytics.ScreenTracker;
import app.api.ApiCallQueue;
import app.api.call.PushMarketingContentsCall;
import app.prefs.PrefHelper;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.PushTokenSync;

/**
 * <p>
 * 마케팅(알림 수신) 동의 팝업
 * </p>
 */
public final class MarketingAgreeDialog extends DialogHelper {
	public final Context context;

	public Dialog dialog;

	/** push 타이틀 텍스트 */
	public TextView pushTitleText;
	/** push 서브 텍스트 */
	public TextView pushSubText;
	/** push 이미지 */
	public ImageView pushImage;

	public TBSnackbar snackbar;
	/**
	 * Starts from the stored preference in agreeDialog and is overwritten by the clicked button
	 * before being saved.
	 */
	public boolean marketingAgreed;

	public MarketingAgreeDialog(Context context)
	{
		super(context);
		this.context = context;
		
		PushMarketingContentsCall pushMarketingContentsCall =
				new PushMarketingContentsCall(context, new MarketingPushCallback(this));
		ApiCallQueue.getInstance().addCall(pushMarketingContentsCall);
		ApiCallQueue.getInstance().runNext();
		ScreenTracker.sendScreenView("앱진입", "MY");
	}

	public void agreeDialog(DialogInterface.OnDismissListener onDismissListener) {
		dialog = new Dialog(context, R.style.Theme_Transparent_Dialog);

		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_maketing_popup);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		// Back press can close the popup but a touch outside cannot.
		dialog.setCanceledOnTouchOutside(false);
		// The caller's listener runs whenever the popup goes away, both for a back-press cancel
		// and for the dismiss CompleteDialog issues after a choice.
		dialog.setOnDismissListener(onDismissListener);

		TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
		TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);

		pushTitleText = (TextView) dialog.findViewById(R.id.push_title_2);
		pushSubText = (TextView) dialog.findViewById(R.id.push_sub_msg);
		pushImage = (ImageView) dialog.findViewById(R.id.push_img);
		marketingAgreed = PrefHelper.isMarketingAgreed();

		cancel.setOnClickListener(clickListener);
		confirm.setOnClickListener(clickListener);

		//	기기 해상도에 따라 높이 값 설정
		DisplayUtils.setResolutionHeight(context, pushImage.getLayoutParams(), 300);

		dialog.show();
	}

	/**
	 * 팝업창(마케팅 동의)에서 사용자가 선택한 결과 메시지를 노출하는 메소드
	 */
	public void CompleteDialog() {
		try {
			// Reads the preference again rather than the field, so the message reflects the value
			// the click handler saved just before.
			boolean marketingAgreed = PrefHelper.isMarketingAgreed();
			String text = CommonUtil.makeTextMarketingAgreeResult(GlobalApplication.getContext(), marketingAgreed, R.string.marketing_result_toast_new_1);
			// Finding the content view needs an Activity context. Any failure here is recorded to
			// Crashlytics, and the popup is then left undismissed by this method.
			Activity activity = (Activity) context;
			View content = activity.findViewById(android.R.id.content);
			snackbar = TBSnackbar.make(content, text, -1, 2, 4);
			snackbar.show();
			dialog.dismiss();
		}catch(Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public void clear() {
		if (snackbar != null && snackbar.isShown())
			snackbar.dismiss();
	}

	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/MarketingDialog$1", "onClick");
			// Only the two buttons register this listener; for any other id, marketingAgreed keeps
			// its current value and is still saved.
			switch (view.getId()) {
				case R.id.tv_cancel:
					marketingAgreed = false;
					EventTracker.sendApClick("앱진입", "앱진입", "앱진입_알림수신거절");
					break;
				case R.id.tv_confirm:
					marketingAgreed = true;
					EventTracker.sendApClick("앱진입", "앱진입", "앱진입_알림수신확인");

					break;
			}
			PrefHelper.setIsMarketingAgreed(marketingAgreed);
			// The decision flag is set whichever button was chosen, recording that the user has
			// answered.
			PrefHelper.setDecidedMaktAgreement(true);

			CompleteDialog();

			PushTokenSync.updateSync();
			IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/MarketingDialog$1", "onClick");
		}
	};
}
