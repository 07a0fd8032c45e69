/*
 * Base for main-tab fragments that ties a header view, floating buttons and the header's scroll
 * listener to the fragment's gestures. setFragmentListener stores all three. It has to run before
 * initData registers for header state and before gestures arrive, since each gesture callback does
 * nothing without them. onFling and onScroll share ignoreScroll. Resuming shows the floating
 * buttons, reloads their history and sends a screen-view tag for the tab position.
 */
package app.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

import app.config.AppConstants;
import app.data.EventBus;
import app.data.MessageItem;
import app.dispatch.EventRunnable;
import app.ui.ViewInflater;
import app.filter.listener.HeaderScrollListener;
import app.filter.listener.HeaderScrollStateListener;
import app.loading.ProgressDialogManager;
import app.screenshot.BaseFragment;
import androidx.core.app.SharedCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class BaseMainTabFragment extends BaseFragment implements HeaderScrollStateListener, PullToRefreshView.RefreshListener {
    public static final int DEFAULT_POSITION = 0;
    public FloatingBtns floatingBtns;
    public AlvobexHeaderNewView mHeaderView;
    public HeaderScrollListener mHeaderScrollListener;
    public int mTabPosition = 0;
    public String paramLinkUrl = "";

    public final int viewTopPosition = 0;
    public final Handler handler = new Handler();
    // Set by a fling so that the scroll events that follow do not move the header again
    public boolean ignoreScroll = false;

    public void dismissProgressDialog() {
        try {
            ProgressDialogManager.getInstance().dismiss();
        } catch (Exception e) {
            // When dismissing throws, a "ShowProgress" event with false is posted on the default
            // EventBus instead.
            ViewInflater.postEvent("ShowProgress", false, EventBus.getDefault());
        }
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    public void expandHeaderView() {
        if (mHeaderView != null) {
            mHeaderView.headerExpand(true);
        }
    }

    public void foldHeaderView() {
        if (mHeaderView != null) {
            mHeaderView.headerFold(true);
        }
    }

    public int getSomeIdentifier() {
        // A missing bundle gives DEFAULT_POSITION, and a bundle without "position" also gives 0
        // through Bundle.getInt.
        int position = DEFAULT_POSITION;
        Bundle args = getArguments();

        if (args != null) {
            position = args.getInt("position");
        }

        return position;
    }

    public void goTop() {
        expandHeaderView();
        if (floatingBtns != null) {
            floatingBtns.setBottomVisibleWithAnimation(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Needs mHeaderView from setFragmentListener; if that has not been called yet, no header
        // state reaches onHeaderScrollStateCallBack.
        if (mHeaderView != null) {
            mHeaderView.setHeaderStateCallBackListener(this);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Set before the null check, so every fling marks the next scroll event to be skipped,
            // even without a header.
            ignoreScroll = true;
            if (mHeaderView == null) {
                return false;
            }

            // Reacts only to a mostly vertical fling whose velocityX rounds to nonzero (0.4 rounds
            // to 0 and is skipped) while the buttons are visible. Positive velocityY expands a
            // folded header, and negative velocityY folds an expanded one. A null floatingBtns
            // throws here, and the catch turns the fling into a no-op.
            if (Math.abs(velocityX) < Math.abs(velocityY) && Math.round(velocityX) != 0 && floatingBtns.isVisibility()) {
                if (velocityY > 0 && !mHeaderView.isExpandHeader()) {
                    expandHeaderView();
                } else if (velocityY < 0 && mHeaderView.isExpandHeader()) {
                    foldHeaderView();
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Without arguments the position stays 0; the menu's default tab position applies only
        // when a bundle lacks the key.
        int position = 0;
        Bundle args = getArguments();

        if (args != null) {
            position = args.getInt("mainTabPosition", MainMenuBuilder.getDefaultTabPosition());
        }

        if (floatingBtns != null) {
            floatingBtns.setBottomVisibleWithAnimation(true);
            floatingBtns.loadHistoryPrd();
        }

        MainMenuBuilder.sendGNBScreenViewTagging(position);
    }

    @Override
    public void onHeaderScrollStateCallBack(int status) {
        // A static field, so the last state reported by any tab fragment wins.
        AppConstants.HEADER_CURRENT_STATE = status;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        try {
            if (floatingBtns == null || !floatingBtns.isVisibility()) {
                return false;
            }

            // An event that fails this test only clears ignoreScroll. That covers a horizontal
            // drag, a distanceX that rounds to 0, and the first scroll after a fling.
            if (Math.abs(distanceX) < Math.abs(distanceY) && Math.round(distanceX) != 0 && !ignoreScroll) {
                if (mHeaderScrollListener == null) {
                    return false;
                }

                // distanceY is the previous position minus the current one, so a positive value
                // means the finger moved up: the header listener gets -1 and the bottom buttons
                // hide with a callback. A negative value sends 1, drops every pending message on
                // handler and shows the buttons.
                if (distanceY > 0) {
                    mHeaderScrollListener.onHeaderScrollListener(-1);

                    if (floatingBtns != null) {
                        floatingBtns.setBottomVisibleWithAnimation(false, new SharedCallback(this, 17));
                    }
                } else if (distanceY < 0) {
                    mHeaderScrollListener.onHeaderScrollListener(1);
                    handler.removeCallbacksAndMessages(null);

                    if (floatingBtns != null) {
                        floatingBtns.setBottomVisibleWithAnimation(true);
                    }
                }
            } else {
                ignoreScroll = false;
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public void onScrollChanged() {
    }

    public void setBottomBar (boolean isShow) {
        if (floatingBtns != null) {
            floatingBtns.setBottomVisibleWithAnimation(isShow);
        }
    }

    public void setFragmentListener(AlvobexHeaderNewView headerView, FloatingBtns floatingBtns) {
        // headerView is dereferenced at once and must not be null. Its scroll listener is read
        // only here, so a later replacement on the header is not picked up.
        mHeaderView = headerView;
        this.floatingBtns = floatingBtns;
        mHeaderScrollListener = headerView.mHeaderScrollListener;
    }

    public void setViewPager(boolean isMove) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setViewPagerStatus(isMove);
        }
    }

    public void showProgressDialog() {
        showProgressDialog(false);
    }

    public void showProgressDialog(boolean showOverlay) {
        try {
            // When mActivity is set, an EventRunnable carrying showOverlay runs on the UI thread.
            // Otherwise a "ShowProgress" true event is posted without the overlay flag. Exceptions
            // are recorded to Crashlytics rather than thrown.
            if (mActivity != null) {
                mActivity.runOnUiThread(new EventRunnable(5, this, showOverlay));
            } else {
                EventBus.getDefault().post(new MessageItem("ShowProgress", true));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
