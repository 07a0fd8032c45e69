/*
 * Shows a dropdown-style dialog for switching between mall and store, tied to an anchor icon that
 * animates open and closed with it. The constructor highlights the current mode and wires three
 * areas to ChangeModeClickListener with action codes 0, 1 and 2. Showing and dismissing update two
 * static fields, Instance and IsShow, so other code can reach the current dialog and its
 * visibility. isShowing reports that static flag rather than the window's own state.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

import app.util2.AppLog;
import app.util2.AppUiUtils;
import app.util2.CommonUtil;
import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class ChangeModeDialog extends Dialog {
    public static final int MODE_MALL = 0;
    public static final int MODE_STORE = 1;
    /**
     * Set in the constructor and cleared by dismiss, or by show when the activity is finishing, so
     * it holds the most recently built dialog.
     */
    public static ChangeModeDialog Instance;
    public static boolean IsShow = false;
    public final ImageView anchorIcon;
    public Context context;
    public int mode = 0;
    public ExpandableLayout expandLayout;

    public ChangeModeDialog(Context context, ImageView anchorIcon, int mode, boolean isWhite) {
        // isWhite only chooses between two transparent themes.
        super(context, isWhite ? R.style.Theme_Transparent_Dialog_no_actionbar_white : R.style.Theme_Transparent_Dialog_no_actionbar);
        setContentView(R.layout.layout_change_mode_dialog);
        this.mode = mode;
        this.anchorIcon = anchorIcon;
        this.context = context;
        Instance = this;
        View goHome = findViewById(R.id.go_mall);
        View goRecom = findViewById(R.id.go_store);
        View bg = findViewById(R.id.ly_background);

        // Tapping the background runs action 0, which collapses the panel before dismissing.
        bg.setOnClickListener(IMQAOnClickListener.newInstance(new ChangeModeClickListener(this, MODE_MALL), 59));
        expandLayout = findViewById(R.id.expand_dialog);
        ImageView icon00 = findViewById(R.id.icon00);
        if (AppUiUtils.isHangulDay()) {
            icon00.setImageResource(R.mipmap.ic_store_han);
        } else
            icon00.setImageResource(R.drawable.img_service_01_amoremall);
        TextView tv_mall = findViewById(R.id.tv_mall);
        TextView tv_store = findViewById(R.id.tv_store);

        View view_enable00 = findViewById(R.id.view_enable00);
        View view_enable01 = findViewById(R.id.view_enable01);

        // Mode 0 shows the first indicator and bolds the mall label. Any other value is treated as
        // store.
        if (mode == MODE_MALL) {
            view_enable00.setVisibility(View.VISIBLE);
            tv_mall.setTypeface(tv_mall.getTypeface(), Typeface.BOLD);
        } else {
            view_enable01.setVisibility(View.VISIBLE);
            tv_store.setTypeface(tv_store.getTypeface(), Typeface.BOLD);
        }
        // go_mall gets action 1 and go_store gets action 2; ChangeModeClickListener defines what
        // each one does.
        goHome.setOnClickListener(IMQAOnClickListener.newInstance(new ChangeModeClickListener(this, MODE_STORE), 88));
        goRecom.setOnClickListener(IMQAOnClickListener.newInstance(new ChangeModeClickListener(this, 2), 101));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        try {
            IsShow = false;
            Instance = null;
        } catch (Exception e) {
            AppLog.e(e);
        }
    }

    @Override
    public boolean isShowing() {
        // Because this returns the static flag, it reflects whichever ChangeModeDialog last ran
        // show or dismiss, not necessarily this instance.
        return IsShow;
    }

    @Override
    public void show() {
        try {
            // Showing on a finishing activity is skipped and Instance is cleared. If the context
            // is not an Activity, the cast failure is logged and the dialog is shown anyway.
            if (((Activity) context).isFinishing()) {
                Instance = null;
                return;
            }
        } catch (Exception e) {
            AppLog.e(e);
        }
        super.show();
        // IsShow is set only after super.show returns. The icon and panel then start their expand
        // animations.
        IsShow = true;
        if (anchorIcon != null)
            CommonUtil.animateExpand(anchorIcon);
        if (expandLayout != null)
            expandLayout.expand();
    }
}
