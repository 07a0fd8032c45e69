/*
 * Shows products in a horizontal strip that scrolls by itself and appears endless. The adapter
 * repeats the product list 100 times, and a Handler runs a loop: each message calls smoothScroll,
 * which moves 8 px and posts the next message 100 ms later. The loop starts on attach, or from
 * setData while attached, and stops on detach when the handler's queue is cleared. A tap maps the
 * repeated position back into data and opens that product's info.
 */
package com.alvobex.amorepacificmall.app.screen.view.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.sale.model.Product;

import app.ui.decor.RecyclerItemClickListener;
import app.ui.decor.SpaceItemDecoration;

import app.ui.ViewInflater;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

public class SmoothScrollLayout extends FrameLayout {

    public final ScrollHandler handler;
    public final ScrollAdapter adapter;
    public final RecyclerView recyclerView;
    /**
     * The click listener reads this list, so it must be set through setData before items can be
     * tapped.
     */
    public List<Product> data;

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_auto_autoscroll, this);

        handler = new ScrollHandler(this);
        adapter = new ScrollAdapter();

        recyclerView = findViewById(R.id.rvNews);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DisplayUtils.convertDpToPixel(context, 20), DisplayUtils.convertDpToPixel(context, 4));
        recyclerView.addItemDecoration(itemDecoration);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, (view, position) -> {
            // Taps report the position in the repeated list, so it is folded back into the real
            // list: with 5 products, position 257 gives 257 % 5 = 2.
            int mPosition = position % data.size();
            data.get(mPosition).showProductInfo(context);
        }));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && adapter.getItemCount() > 0) {
            if (handler != null) {
                // Starts the scroll loop only when items exist; data set after attaching starts it
                // in setData.
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the queued message ends the self-posting loop, because only a handled message
        // posts the next one.
        handler.removeCallbacksAndMessages(null);
    }

    public void setData(List<Product> products) {
        data = products;
        adapter.setList(products);
        // Returns to the first copy of the list so that the strip starts from its beginning after
        // new data.
        recyclerView.scrollToPosition(0);
        // While attached, the loop is (re)started here, once, as onAttachedToWindow would.
        handler.removeCallbacksAndMessages(null);
        if (isAttachedToWindow() && adapter.getItemCount() > 0) {
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    public void smoothScroll() {
        // At 8 px every 100 ms, the strip moves about 80 px per second.
        recyclerView.smoothScrollBy(8, 0);
        handler.sendEmptyMessageDelayed(0, 100);
    }


    public static final class ScrollHandler extends Handler {
        /**
         * Queued messages hold this handler, and the weak reference keeps them from holding the
         * layout in memory as well.
         */
        public final WeakReference<SmoothScrollLayout> layoutRef;

        public ScrollHandler(SmoothScrollLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the layout has been collected, nothing is posted again, so the loop ends.
            if (layoutRef.get() != null) {
                SmoothScrollLayout scrollLayout = layoutRef.get();
                scrollLayout.smoothScroll();
            }
        }
    }

    public static final class ScrollAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final ArrayList<Product> items = new ArrayList<>();

        // The list is repeated so that auto-scrolling appears endless.
        @Override
        public int getItemCount() {
            // With 5 products this reports 500 rows. An empty list reports 0, and then neither
            // onAttachedToWindow nor setData starts the loop.
            return CommonUtil.isEmpty(items) ? 0 : items.size() * 100;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ViewInflater.inflate(parent, R.layout.item_auto_scroll, parent, false);
            return new ItemViewHolder(parent.getContext(), v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Maps the repeated position onto the real product, so each copy of the list binds the
            // same products.
            Product data = items.get(position % items.size());
            holder.bindData(data);
        }

        public void setList(List<Product> list) {
            items.clear();
            items.addAll(list);
            try {
                // The change notice is posted to the calling thread's Looper rather than run at
                // once. new Handler() throws when that thread has no Looper, and the catch records
                // that failure instead of crashing.
                new Handler().post(() -> notifyDataSetChanged());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final Context context;
        public final ImageView imageView;
        public final TextView brandNameView;

        public ItemViewHolder(Context context, View itemView) {
            super(itemView);

            this.context = context;
            imageView = itemView.findViewById(R.id.iv_prd);
            brandNameView = itemView.findViewById(R.id.tv_bName);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindData(Product product) {
            // The image comes from the product's URL through ImageUtils, and the brand name fills
            // the text view.
            ImageUtils.displayImage(context, product.imgUrl, imageView);
            brandNameView.setText(product.brandName);
        }
    }
}
