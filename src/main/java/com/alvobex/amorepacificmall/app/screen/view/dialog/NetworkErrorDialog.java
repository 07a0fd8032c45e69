/*
 * Builds a full-screen error dialog whose look depends on an ErrorType. The constructor does all
 * the work: it inflates dialog_network_error, blocks cancelling, and wires the home and browser
 * buttons to listeners. It then picks a looping Lottie animation, the texts and which buttons to
 * show for the given type. Only SYSTEM_MAINTENANCE uses the caller's title, message and time
 * strings. The other types read theirs from string resources.
 */
package com.alvobex.amorepacificmall.app.screen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.dialog.ActionClickListener;

import app.feed.SearchItemClickListener;

/**
 * 네트워크 에러를 띄우는 전용 다이얼로그이다.
 */
public final class NetworkErrorDialog extends Dialog {

    public enum ErrorType {
        SYSTEM_MAINTENANCE,
        NETWORK_NOT_CONNECTED,
        NETWORK_NOT_CONNECTED_FROM_INTRO,
        NETWORK_SERVER_ERROR,
        NETWORK_SERVER_ERROR_FROM_INTRO,
        NETWORK_SERVER_ERROR_PREV
    }

    public static final int DEFAULT_VALUE = 0;

    public NetworkErrorDialog(Context context, ErrorType errorType, String msgTitle, String msg, String msgTime) {
        super(context, R.style.Theme_Transparent_Dialog);
        // The transparent dialog theme is combined with clearing FLAG_DIM_BEHIND, so the screen
        // behind is not darkened.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(R.layout.dialog_network_error);
        // Neither back nor an outside touch dismisses the dialog, so the buttons set up below are
        // its only actions.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Button goToHomeButton = (Button) findViewById(R.id.btn_go_home);
        // The home button's listener receives the dialog, the context and the errorType, so any
        // difference between the _FROM_INTRO types and their base types is left to that listener.
        goToHomeButton.setOnClickListener(IMQAOnClickListener.newInstance(new SearchItemClickListener(this, 12, context, errorType), 47));
        Button goToBrowserButton = (Button) findViewById(R.id.btn_go_browser);
        goToBrowserButton.setOnClickListener(IMQAOnClickListener.newInstance(new ActionClickListener(context, 0), 72));

        RelativeLayout inspectTimeLayout = (RelativeLayout) findViewById(R.id.inspect_time_layout);

        LottieAnimationView logoLottie = (LottieAnimationView) findViewById(R.id.logo_lottie);
        // Set before the switch picks an animation, so whichever file is loaded loops until the
        // dialog is gone.
        logoLottie.setRepeatCount(LottieDrawable.INFINITE);

        TextView titleText = (TextView) findViewById(R.id.title_text);
        TextView msgText = (TextView) findViewById(R.id.msg_text);
        TextView msgTimeText = (TextView) findViewById(R.id.time_text);

        switch (errorType) {
            // Maintenance hides both buttons but leaves inspect_time_layout visible to show
            // msgTime. With no buttons and cancelling disabled, the constructor gives this dialog
            // no way to close.
            case SYSTEM_MAINTENANCE:
                logoLottie.setAnimation("error_ani01.json");
                titleText.setText(msgTitle);
                msgText.setText(msg);
                msgTimeText.setText(msgTime);
                goToHomeButton.setVisibility(View.GONE);
                goToBrowserButton.setVisibility(View.GONE);
                break;
            // Both not-connected types render identically here and ignore msgTitle, msg and
            // msgTime.
            case NETWORK_NOT_CONNECTED:
            case NETWORK_NOT_CONNECTED_FROM_INTRO:
                goToHomeButton.setVisibility(View.VISIBLE);
                goToBrowserButton.setVisibility(View.VISIBLE);
                inspectTimeLayout.setVisibility(View.GONE);
                titleText.setText(context.getString(R.string.network_error_not_connected_title));
                msgText.setText(context.getString(R.string.network_error_not_connected_msg));
                logoLottie.setAnimation("error_ani02.json");
                break;
            // Same screen as the server-error types, but the browser button is relabelled and its
            // listener is replaced with an ActionClickListener built with 1 instead of 0.
            case NETWORK_SERVER_ERROR_PREV:
                goToHomeButton.setVisibility(View.VISIBLE);
                goToBrowserButton.setVisibility(View.VISIBLE);
                inspectTimeLayout.setVisibility(View.GONE);
                titleText.setText(context.getString(R.string.network_error_server_error_title));
                msgText.setText(context.getString(R.string.network_error_server_error_msg));
                logoLottie.setAnimation("error_ani04.json");
                goToBrowserButton.setText(R.string.beauty_concierge_test_prev);
                goToBrowserButton.setOnClickListener(IMQAOnClickListener.newInstance(new ActionClickListener(context, 1), 112));
                break;
            case NETWORK_SERVER_ERROR:
            case NETWORK_SERVER_ERROR_FROM_INTRO:
                goToHomeButton.setVisibility(View.VISIBLE);
                goToBrowserButton.setVisibility(View.VISIBLE);
                inspectTimeLayout.setVisibility(View.GONE);
                titleText.setText(context.getString(R.string.network_error_server_error_title));
                msgText.setText(context.getString(R.string.network_error_server_error_msg));
                logoLottie.setAnimation("error_ani04.json");
                break;
        }
        // Starts the animation chosen by the switch.
        logoLottie.playAnimation();
    }
}
