/*
 * Builds a generic alert dialog with a message, an optional title, an optional error code and one
 * or two buttons. A constructor picks the layout and calls initViews to bind the views. Callers
 * then chain the setters, each of which returns this, before calling show. The left button and the
 * padding view beside it are hidden together when the left label is empty or negative, and the
 * right button becomes visible whenever it is set. The back key closes the dialog but taps outside
 * it do not.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

public final class CommonDialog extends Dialog {
    public View paddingView;
    public boolean hasTitle = false;
    public TextView errorCodeView;
    public TextView titleView;
    public TextView commentView;
    public TextView leftButton;
    public TextView rightButton;

    /**
     * The one-argument form always uses the untitled layout, so titleView stays null.
     */
    public CommonDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, which is why this call
        // comes first in both constructors.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.common_dialog2_no_title);
        initViews();
    }

    public CommonDialog(Context context, boolean hasTitle) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.hasTitle = hasTitle;
        if (hasTitle)
            setContentView(R.layout.common_dialog_title);
        else
            setContentView(R.layout.common_dialog2_no_title);
        initViews();
    }

    public final void initViews() {
        errorCodeView = findViewById(R.id.tv_errorCode);
        // The error code line stays hidden until setErrorCode fills it in.
        errorCodeView.setVisibility(View.GONE);
        commentView = findViewById(R.id.txt_comment);
        paddingView = findViewById(R.id.padding_center);
        leftButton = findViewById(R.id.bt_left);
        rightButton = findViewById(R.id.bt_right);
        // titleView is bound only for the titled layout. Calling either setDialogTitle on an
        // untitled dialog would hit a null titleView.
        if (hasTitle)
            titleView = findViewById(R.id.txt_title);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog setDialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommonDialog setDialogTitle(int title) {
        titleView.setText(title);
        return this;
    }

    public CommonDialog setDialogComment(String comment) {
        commentView.setText(comment);
        return this;
    }

    public CommonDialog setDialogComment(int comment) {
        commentView.setText(comment);
        return this;
    }

    /**
     * An empty or null label hides the left button and its padding but still attaches the
     * listener. Any other label shows both. For example, setBtnLeft("", l) leaves only the right
     * button visible.
     */
    public CommonDialog setBtnLeft(String title, View.OnClickListener listener) {
        if (TextUtils.isEmpty(title)) {
            leftButton.setText("");
            leftButton.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            leftButton.setOnClickListener(listener);
        } else {
            leftButton.setText(title);
            paddingView.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * A negative resource id is the signal to hide here, as in setBtnLeft(-1, l). Zero or above is
     * passed to setText as a string resource.
     */
    public CommonDialog setBtnLeft(int title, View.OnClickListener listener) {
        if (title < 0) {
            leftButton.setText("");
            leftButton.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            leftButton.setOnClickListener(listener);
        } else {
            leftButton.setText(title);
            leftButton.setVisibility(View.VISIBLE);
            paddingView.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * The right button has no way to be hidden; it is made visible each time it is set.
     */
    public CommonDialog setBtnRight(String title, View.OnClickListener listener) {
        rightButton.setText(title);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setBtnRight(int title, View.OnClickListener listener) {
        rightButton.setText(title);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setDialogSpannedComment(Spanned spanned_comment) {
        commentView.setText(spanned_comment);
        return this;
    }

    /**
     * This makes the error line visible, and no setter hides it again afterwards.
     */
    public CommonDialog setErrorCode(String text) {
        errorCodeView.setText(text);
        errorCodeView.setVisibility(View.VISIBLE);
        return this;
    }

}
