package app.dispatch;

import android.os.Handler;
import android.widget.CompoundButton;

import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity;

import app.analytics.EventTracker;
import app.util.sort.SortComparator;

// Handles the "AP brands only" checkbox in the brand list popup: sends the click event when
// checked, scrolls the brand list to the top and applies the change after 200 ms.
public final class BrandSortCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BrandSortActivity activity;

    public BrandSortCheckListener(BrandSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        BrandSortActivity sortActivity = activity;
        if (checked) {
            SortComparator comparator = BrandSortActivity.BRAND_COMPARATOR;

            // The click event is sent only when the box becomes checked.
            EventTracker.sendApClick(
                    "[팝업]브랜드전체보기",
                    "[팝업]브랜드전체보기",
                    "[팝업]브랜드전체보기_AP브랜드만 모아보기",
                    "");
        }

        // Scrolls to the top on every change, in both directions.
        sortActivity.binding.recyclerview.scrollToPosition(0);
        // The Handler binds to the current thread's looper. EventRunnable mode 0 receives the new
        // checked state 200 ms later.
        new Handler().postDelayed(
                new EventRunnable(0, sortActivity, checked),
                200L);
    }
}
