package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

/**
 * Two-button dialog preset as a logout confirmation with cancel and confirm. Every setter returns
 * this, so calls can be chained before show().
 */
public final class ConfirmDialog extends Dialog {
	public TextView  _commentText;
	public TextView _leftButton;
	public TextView _rightButton;

	public ConfirmDialog(final Context context) {
		 super(context);
		 
		 // The title feature must be requested before setContentView. Android throws once content
		 // has been added.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		 setContentView(R.layout.common_dialog2_no_title);

		 _commentText = (TextView) findViewById(R.id.txt_comment);
		 _leftButton = (TextView) findViewById(R.id.bt_left);
		 _rightButton = (TextView) findViewById(R.id.bt_right);

		 // The back key closes the dialog, but a touch outside it does not.
		 setCancelable(true);
		 setCanceledOnTouchOutside(false);
		 
		 _commentText.setText(getContext().getString(R.string.str_logout_confirm));
		 _leftButton.setVisibility(View.VISIBLE);
		 _rightButton.setVisibility(View.VISIBLE);
		 findViewById(R.id.padding_center).setVisibility(View.VISIBLE);
		 
		 _leftButton.setText(getContext().getString(R.string.str_cancel));
		 _rightButton.setText(getContext().getString(R.string.str_confirm));

		 // 취소 버튼 리스너
		 _leftButton.setOnClickListener(IMQAOnClickListener.newInstance(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 취소
					ConfirmDialog.this.dismiss();
				}
			}, 44));

		 // 확인 버튼 리스너
		 _rightButton.setOnClickListener(IMQAOnClickListener.newInstance(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 확인
					ConfirmDialog.this.dismiss();
				}
			}, 47));
	 } // end

	/**
	* 텍스트를 설정한다<br />
	* TextView.setText(strId)
	* @param strId – the resource identifier of the string resource to be displayed
	*/
	public ConfirmDialog setDialogComment(final int strId) {
		// The int overload treats its argument as a string resource id. A number that is not a
		// resource makes setText throw.
		_commentText.setText(strId);
		return this;
	} // end

	/**
	 * 텍스트를 설정한다<br />
	 * TextView.setText(spanned)
	 * @param comment spannedComment
	 */
	public ConfirmDialog setDialogSpannedComment(final Spanned comment) {
		_commentText.setText(comment);
		return this;
	} // end
	
	/**
	 * 텍스트를 설정한다<br />
	 * TextView.setText(text)
	 * @param text string
	 */
	public ConfirmDialog setDialogComment(final String text) {
		_commentText.setText(text);
		return this;
	} // end

	/**
	* 오른쪽 버튼 텍스트 및 리스너<br />
	* @param strId 버튼 텍스트
	* @param listener listener
	*/
	public ConfirmDialog setBtnRight(final int strId,final android.view.View.OnClickListener listener) {
		// This replaces the default listener, which only dismissed. The dialog stays open after
		// this click unless the new listener dismisses it.
		_rightButton.setText(strId);
		_rightButton.setVisibility(View.VISIBLE);
		_rightButton.setOnClickListener(listener);
		return this;
	} // end
	
	/**
	 * 오른쪽 버튼 텍스트 및 리스너<br />
	 * @param strId 버튼 텍스트
	 * @param listener listener
	 */
	public ConfirmDialog setBtnRight(final String strId, final View.OnClickListener listener) {
		_rightButton.setText(strId);
		_rightButton.setVisibility(View.VISIBLE);
		_rightButton.setOnClickListener(listener);

		return this;
	} // end

	/**
	 * 왼쪽 버튼 텍스트 및 리스너<br />
	 * @param strId 버튼 텍스트
	 * @param listener listener
	 */
	public ConfirmDialog setBtnLeft(final int strId,final android.view.View.OnClickListener listener) {
		// A negative id hides the left button, leaving only the right one. The listener is still
		// attached, but a GONE view gets no clicks.
		if (strId < 0) {
			_leftButton.setText("");
			_leftButton.setVisibility(View.GONE);
			_leftButton.setOnClickListener(listener);
		}
		else {
			_leftButton.setText(strId);
			_leftButton.setVisibility(View.VISIBLE);
			_leftButton.setOnClickListener(listener);
		}
		return this;
	} // end

	/**
	 * 왼쪽 버튼 텍스트 및 리스너
	 * @param strId 버튼 텍스트
	 * @param listener listener
	 */
	public ConfirmDialog setBtnLeft(final String strId, final View.OnClickListener listener) {
		// Null or empty text hides the left button, the same as a negative id in the int overload.
		if (TextUtils.isEmpty(strId)) {
			_leftButton.setText("");
			_leftButton.setVisibility(View.GONE);
			_leftButton.setOnClickListener(listener);
		}
		else {
			_leftButton.setText(strId);
			_leftButton.setVisibility(View.VISIBLE);
			_leftButton.setOnClickListener(listener);
		}
		return this;
	}
	 
} // end class
