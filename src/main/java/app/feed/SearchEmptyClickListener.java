/*
 * Click handler for the integrated-search button shown when a search has no results. It sends an
 * analytics click carrying the keyword and opens the search detail page for that keyword. The mode
 * only picks which shared static context is cast to Activity, so that context must be an Activity
 * or the cast throws.
 */
package app.feed;

import android.app.Activity;
import android.view.View;

import com.alvobex.amorepacificmall.data.model.SearchResultBuilder;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.EventTracker;
import app.home.section.BaseViewHolder;

public final class SearchEmptyClickListener implements View.OnClickListener {

    // 0: ProductListAdapter 의 컨텍스트 사용, 그 외: BaseViewHolder 의 컨텍스트 사용
    public final int mode;

    public final String keyword;

    public SearchEmptyClickListener(String keyword, int mode) {
        this.mode = mode;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                EventTracker.sendApClick("검색결과없음"
                        ,"검색결과없음"
                        ,"검색_결과없음_통합검색전환"
                        ,keyword);
                // appContext is the parent context seen by the most recent
                // ProductViewHolder.newInstance call.
                NavigationUtils.moveToSearchDetailPageNew((Activity) ProductListAdapter.ProductViewHolder.appContext, keyword, "", SearchResultBuilder.SearchType.SelfSearch.getIndex());
                break;
            default:
                EventTracker.sendApClick("검색결과없음"
                        ,"검색결과없음"
                        ,"검색_결과없음_통합검색전환"
                        ,keyword);
                NavigationUtils.moveToSearchDetailPageNew((Activity) BaseViewHolder.mContext, keyword, "", SearchResultBuilder.SearchType.SelfSearch.getIndex());
                break;
        }
    }
}
