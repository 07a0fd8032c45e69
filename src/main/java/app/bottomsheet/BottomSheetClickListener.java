package app.bottomsheet;

import android.view.View;

import com.garnolor.mvvm.utils.snackbar.TBSnackbar;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController;

/**
 * One listener class serves several buttons, picked by the action index. Actions that notify
 * itemClickListener send 8466 or 8467 first, then collapse the sheet.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetController sheet;

    public BottomSheetClickListener(BottomSheetController bottomSheetController, int i) {
        this.action = i;
        this.sheet = bottomSheetController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetController bottomSheetController = this.sheet;
                bottomSheetController.itemClickListener.onBasicPopupListener(8467);
                bottomSheetController.bottomSheetLayout.collapse();
                return;
            case 1:
                BottomSheetController bottomSheetController2 = this.sheet;
                // Action 1 needs the all-agree box checked. If it is not, a snackbar is shown and
                // the sheet stays open without notifying.
                if (!bottomSheetController2.allCheckBox.isChecked()) {
                    TBSnackbar.make(bottomSheetController2.mActivity.findViewById(android.R.id.content), bottomSheetController2.mActivity.getString(R.string.smart_beauty_terms_not_all_check), -1, 2, 4).show();
                    return;
                }
                bottomSheetController2.itemClickListener.onBasicPopupListener(8466);
                bottomSheetController2.bottomSheetLayout.collapse();
                return;
            case 2:
                BottomSheetController bottomSheetController3 = this.sheet;
                // Action 2 toggles the sheet: it dismisses the sheet when showing and shows it
                // otherwise.
                if (bottomSheetController3.isShowing()) {
                    bottomSheetController3.dismiss();
                    return;
                } else {
                    bottomSheetController3.show();
                    return;
                }
            case 3:
                // Action 3 closes the sheet without sending any code to itemClickListener.
                this.sheet.dismiss();
                return;
            case 4:
                BottomSheetController bottomSheetController4 = this.sheet;
                bottomSheetController4.itemClickListener.onBasicPopupListener(8466);
                bottomSheetController4.bottomSheetLayout.collapse();
                return;
            case 5:
                BottomSheetController bottomSheetController5 = this.sheet;
                bottomSheetController5.itemClickListener.onBasicPopupListener(8467);
                bottomSheetController5.bottomSheetLayout.collapse();
                return;
            case 6:
                BottomSheetController bottomSheetController6 = this.sheet;
                bottomSheetController6.itemClickListener.onBasicPopupListener(8466);
                bottomSheetController6.bottomSheetLayout.collapse();
                return;
            case 7:
                BottomSheetController bottomSheetController7 = this.sheet;
                bottomSheetController7.itemClickListener.onBasicPopupListener(8466);
                bottomSheetController7.bottomSheetLayout.collapse();
                return;
            default:
                // Unknown action indexes behave like actions 0 and 5.
                BottomSheetController bottomSheetController8 = this.sheet;
                bottomSheetController8.itemClickListener.onBasicPopupListener(8467);
                bottomSheetController8.bottomSheetLayout.collapse();
                return;
        }
    }
}
