/*
 * Opens the store entry screen, which either routes an incoming deep link or lists the stores to
 * choose from. On every resume, an intent carrying deep_link_data goes to handleDeepLink instead
 * of loading the list. That method opens StoreMainActivity when the link has a storeCode query
 * parameter, or otherwise passes the URL to NavigationUtils.moveToPage, and then finishes this
 * screen. Without a deep link, a StoreListCall is queued with a StoreGateListCallback. The inner
 * StoreListAdapter binds store items, and a tapped card opens StoreMainActivity for that store and
 * finishes the gate. onNewIntent routes deep links that arrive while the activity already exists.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.api.response.store.StoreListItem;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.activity.webview.PipUtils;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.EventTracker;
import app.analytics.ScreenTracker;
import app.api.ApiCallQueue;
import app.binding.ActivityStoreGateLayoutBinding;
import app.ui.decor.ItemSpacingDecoration;
import app.dialog.StoreInspectionDialog;
import app.feed.ViewClickListener;
import app.store.request.StoreListCall;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public class StoreGateActivity extends BaseActivity {
    public static final int requestCode = 0;
    public StoreInspectionDialog inspectionDialog;

    public ActivityStoreGateLayoutBinding binding;

    @Override
    public void initContentView() {
        // The status bar turns white, any picture-in-picture window is closed, and a screen view
        // is logged each time the content view is built.
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.WHITE);
        binding = ActivityStoreGateLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PipUtils.closePIP();
        ScreenTracker.sendScreenView("스토어_게이트", "AMORESTORE");
    }

    @Override
    public void initData() {
        super.initData();
        // The recycler view only gets its fixed size, 20dp item spacing and vertical layout here.
        // No adapter is set in this method.
        binding.ivClose.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 24), 112));
        binding.rvStoreList.setHasFixedSize(true);
        binding.rvStoreList.addItemDecoration(new ItemSpacingDecoration(DisplayUtils.convertDpToPixel(mContext, 20),
                DisplayUtils.convertDpToPixel(mContext, 20), false));
        binding.rvStoreList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.CREATED;
        instance.startRender(this, renderState);
        super.onCreate(bundle);
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.STARTED;
        instance.startRender(this, renderState);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    public final void handleDeepLink(Intent intent) {
        // getQueryParameter returns null when a parameter is absent, which sends a link without
        // storeCode to the else branch.
        String deepLinkUrl = intent.getStringExtra("deep_link_data");
        Uri data = Uri.parse(deepLinkUrl);
        String rxStoreCode = data.getQueryParameter("storeCode");
        String rxStoreTab = data.getQueryParameter("tab");

        // 매장 코드가 있으면 스토어 메인으로 이동
        if (!HangulUtils.isEmpty(rxStoreCode)) {
            Intent storeMainIntend = new Intent(mContext, StoreMainActivity.class);
            storeMainIntend.putExtra("STORE_CODE", rxStoreCode);
            // The condition repeats the outer check and is always true inside this branch.
            // STORE_TAB_CODE is therefore always added, and holds null when the link has no tab
            // parameter.
            if (!HangulUtils.isEmpty(rxStoreCode)) storeMainIntend.putExtra("STORE_TAB_CODE", rxStoreTab);
            storeMainIntend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(storeMainIntend);
        } else {
            // 그외에는 해당 페이지 링크로 연결
            NavigationUtils.moveToPage(this, deepLinkUrl);
        }
        // The gate finishes in both branches, so it does not stay under the page the link opened.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with deep_link_data are routed here, and any other new intent is ignored.
        if (intent != null && intent.hasExtra("deep_link_data")) {
            handleDeepLink(intent);
        }
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String renderState = ActivityRenderData.RESUMED;
        instance.startRender(this, renderState);
        super.onResume();
        // getIntent is checked on every resume. Without a deep link, the list is requested again
        // each time the screen comes back to the foreground, behind a progress dialog.
        Intent intent = getIntent();
        if (intent.hasExtra("deep_link_data")) {
            handleDeepLink(intent);
        } else {
            showProgressDialog();
            ApiCallQueue.getInstance().addCall(new StoreListCall(mContext, new StoreGateListCallback(this)));
            ApiCallQueue.getInstance().runNext();
        }
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a slide-down of the gate.
        overridePendingTransition(R.anim.ani_hold, R.anim.slide_up_to_down_out_not_alpha);
    }

    /**
     * The adapter is an inner class, so its click handler can call finish and
     * overridePendingTransition on the enclosing activity.
     */
    public final class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder> {

        public final List<StoreListItem> items;
        public Context context;

        public StoreListAdapter(Context context, List<StoreListItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public StoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The constructor's context is replaced with the parent's context, which the view
            // holder then reads for its sizing.
            context = parent.getContext();
            return new StoreListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_list, parent, false));
        }

        @Override
        public void onBindViewHolder(StoreListViewHolder holder, int position) {
            // When items is empty, binding skips the content but still sets the tag and listener.
            // The click then does nothing.
            if (!CommonUtil.isEmpty(items)) {
                StoreListItem item = items.get(position);
                // An image is loaded only for a non-empty URL containing "http". Otherwise, the
                // recycled image view is cleared and its pending load cancelled.
                if (item != null && !TextUtils.isEmpty(item.storeImg) && item.storeImg.contains("http"))
                    ImageUtils.displayImage(context, item.storeImg, holder.storeImage, 0, "600:*");
                else
                    Glide.with(context).clear(holder.storeImage);
                holder.storeName.setText(item.storeName);
            }

            // The bound position is kept in the tag and parsed back on click. For example, tag 3
            // becomes "3" and then 3, which selects items.get(3).
            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IMQA event markers bracket the whole click handling, keyed by the anonymous
                    // class path.
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/amorepacificmall/app/screen/activity/store/StoreGateActivity$StoreListAdapter$1",
                            "onClick");
                    if (!CommonUtil.isEmpty(items)) {
                        int position = Integer.parseInt(v.getTag().toString());
                        EventTracker.sendApClick("스토어_게이트", "스토어_게이트", "스토어_게이트_매장 목록", items.get(position).storeName);
                        Intent intent = new Intent(context, StoreMainActivity.class);
                        intent.putExtra("STORE_CODE", items.get(position).storeCode);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The store screen is launched before the gate finishes. The fade
                        // transition replaces the default animation for that switch.
                        context.startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/amorepacificmall/app/screen/activity/store/StoreGateActivity$StoreListAdapter$1",
                            "onClick");
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items rather than throwing.
            return items == null ? 0 : items.size();
        }

        public final class StoreListViewHolder extends RecyclerView.ViewHolder {

            public final ImageView storeImage;
            public final TextView storeName;
            public final CardView cardView;

            public StoreListViewHolder(View itemView) {
                super(itemView);
                storeImage = itemView.findViewById(R.id.iv_store_bg);
                storeName = itemView.findViewById(R.id.tv_store_name);
                cardView = itemView.findViewById(R.id.cardV_img);
                // The card height is adjusted with DisplayUtils.setResolutionHeight(..., 130) once
                // per holder, at creation, using the adapter's current context.
                DisplayUtils.setResolutionHeight(context, cardView.getLayoutParams(), 130);
            }
        }
    }
}
