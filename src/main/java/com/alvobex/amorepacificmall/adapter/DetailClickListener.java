/*
 * Handles a tap on a product row by opening the product detail page and then sending a tab-tagging
 * event whose label depends on the owning adapter's ContentsType. When the context is a
 * SearchDetailActivity in barcode mode, a "dp" parameter goes with the navigation. The whole
 * handler is bracketed by start and end events on the MPM agent, keyed by a fixed class-path
 * string.
 */
package com.alvobex.amorepacificmall.adapter;

import android.content.Context;
import android.view.View;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.TabTagging;
import app.sale.model.Product;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

/**
 * Detail Click
 */
public final class DetailClickListener implements View.OnClickListener {
    public final BestListAdapter.ProductViewHolder holder;
    public final Context context;
    public final Product item;

    public DetailClickListener(BestListAdapter.ProductViewHolder holder, Context context, Product item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$2",
                "onClick");
        // The instanceof check guards the cast; any other context navigates with null params.
        if (context instanceof SearchDetailActivity && ((SearchDetailActivity) context).isBarcode()) {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("dp", "barcode_search");

            NavigationUtils.moveToDetailPage(context, item.onlineProdSn, item.onlineProdCode, item.clickUrl, paramMap);
        } else {
            NavigationUtils.moveToDetailPage(context, item.onlineProdSn, item.onlineProdCode, item.clickUrl, null);
        }

        // Tagging
        BestListAdapter adapter = holder.getOwnerAdapter();
        BestListAdapter.ContentsType contentsType = adapter.getContentsType();
        // Tagging exceptions are swallowed so that the end event below is still sent; a null
        // contentsType would also land here, as the switch throws NullPointerException on null.
        try {
            switch (contentsType) {
                case CATEGORY:
                    TabTagging.sendBestTabTagging("BEST매장_카테고리별 베스트 상품", item.onlineProdName);
                    break;
                case SKINTYPE:
                    TabTagging.sendBestTabTagging("BEST매장_피부고민별 상품", item.onlineProdName);
                    break;
            }
        } catch (Exception e) {}
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$2",
                "onClick");
    }
}
