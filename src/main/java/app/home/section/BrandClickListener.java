/*
 * Handles a tap on a recommended-brand row: it sends an analytics click labelled with the brand
 * name, opens the brand page by the item's brand serial and name, then closes the hosting screen.
 * The steps run between a start and an end performance event that share one label.
 */
package app.home.section;

import android.app.Activity;
import android.view.View;

import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.EventTracker;
import app.di.ContextUtils;
import app.search3.SearchHistoryItem;
import app.util2.AppLog;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 추천 브랜드 클릭 시 브랜드관으로 이동
 *
 */
public final class BrandClickListener implements View.OnClickListener {

    public final SearchHistoryItem data;

    public BrandClickListener(SearchHistoryItem keywordItem) {
        this.data = keywordItem;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/adapter/viewholder/SearchAutoCompleteViewHolder$1","onClick");

        try{
            EventTracker.sendApClick("검색", "검색", "검색_입력창_자동완성",  "브랜드_"+data.brand.brandName);
            // Uses the activity that hosts the tapped view. It is finished after the move.
            Activity activity = ContextUtils.findActivity2(view.getContext());
            NavigationUtils.moveToBrandPage(activity, data.brand.brandSn, data.brand.brandName);
            activity.finish();
        } catch(Exception e) {
            // Any failure, such as a null brand on the item, is only logged, so the end event
            // below is still sent.
            AppLog.error(e);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/viewholder/SearchAutoCompleteViewHolder$1","onClick");
    }
}
