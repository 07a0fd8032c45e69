/*
 * Handles taps on the store tab strip. A tap moves the main ViewPager to the tapped index and logs
 * an analytics click for tabs 0–3. For tab 0 it then refreshes store data. For any other index it
 * smooth-scrolls the sticky layout to the tab row.
 */
package app.store;

import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.StoreSlidingTabStrip;

import app.analytics.EventTracker;
import app.util2.DisplayUtils;

public final class StoreTabClickListener implements StoreSlidingTabStrip.OnItemClickListener {
    public final StoreMainActivity activity;

    public StoreTabClickListener(StoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleClickItem(int index) {
    }

    @Override
    public void onSingleClickItem(int index) {
        // The pager moves first, so its page-change listeners run for the tapped index before
        // logging and scrolling.
        activity.binding.mainViewpager.setCurrentItem(index);

        switch (index) {
            case 0:
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_탭 메뉴", "홈 탭");
                break;
            case 1:
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_탭 메뉴", "소개 탭");
                break;
            case 2:
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_탭 메뉴", "예약 탭");
                break;
            case 3:
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_탭 메뉴", "소식 탭");
                break;
            default:
                break;
        }

        // The home tab reloads store data instead of scrolling.
        if (index == 0) {
            activity.refreshStoreData(true);
        } else {
            // The offset is the top area's height minus 70dp converted to pixels. For example, a
            // 500px lyTop with 70dp converting to 210px gives an offset of 290px.
            activity.binding.stickyLayout.smoothScrollToChildWithOffset(
                    activity.binding.lyTab,
                    activity.binding.lyTop.getHeight() - DisplayUtils.convertDpToPixel(activity.mContext,
                            70));
        }
    }
}
