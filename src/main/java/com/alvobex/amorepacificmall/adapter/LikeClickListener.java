/*
 * Toggles a product's like state from the heart button. For a logged-in user it queues either a
 * cancel call or a like call, depending on item.isLike, and then runs the queue; a logged-out user
 * is sent to the login page instead. On a successful response the callback bounces the heart,
 * swaps its icon and updates item.isLike, so the next click sends the opposite call. The handler
 * is bracketed by start and end events on the MPM agent.
 */
package com.alvobex.amorepacificmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.api.call.ProductLikeCancelCall;
import app.api.call.ProductLikeCall;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import app.sale.model.Product;
import app.util2.CommonUtil;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Item like click
 */
public final class LikeClickListener implements View.OnClickListener {
    public final BestListAdapter.ProductViewHolder holder;
    public final Context context;
    public final Product item;

    public LikeClickListener(BestListAdapter.ProductViewHolder holder, Context context, Product item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$1",
                "onClick");
        // Login state comes from a stored boolean that defaults to false, so a missing preference
        // counts as logged out.
        if (PrefHelper.getBooleanPref(context, "is_login", false)) {
            // Click -> like api call
            if (item.isLike) {
                // Products without unit products send no call; the end event is sent here because
                // this early return skips the one at the bottom.
                if (CommonUtil.isEmpty(item.unitProds)) {
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$1",
                            "onClick");
                    return;
                }
                ApiCallQueue.getInstance().addCall(new ProductLikeCancelCall(context, item.onlineProdSn, new ApiCallback<ApiResult>() {
                    @Override
                    public void onResponse(ApiResult response) {
                        // Only a true result changes the icon and the state; onFailure and a false
                        // result leave both as they were, so the button keeps showing the old
                        // state.
                        if (response.result) {
                            holder.likeButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_image_click_bounce));
                            holder.likeButton.setImageResource(R.drawable.ic_heart);
                            item.isLike = false;
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }));
            } else {
                if (CommonUtil.isEmpty(item.unitProds)) {
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$1",
                            "onClick");
                    return;
                }
                ApiCallQueue.getInstance().addCall(new ProductLikeCall(context, item.onlineProdSn, new ApiCallback<ApiResult>() {
                    @Override
                    public void onResponse(ApiResult response) {
                        if (response.result) {
                            holder.likeButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_image_click_bounce));
                            holder.likeButton.setImageResource(R.drawable.ic_heart_sel);
                            item.isLike = true;
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }));
            }

            // Runs after whichever addCall branch ran; the early returns above skip it, so nothing
            // is run when no call was queued.
            ApiCallQueue.getInstance().runNext();
        } else {
            // Login
            NavigationUtils.moveToLoginPage(context);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/amorepacificmall/adapter/BestListAdapter$SearchDetailShopProductGridViewHolder$1",
                "onClick");
    }
}
