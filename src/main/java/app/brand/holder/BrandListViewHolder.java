/*
 * Binds one brand group row: a header with name, image and tinted background above a horizontally
 * scrolling strip of trend products. The constructor sets up the strip's layout and spacing once.
 * setData runs on every bind and swaps in a fresh product adapter, then re-wires the scroll and
 * click listeners. Any scroll-state change in the strip calls back into the shared
 * BrandTrendNowAdapter to cancel its timer toggle.
 */
package app.brand.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.dispatch.BrandTrendNowAdapter;
import app.dispatch.TrendProductAdapter;
import app.feed.ClickDispatcher;
import app.ui.expandable.model.BrandGroupItem;
import app.ui.decor.SpaceItemDecoration;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class BrandListViewHolder extends app.drabevel.viewholders.ContentViewHolder {

    public final Context context;

    public final RecyclerView subRecyclerView;

    public final LinearLayout brandLayout;

    public final ImageView brandImage;

    public final TextView brandName;

    public final BrandTrendNowAdapter brandTrendNowAdapter;

    private RecyclerView.OnScrollListener scrollListener;

    public BrandListViewHolder(@NonNull View view, BrandTrendNowAdapter listener) {
        super(view);
        this.context = view.getContext();
        this.brandTrendNowAdapter = listener;
        this.subRecyclerView = (RecyclerView) view.findViewById(R.id.brand_sub);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so
        // products scroll sideways from left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 0, false);
        this.subRecyclerView.setHasFixedSize(true);
        // The three dp values are converted to pixels for this device's density before the
        // decoration receives them.
        this.subRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.convertDpToPixel(this.context, 10), DisplayUtils.convertDpToPixel(this.context, 8), DisplayUtils.convertDpToPixel(this.context, 20)));
        this.subRecyclerView.setLayoutManager(linearLayoutManager);
        this.brandLayout = (LinearLayout) view.findViewById(R.id.brand_layout);
        this.brandImage = (ImageView) view.findViewById(R.id.brand_img);
        this.brandName = (TextView) view.findViewById(R.id.brand_name);
    }

    public void setData(List<? extends BrandGroupItem> list, int position, final BrandGroupItem brandGroupItem) {
        // A new TrendProductAdapter is built on each bind from the list and this row's position,
        // so the strip never shows the previous row's products.
        this.subRecyclerView.setAdapter(new TrendProductAdapter(list, position));
        this.subRecyclerView.scheduleLayoutAnimation();
        // Detach the previous bind's listener first; otherwise each rebind of a recycled holder
        // would stack another one and cancel the timer several times per scroll.
        if (this.scrollListener != null) {
            this.subRecyclerView.removeOnScrollListener(this.scrollListener);
        }
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on every state change, including the start of a drag, not only when
                // scrolling stops.
                BrandListViewHolder.this.brandTrendNowAdapter.cancelTimerToggle();
            }
        };
        this.subRecyclerView.addOnScrollListener(this.scrollListener);
        this.brandLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(9, this, brandGroupItem), 65));
        this.brandName.setText(brandGroupItem.getTitle());
        ((GradientDrawable) this.brandLayout.getBackground()).setColor(CommonUtil.parseColor(brandGroupItem.getBrandRepColor(), R.color.dialog_text_default_color));
        ImageUtils.setBrandNowBrandImage(this.context, this.brandImage, brandGroupItem.getImgUrl());
    }
}
