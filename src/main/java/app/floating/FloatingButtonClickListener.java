/*
 * One click listener class serves every floating button: the clickType given at construction
 * selects which static FloatingBtns handler receives the owning FloatingBtns and the clicked view.
 */
package app.floating;

import android.view.View;

import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;

public final class FloatingButtonClickListener implements View.OnClickListener {
    public final int clickType;
    public final FloatingBtns floatingBtns;

    public FloatingButtonClickListener(FloatingBtns floatingBtns, int clickType) {
        this.clickType = clickType;
        this.floatingBtns = floatingBtns;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                FloatingBtns.onCommunityClick(floatingBtns, v);
                break;
            case 1:
                FloatingBtns.onHomeClick(floatingBtns, v);
                break;
            case 2:
                FloatingBtns.onHistoryClick(floatingBtns, v);
                break;
            case 3:
                FloatingBtns.onTelviRixClick(floatingBtns, v);
                break;
            case 4:
                FloatingBtns.onTopClick(floatingBtns, v);
                break;
            // Any clickType outside 0 to 4, negatives included, goes to onRenbeMexClick.
            default:
                FloatingBtns.onRenbeMexClick(floatingBtns, v);
                break;
        }

    }
}
