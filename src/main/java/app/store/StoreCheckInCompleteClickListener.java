/*
 * Click handler for the check-in completion screen. For each type it logs an analytics click with
 * its own label, starts the stored intent from the activity's mContext and finishes the activity.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInCompleteActivity;

import app.analytics.EventTracker;

public final class StoreCheckInCompleteClickListener implements View.OnClickListener {
    public final int type;
    public final StoreCheckInCompleteActivity activity;
    public final Intent intent;

    public StoreCheckInCompleteClickListener(StoreCheckInCompleteActivity storeCheckInCompleteActivity, Intent intent, int type) {
        this.type = type;
        this.activity = storeCheckInCompleteActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.intent;
        BaseActivity baseActivity = this.activity;
        // Type 0 is the close button, and every other type counts as the store-home button. The
        // two branches differ only in the analytics label, and navigation is identical.
        switch (this.type) {
            case 0:
                EventTracker.sendApClick("스토어_체크인 완료", "스토어_체크인 완료", "스토어_체크인 완료_닫기 버튼");
                baseActivity.mContext.startActivity(intent);
                baseActivity.finish();
                break;
            default:
                EventTracker.sendApClick("스토어_체크인 완료", "스토어_체크인 완료", "스토어_체크인 완료_매장 홈으로 가기 버튼");
                baseActivity.mContext.startActivity(intent);
                baseActivity.finish();
                break;
        }
    }
}
