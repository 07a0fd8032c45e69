/*
 * Builds the store-styled message dialog with an optional title and one or two buttons. Both
 * constructors call bindViews, which hides an empty title and hides the left button unless
 * showLeft is true. The button setters attach a DialogButtonClickListener with a fixed action.
 * That listener dismisses the dialog and reports to the EventListener2 set through
 * setClickListener: 0 for the left button and 1 for either right-button form.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.filter.listener.EventListener2;
import app.util2.HangulUtils;
import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class StoreDialog extends Dialog {
    public boolean showLeft = false;
    public EventListener2 listener;
    public TextView leftButton;
    public TextView rightButton;

    public StoreDialog(Context context, String msg, boolean showLeft) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.common_store_dialog);

        this.showLeft = showLeft;
        // An empty title is passed so that bindViews hides the title view.
        bindViews("", msg);
    }

    public StoreDialog(Context context, String title, String msg, boolean showLeft) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.common_store_dialog);
        this.showLeft = showLeft;
        bindViews(title, msg);
    }

    public final void bindViews(String title, String msg) {
        TextView titleView = findViewById(R.id.tv_title);
        TextView txt_comment = findViewById(R.id.tv_msg);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        if (!showLeft) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        // Whether a title counts as empty is decided by HangulUtils.isEmpty; a blank title hides
        // the whole title view.
        if (HangulUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        txt_comment.setText(msg);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Showing the left button here overrides a false showLeft passed to the constructor.
     */
    public StoreDialog setBtnLeft(String title) {
        leftButton.setText(title);
        leftButton.setVisibility(View.VISIBLE);
        // Action 2 reaches the default branch of DialogButtonClickListener and reports 0.
        leftButton.setOnClickListener(IMQAOnClickListener.newInstance(new DialogButtonClickListener(this, 2), 74));
        return this;
    }


    public StoreDialog setBtnRight(String title) {
        rightButton.setText(title);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(IMQAOnClickListener.newInstance(new DialogButtonClickListener(this, 0), 85));
        return this;
    }

    /**
     * type is used as a background resource id. Action 1 reports the same event, 1, as the plain
     * right-button setter.
     */
    public StoreDialog setBtnRight(String title, int type) {
        rightButton.setText(title);
        rightButton.setBackgroundResource(type);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(IMQAOnClickListener.newInstance(new DialogButtonClickListener(this, 1), 96));
        return this;
    }

    /**
     * The listener is read when a button is clicked, so it can be set before or after the button
     * setters.
     */
    public StoreDialog setClickListener(EventListener2 listener) {
        this.listener = listener;
        return this;
    }
}
