/*
 * Shows an app update popup in optional or mandatory form. showUpdatePopup builds the dialog,
 * keeps the views onClick needs in fields and labels the secondary button by mode. onClick expands
 * or collapses the detail text, opens the store listing, or handles the secondary button. In
 * mandatory mode that button opens the mobile web home and finishes the task instead of just
 * closing. The key listener swallows the back key, and the cancelable argument controls only the
 * outside-touch setting.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.config.AppUrls;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util2.AppLog;
import app.util2.PushSettingUtils;

public final class UpdateDialog extends DialogHelper implements View.OnClickListener {

    public final Context context;
    /**
     * arrowIcon, detailMsg and settingButton are assigned only in showUpdatePopup, and onClick
     * dereferences them, so it depends on the popup having been built.
     */
    public ImageView arrowIcon;
    public TextView detailMsg;
    public TextView settingButton;
    /**
     * Tracks whether the detail text is open; each tap on the title or the arrow flips it and
     * picks the matching animation.
     */
    public boolean expanded = false;
    /**
     * Decides what the secondary button does in onClick: when true it leaves for the mobile web
     * home, when false it just closes the popup.
     */
    public boolean mandatory = false;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Underlines the full current text by spanning it from 0 to its length; a null view is ignored
     * and empty text gets a zero-length span.
     */
    public void addUnderLineLink(TextView textView) {
        if (textView != null) {
            SpannableString content = new SpannableString(textView.getText().toString());
            UnderlineSpan underlineSpan = new UnderlineSpan();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.parseColor("#3a416f"));
            underlineSpan.updateDrawState(textPaint);
            content.setSpan(underlineSpan, 0, textView.getText().toString().length(), 0);
            textView.setText(content);
        }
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
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/UpdateDialog", "onClick");
        int id = v.getId();
        if (id == R.id.update_title_msg || id == R.id.update_dialog_btn_expand) {
            if (!expanded) {
                expanded = true;
                View view = arrowIcon;
                // Rotates about the view's centre from 360 to 180 degrees over 300ms; fill-after
                // keeps the arrow flipped once the animation ends.
                RotateAnimation rotateAnimation = new RotateAnimation(360,
                        180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(300);
                rotateAnimation.setFillAfter(true);
                view.setAnimation(rotateAnimation);
                detailMsg.setVisibility(View.VISIBLE);
                settingButton.setVisibility(View.VISIBLE);
            } else {
                expanded = false;
                View view = arrowIcon;
                // The reverse turn, from 180 back to 360, returns the arrow to its resting
                // orientation as the details hide.
                RotateAnimation rotateAnimation = new RotateAnimation(180,
                        360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(300);
                rotateAnimation.setFillAfter(true);
                view.setAnimation(rotateAnimation);
                detailMsg.setVisibility(View.GONE);
                settingButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.update_btn) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.alvobex.amorepacificmall"));
                context.startActivity(intent);
                // Finishes this activity and those below it in the same task once the store screen
                // is launched; the cast requires the context to be an Activity.
                ActivityCompat.finishAffinity((Activity) context);
            } catch (Exception e) {
                // Failures here, such as no app handling the market URI, are only reported to
                // Crashlytics and the dialog stays open.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.update_mobile_web_btn) {
            if (mandatory) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.CHK_URL_HOME_DISPLAY_MAIN)));
                ActivityCompat.finishAffinity((Activity) context);
            } else {
                closeDialog();
            }
        } else if (id == R.id.update_dialog_setting_btn) {
            PushSettingUtils.gotoGoogleStoreSetting(context);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/UpdateDialog", "onClick");
    }

    public void showUpdatePopup(boolean mandatory, boolean cancelable) {
        try {
            // A context that is not an Activity fails this cast; the exception is logged and
            // building continues.
            if (((Activity) context).isFinishing()) {
                return;
            }
        } catch (Exception e) {
            AppLog.error(e);
        }
        // Dismisses any popup left from an earlier call before the field is replaced.
        closeDialog();
        this.mandatory = mandatory;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // reaches the dialog; other keys pass through.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.setOnDismissListener(new PopupDismissListener(1));

        ImageView expandButton = dialog.findViewById(R.id.update_dialog_btn_expand);
        expandButton.setOnClickListener(this);
        arrowIcon = expandButton;

        TextView expandText = dialog.findViewById(R.id.update_title_msg);
        expandText.setOnClickListener(this);

        detailMsg = dialog.findViewById(R.id.detail_msg);

        TextView settingButton = dialog.findViewById(R.id.update_dialog_setting_btn);
        settingButton.setOnClickListener(this);
        this.settingButton = settingButton;

        RelativeLayout storeLayout = dialog.findViewById(R.id.update_dialog_store_msg_layout); //매장앱 업데이트안내
        View bottomMargin = dialog.findViewById(R.id.bottom_margin);

        TextView renewalBtn = dialog.findViewById(R.id.update_btn);
        renewalBtn.setOnClickListener(this);

        TextView ignoreBtn = dialog.findViewById(R.id.update_mobile_web_btn);
        ignoreBtn.setOnClickListener(this);

        TextView dialogMsg = dialog.findViewById(R.id.dialog_msg);

        // Mandatory mode shows the store message block and relabels the secondary button for
        // mobile web, matching the onClick path that leaves the app.
        if (mandatory) {
            storeLayout.setVisibility(View.VISIBLE);
            bottomMargin.setVisibility(View.GONE);
            ignoreBtn.setText(context.getString(R.string.update_mobile_web_btn));
            dialogMsg.setText(context.getString(R.string.update_mandatory_content));
        } else {
            storeLayout.setVisibility(View.GONE);
            bottomMargin.setVisibility(View.VISIBLE);
            ignoreBtn.setText(context.getString(R.string.update_later_btn));
            dialogMsg.setText(context.getString(R.string.update_content));
        }

        // Runs after the label is set, so the underline covers the final mode-specific text.
        addUnderLineLink(ignoreBtn);

        dialog.show();
    }
}
