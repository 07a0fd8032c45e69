/*
 * Routes StoreDialog button taps: every action dismisses the dialog and then reports to its
 * EventListener2, if one is set.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final StoreDialog owner;

    public DialogButtonClickListener(StoreDialog owner2, int action2) {
        action = action2;
        owner = owner2;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1, used by the two right-button setters, report 1. Any other action,
        // including the left button's 2, reports 0. The dismiss runs before the callback.
        switch (action) {
            case 0:
                owner.dismiss();
                if (owner.listener != null)
                    owner.listener.onEvent(1);
                break;
            case 1:
                owner.dismiss();
                if (owner.listener != null)
                    owner.listener.onEvent(1);
                break;
            default:
                owner.dismiss();
                if (owner.listener != null)
                    owner.listener.onEvent(0);
                break;
        }
    }
}
