/*
 * Runs a reusable one- or two-button alert as an Activity. The static show methods pack the texts
 * and integer button options into Intent extras and start it in a new task. onCreate reads those
 * extras into fields and picks a layout with or without a title. onResume writes the texts and
 * hides any button whose text is empty. onClick maps the pressed button's option code to an
 * action, such as closing, logging out, opening settings, the store or login, or ending the app.
 * onBackPressed follows the backKeyType string instead.
 */
package com.alvobex.amorepacificmall.app.screen.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.util2.UserSessionHelper;
import app.util2.AppLog;
import app.util2.PushSettingUtils;
import app.util2.PushTokenSync;
import app.util2.ViewRecycler;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import app.data.MessageItem;
import app.data.EventBus;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CommonDlgAct extends Activity implements View.OnClickListener {

    /**
     * Option codes for popOptionLeft and popOptionRight, compared in onClick. Codes that onClick
     * does not handle for a given side fall to that side's default branch.
     */
    public static final int COMMON_DIALOG_OPTION_CLOSE_APP = 1;
    public static final int COMMON_DIALOG_OPTION_GO_TO_LOGIN = 2;
    public static final int COMMON_DIALOG_OPTION_CLOSE_DIALOG = 3;
    public static final int COMMON_DIALOG_OPTION_GOTO_PLAYSTORE = 25;
    public static final int COMMON_DIALOG_REQUEST_UPDATE = 33;
    public static final int COMMON_DIALOG_REQUEST_UPDATE_CANCEL = 34;
    public static final int COMMON_DIALOG_OPTION_GO_TO_PUSH = 24;
    /**
     * Still read in onClick: when this is the left option and the right button carries
     * CLOSE_DIALOG, the right button performs the logout.
     */
    @Deprecated
    public static final int COMMON_DIALOG_OPTION_LOGOUT = 38;
    public static final int COMMON_DIALOG_OPTION_GO_TO_APP_SETTING = 39;
    public static final int COMMON_DIALOG_OPTION_GO_TO_HOME = 40;

    public String title;
    public String content;
    public String leftButtonText;
    public String rightButtonText;
    public TextView titleText;
    public TextView commentText;
    public TextView leftButton;
    public TextView rightButton;
    public View paddingCenter;
    /**
     * One of the BackKeyType strings; an empty or missing popBackKeyType extra leaves it at
     * NORMAL.
     */
    public String backKeyType = BackKeyType.NORMAL;

    /**
     * Both sides default to CLOSE_DIALOG, which is also the fallback used by getIntExtra when the
     * caller omits an option.
     */
    public int leftOption = COMMON_DIALOG_OPTION_CLOSE_DIALOG;
    public int rightOption = COMMON_DIALOG_OPTION_CLOSE_DIALOG;

    /**
     * Passes every extra as given, including a null or empty title. Any side whose text is empty
     * is hidden later in onResume. FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start the
     * dialog.
     */
    public static void showCommonDialogTwoButton(Context context, String title, String content, String leftButton, String rightButton, int leftOption, int rightOption, String mUrl) {
        Intent intent = new Intent(context, CommonDlgAct.class);
        intent.putExtra("popTitle", title);
        intent.putExtra("popContent", content);
        intent.putExtra("popBtnLeft", leftButton);
        intent.putExtra("popBtnRight", rightButton);

        intent.putExtra("popOptionLeft", leftOption);
        intent.putExtra("popOptionRight", rightOption);
        intent.putExtra("popUrl", mUrl);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends no left text or left option. The left button is therefore hidden and leftOption stays
     * CLOSE_DIALOG, while childPos becomes the right button's option code.
     */
    public static void showCommonDlgOneBtnFlag(Context context, String title, String msg, String btnText, int childPos, String backKeyType) {
        Intent intent = new Intent(context, CommonDlgAct.class);
        intent.putExtra("popTitle", title);
        intent.putExtra("popContent", msg);
        intent.putExtra("popBtnRight", btnText);
        intent.putExtra("popOptionRight", childPos);
        intent.putExtra("popBackKeyType", backKeyType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Adds the title extra only when it is non-empty. An empty title therefore reaches onCreate as
     * null and selects the no-title layout.
     */
    public static void showCommonDlgTwoBtn(Context context, String title, String content, String closeText, String goToText, int childrenPosClose, int childrenPosGotoMall) {
        Intent intent = new Intent(context, CommonDlgAct.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("popTitle", title);
        }
        intent.putExtra("popContent", content);
        intent.putExtra("popBtnLeft", closeText);
        intent.putExtra("popBtnRight", goToText);
        intent.putExtra("popOptionLeft", childrenPosClose);
        intent.putExtra("popOptionRight", childrenPosGotoMall);
        intent.putExtra("popUnderActivity", context instanceof MainWebActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every close path goes through here, so the ani_hold exit animation replaces the default
     * transition. The logout branch then overrides it again with (0, 0).
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.ani_hold);
    }

    /**
     * Forwards result 40000 only for request 300. The dialog finishes after any returning result,
     * whatever the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            if (resultCode == 40000) {
                setResult(40000);
            }
        }
        finish();
    }

    /**
     * A string switch on backKeyType. An unrecognised value behaves like NORMAL: the dialog closes
     * with the UPDATE_CANCEL result.
     */
    @Override
    public void onBackPressed() {
        switch (backKeyType) {
            case BackKeyType.NORMAL:
                setResult(COMMON_DIALOG_REQUEST_UPDATE_CANCEL);
                finish();
                break;

            // BLOCK leaves the dialog open, so only a button can close it.
            case BackKeyType.BLOCK:
                //아무이벤트도 발생하지 않음. 무시.
                break;

            // CLOSEAPP finishes this Activity and every Activity below it in the same task
            // affinity, without ending the process.
            case BackKeyType.CLOSEAPP:
                ActivityCompat.finishAffinity(CommonDlgAct.this);
                break;

            default:
                setResult(COMMON_DIALOG_REQUEST_UPDATE_CANCEL);
                finish();
                break;
        }
        setResult(COMMON_DIALOG_REQUEST_UPDATE_CANCEL);
    }

    /**
     * Dispatches on the view id first and then on that side's option code. The startEvent/endEvent
     * pair on the monitoring agent wraps the whole handling of the click.
     */
    @Override
    public void onClick(View view) {

        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/CommonDlgAct", "onClick");
        if (view.getId() == R.id.bt_left) {
            switch (leftOption) {
                case COMMON_DIALOG_OPTION_CLOSE_APP:
                    ActivityCompat.finishAffinity(CommonDlgAct.this);
                    break;
                case COMMON_DIALOG_OPTION_GO_TO_LOGIN:
                    NavigationUtils.moveToLoginPage(CommonDlgAct.this);
                    finish();
                    break;
                // Any left option other than CLOSE_APP or GO_TO_LOGIN, including the default
                // CLOSE_DIALOG, reports UPDATE_CANCEL to the caller before closing.
                default:
                    setResult(COMMON_DIALOG_REQUEST_UPDATE_CANCEL);
                    finish();
                    break;
            }
        } else if (view.getId() == R.id.bt_right) {
            switch (rightOption) {
                // Right-button CLOSE_DIALOG also covers the one-button case. The logout branch
                // below depends on the left option, not on the right.
                case COMMON_DIALOG_OPTION_CLOSE_DIALOG:
                    // 왼쪽 버튼이 로그아웃 옵션이면 로그아웃 처리 후 닫는다.
                    if (leftOption == COMMON_DIALOG_OPTION_LOGOUT) {
                        UserSessionHelper.setLogout(getApplicationContext());
                        EventBus.getDefault().post(new MessageItem("EVENT_ID_CLOSE_LOGOUT"));
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                    }
                    break;
                case COMMON_DIALOG_OPTION_GO_TO_LOGIN:
                    NavigationUtils.moveToLoginPage(CommonDlgAct.this);
                    finish();
                    break;
                // Unlike the left-side CLOSE_APP, this one also ends the process with
                // System.exit(0) after finishing the task's Activities. An exception is recorded
                // to Crashlytics instead of crashing.
                case COMMON_DIALOG_OPTION_CLOSE_APP:
                    try {
                        ActivityCompat.finishAffinity(CommonDlgAct.this);
                        System.exit(0);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case COMMON_DIALOG_OPTION_GOTO_PLAYSTORE:
                    Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.webview&hl=ko"));
                    startActivity(marketLaunch);
                    finish();
                    break;
                // Sends the user to the app's own push setting screen when notifications are
                // enabled, and to the system notification settings when they are not.
                case COMMON_DIALOG_OPTION_GO_TO_PUSH:
                    if (PushTokenSync.areNotificationsEnabled()) {
                        PushSettingUtils.gotoRenbeMexPushSetting(this, 2);
                    } else {
                        PushSettingUtils.gotoSystemPushSetting(this, 2);
                    }
                    finish();
                    break;
                case COMMON_DIALOG_OPTION_GO_TO_APP_SETTING:
                    PushSettingUtils.gotoSystemAppSetting(this);
                    finish();
                    break;
                case COMMON_DIALOG_OPTION_GO_TO_HOME:
                    NavigationUtils.moveToMainTab(this);
                    finish();
                    break;
                // Right options not matched above, such as a childPos value from
                // showCommonDlgOneBtnFlag, just close the dialog without setting a result.
                default:
                    finish();
                    break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/dialog/CommonDlgAct", "onClick");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // The platform requires requestWindowFeature before any content view is set, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("popTitle");
            content = intent.getStringExtra("popContent");
            leftButtonText = intent.getStringExtra("popBtnLeft");
            rightButtonText = intent.getStringExtra("popBtnRight");

            // An empty string counts the same as a missing extra, so backKeyType is never left
            // empty.
            if (TextUtils.isEmpty(intent.getStringExtra("popBackKeyType"))) {
                backKeyType = BackKeyType.NORMAL;
            } else {
                backKeyType = intent.getStringExtra("popBackKeyType");
            }

            leftOption = intent.getIntExtra("popOptionLeft", COMMON_DIALOG_OPTION_CLOSE_DIALOG);
            AppLog.debug("onCrate ee" + leftOption);
            rightOption = intent.getIntExtra("popOptionRight", COMMON_DIALOG_OPTION_CLOSE_DIALOG);
        }
        // The title decides the layout: a non-empty title uses common_dialog_title, otherwise
        // common_dialog_notitle.
        if (!TextUtils.isEmpty(title)) {
            setContentView(R.layout.common_dialog_title);
        } else {
            setContentView(R.layout.common_dialog_notitle);
        }

        // titleText is bound only when a title exists. onResume checks the same condition before
        // touching it, so the no-title layout never needs txt_title.
        if (!TextUtils.isEmpty(title)) {
            titleText = findViewById(R.id.txt_title);
        }
        paddingCenter = findViewById(R.id.padding_center);
        commentText = findViewById(R.id.txt_comment);
        leftButton = findViewById(R.id.bt_left);
        rightButton = findViewById(R.id.bt_right);

        // A touch outside the window does not close the dialog; only the buttons or the back-key
        // rule can.
        setFinishOnTouchOutside(false);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        // Walks the window's view tree through ViewRecycler before the Activity is torn down.
        ViewRecycler.recursiveRecycle(getWindow().getDecorView());
        super.onDestroy();
    }

    /**
     * Texts are applied here rather than in onCreate, from the fields filled there. Every resume
     * writes them again.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        try {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                commentText.setText(content);
            }

            leftButton.setText(leftButtonText);
            AppLog.debug("SetText " + leftButtonText);
            // paddingCenter separates the two buttons and is shown only when both have text. For
            // example, left "취소" with right "확인" shows both buttons and the padding. A null left
            // text hides the left button and the padding, leaving the right button alone.
            if (TextUtils.isEmpty(leftButtonText)) {
                paddingCenter.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
            } else {
                paddingCenter.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
            }
            rightButton.setText(rightButtonText);

            // An empty right text hides the padding even when the left button is visible. The else
            // branch does not re-show the padding, so the left check keeps control of it.
            if (TextUtils.isEmpty(rightButtonText)) {
                paddingCenter.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * The back-key mode strings. Because they are private, callers outside CommonDlgAct must pass
     * the literal values "NORMAL", "BLOCK" or "CLOSEAPP" as popBackKeyType.
     */
    static class BackKeyType {
        private static final String NORMAL = "NORMAL";
        private static final String BLOCK = "BLOCK";
        private static final String CLOSEAPP = "CLOSEAPP";

    }

}
