/*
 * Dismisses a ChangeModeDialog when its expandable layout reports state 0, so the collapse
 * animation plays before the dialog closes.
 */
package app.dialog;

import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

public final class ExpandDismissListener implements ExpandableLayout.ExpandListener {
    public final ChangeModeDialog dialog;

    public ExpandDismissListener(ChangeModeDialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        if (state == 0) {
            dialog.dismiss();
        }
    }
}
