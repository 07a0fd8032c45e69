/*
 * Handles taps inside the mall/store switch dialog, with the action code fixed at construction
 * choosing one of three paths. Action 0 (the background) and action 1 (the mall entry) send a
 * click event, collapse the anchor icon and the expandable panel, and leave dismissal to an
 * ExpandDismissListener that runs when the collapse ends. Any other action (the store entry)
 * starts StoreGateActivity and dismisses the dialog at once. The dialog's mode picks which
 * analytics labels are sent and which activity type the context is cast to.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreGateActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

import app.analytics.EventTracker;
import app.util2.CommonUtil;

public final class ChangeModeClickListener implements View.OnClickListener {
    public final ChangeModeDialog dialog;
    public final int action;

    public ChangeModeClickListener(ChangeModeDialog dialog2, int index) {
        action = index;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // The action values reuse the dialog's MODE constants as codes: 0 is wired to the
        // background, 1 to the mall entry and 2 to the store entry.
        switch (action) {
            case ChangeModeDialog.MODE_MALL:
                if (dialog.mode == ChangeModeDialog.MODE_STORE) {
                    EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header", "몰 이동 닫기 버튼");
                } else if (dialog.mode == ChangeModeDialog.MODE_MALL) {
                    EventTracker.sendApClick("공통", "공통", "공통_Header", "몰 이동 닫기 버튼");
                }
                CommonUtil.animateCollapse(dialog.anchorIcon);
                if (dialog.expandLayout != null) {
                    dialog.expandLayout.collapse();
                    // Dismissal waits for the collapse: the listener dismisses the dialog once the
                    // layout reports state 0. When expandLayout is null, nothing in this branch
                    // dismisses the dialog.
                    dialog.expandLayout.setOnExpansionUpdateListener(new ExpandDismissListener(dialog));
                }
                break;
            case ChangeModeDialog.MODE_STORE:
                // In store mode the context must be a StoreMainActivity, which is finished with a
                // fade. In mall mode it must be a MainActivity, and only its current fragment is
                // scrolled to the top.
                if (dialog.mode == ChangeModeDialog.MODE_STORE) {
                    ((StoreMainActivity) dialog.context).finish();
                    ((StoreMainActivity) dialog.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    if (((MainActivity) dialog.context).getViewFragment() != null) {
                        ((MainActivity) dialog.context).getViewFragment().goTop();
                    }
                }
                if (dialog.mode == ChangeModeDialog.MODE_STORE) {
                    EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header_[팝업] 몰 이동 레이어", "샘플 몰 버튼");
                } else if (dialog.mode == ChangeModeDialog.MODE_MALL) {
                    EventTracker.sendApClick("공통", "공통", "공통_Header_[팝업] 몰 이동 레이어", "샘플 몰 버튼");
                }
                CommonUtil.animateCollapse(dialog.anchorIcon);
                if (dialog.expandLayout != null) {
                    dialog.expandLayout.collapse();
                    dialog.expandLayout.setOnExpansionUpdateListener(new ExpandDismissListener(dialog));
                }
                break;
            default:
                // Unlike the other paths, this one dismisses right after starting the activity
                // instead of waiting for the panel to collapse. The context must be an Activity
                // for the transition call.
                dialog.context.startActivity(new Intent(dialog.context, StoreGateActivity.class));
                ((Activity) dialog.context).overridePendingTransition(R.anim.slide_down_to_up_in, R.anim.ani_hold);
                CommonUtil.animateCollapse(dialog.anchorIcon);
                if (dialog.mode == ChangeModeDialog.MODE_STORE) {
                    EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header_[팝업] 몰 이동 레이어", "샘플 스토어 버튼");
                } else if (dialog.mode == ChangeModeDialog.MODE_MALL) {
                    EventTracker.sendApClick("공통", "공통", "공통_Header_[팝업] 몰 이동 레이어", "샘플 스토어 버튼");
                }
                dialog.dismiss();
                break;
        }
    }
}
