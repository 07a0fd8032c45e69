/*
 * Handles the two buttons of a logout confirmation dialog, with the action code passed in choosing
 * the behavior.
 */
package app.dialog;

import android.view.View;

import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.util2.UserSessionHelper;

public final class LogoutClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int action;

    public LogoutClickListener(ConfirmDialog dialog2, int index) {
        action = index;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {

        // Action 0 only closes the dialog. Any other value logs out through UserSessionHelper,
        // moves to the main tab and then dismisses, using the dialog's context for both calls.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                UserSessionHelper.setLogout(dialog.getContext());
                NavigationUtils.moveToMainTab(dialog.getContext());
                dialog.dismiss();
                break;
        }
    }
}
