/*
 * Click handler for views of a BottomSheetController, whose behaviour is picked by the action
 * index fixed at construction. Most actions pass one of two codes to the controller's item click
 * listener and then collapse the sheet layout. Action 1 first requires allCheckBox to be checked,
 * action 2 toggles the sheet and action 3 only dismisses it.
 */
package app.bottomsheet;

import android.view.View;

import com.garnolor.mvvm.utils.snackbar.TBSnackbar;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetController sheet;

    public BottomSheetClickListener(BottomSheetController sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0, 5 and any unlisted index send 8467; actions 4, 6 and 7 send 8466, so only 1,
        // 2 and 3 differ in flow.
        switch (this.action) {
            case 0:
                sheet.itemClickListener.onBasicPopupListener(8467);
                sheet.bottomSheetLayout.collapse();
                return;
            case 1:
                // Returning here skips the listener and the collapse, so the sheet stays open for
                // the user to tick the box and tap again.
                if (!sheet.allCheckBox.isChecked()) {
                    TBSnackbar.make(sheet.mActivity.findViewById(android.R.id.content), sheet.mActivity.getString(R.string.smart_beauty_terms_not_all_check), -1, 2, 4).show();
                    return;
                }
                sheet.itemClickListener.onBasicPopupListener(8466);
                sheet.bottomSheetLayout.collapse();
                return;
            case 2:
                // Neither branch of this toggle reports a code to the listener.
                if (sheet.isShowing()) {
                    sheet.dismiss();
                    return;
                } else {
                    sheet.show();
                    return;
                }
            case 3:
                // Dismisses without sending a code or collapsing the layout first.
                this.sheet.dismiss();
                return;
            case 4:
                sheet.itemClickListener.onBasicPopupListener(8466);
                sheet.bottomSheetLayout.collapse();
                return;
            case 5:
                sheet.itemClickListener.onBasicPopupListener(8467);
                sheet.bottomSheetLayout.collapse();
                return;
            case 6:
                sheet.itemClickListener.onBasicPopupListener(8466);
                sheet.bottomSheetLayout.collapse();
                return;
            case 7:
                sheet.itemClickListener.onBasicPopupListener(8466);
                sheet.bottomSheetLayout.collapse();
                return;
            default:
                sheet.itemClickListener.onBasicPopupListener(8467);
                sheet.bottomSheetLayout.collapse();
                return;
        }
    }
}
