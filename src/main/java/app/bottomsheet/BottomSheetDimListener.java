/*
 * Keeps the backdrop view behind the bottom sheet in step with the sheet's drag progress. On each
 * callback it reveals the backdrop once the sheet moves, turns it into a clickable
 * half-transparent black layer when fully expanded, and clears and hides it when collapsed. Dim
 * changes are posted on the EventBus under a home or non-home event id, and the expanded state is
 * written to preferences on every call.
 */
package app.bottomsheet;

import android.graphics.Color;
import android.view.View;

import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController;
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetLayout;

import app.data.EventBus;
import app.data.MessageItem;
import app.prefs.PrefHelper;

public final class BottomSheetDimListener implements BottomSheetLayout.BottomSheetProgressListener {
    public final BottomSheetController sheet;

    public BottomSheetDimListener(BottomSheetController bottomSheetController) {
        this.sheet = bottomSheetController;
    }

    @Override
    public final void onProgress(float progress) {
        BottomSheetController bottomSheetController = this.sheet;
        View view = bottomSheetController.bottomSheetBg;
        // Any upward movement reveals the backdrop that was hidden at the last collapse.
        if (progress > 0.0f && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        BottomSheetLayout bottomSheetLayout = bottomSheetController.bottomSheetLayout;
        // Default for home mode; both the collapse and expand branches replace it when homeMode is
        // false.
        String eventId = "bottom_sheet_home_dim_header";
        boolean homeMode = bottomSheetController.homeMode;
        if (bottomSheetLayout.isCollapsed()) {
            view.setClickable(false);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setVisibility(View.INVISIBLE);
            // A forced dismissal suppresses exactly one collapse event: the flag is reset here, so
            // the next collapse posts again.
            if (!bottomSheetController.forceDismissed) {
                if (!homeMode) {
                    eventId = "bottom_sheet_dim_header";
                }
                EventBus.getDefault().post(new MessageItem(eventId, false));
            } else {
                bottomSheetController.forceDismissed = false;
            }
        } else if (bottomSheetLayout.isExpended()) {
            view.setClickable(true);
            // ARGB with alpha 0x80, about half-opaque black.
            view.setBackgroundColor(Color.parseColor("#80000000"));
            if (!homeMode) {
                eventId = "bottom_sheet_dim_header";
            }
            EventBus.getDefault().post(new MessageItem(eventId, true));
        }
        // Saved even mid-drag, when isExpended() is false, so the preference reads false until the
        // sheet is fully open.
        PrefHelper.setBooleanPref(bottomSheetController.mActivity, "EVENT_ID_BOTTOM_LAYER_ISSHOW", bottomSheetLayout.isExpended());
    }
}
