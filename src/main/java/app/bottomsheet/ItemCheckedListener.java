/*
 * Copies a checkbox's checked state into the isSelect flag of the TermsAdapter item at the
 * position fixed at construction, keeping the adapter's list in step with the boxes.
 */
package app.bottomsheet;

import android.widget.CompoundButton;

import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSheetController.TermsAdapter list;
    public final int position;

    public ItemCheckedListener(BottomSheetController.TermsAdapter termsAdapter, int position) {
        this.list = termsAdapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The stored position must still index items when the box changes.
        this.list.items.get(this.position).isSelect = isChecked;
    }
}
