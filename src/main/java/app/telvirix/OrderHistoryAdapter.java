/*
 * RecyclerView adapter that shows up to ten order cards in one of two modes. setList selects
 * normal mode, where a card shows company and product count, a status text, an action label and
 * the first product image; setCustomList selects custom mode, where a card is only a banner image.
 * Both setters swap the backing list and post an AdapterRefreshRunnable to a Handler. Click
 * handlers find the tapped item through the position stored in the view tag, and a card is wider
 * when it is the only one.
 */
package app.telvirix;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;

import app.model2.OrderItem;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;

public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    /**
     * Set by whichever setter ran last; onBindViewHolder reads it to choose which half of the card
     * layout is visible.
     */
    public boolean isCustomMode = false;
    /**
     * Replaced by reference in each setter, so it may hold the caller's list or null;
     * onBindViewHolder checks for null.
     */
    public ArrayList<OrderItem> items = new ArrayList<>();

    public final Activity act;

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final View contentsLayout;
        public final ImageView customBanner;
        public final View customLayout;
        public final TextView moveText;
        public final ImageView productImage;
        public final TextView statusText;
        public final TextView titleText;

        public OrderViewHolder(View view) {
            super(view);
            this.customLayout = view.findViewById(R.id.ly_custom);
            this.customBanner = (ImageView) view.findViewById(R.id.iv_custom_banner);
            this.contentsLayout = view.findViewById(R.id.ly_contents);
            this.titleText = (TextView) view.findViewById(R.id.tv_order_title);
            this.statusText = (TextView) view.findViewById(R.id.tv_order_status);
            this.moveText = (TextView) view.findViewById(R.id.tv_order_move);
            this.productImage = (ImageView) view.findViewById(R.id.iv_order_prd);
        }
    }

    public OrderHistoryAdapter(Activity activity) {
        this.act = activity;
    }

    public void setList(ArrayList<OrderItem> arrayList) {
        try {
            this.isCustomMode = false;
            ArrayList<OrderItem> arrayList2 = this.items;
            if (arrayList2 != null) {
                arrayList2.clear();
            }
            this.items = arrayList;
            // new Handler() binds to the calling thread's Looper; any exception here, such as a
            // thread without one, is swallowed, leaving items swapped but no refresh posted.
            new Handler().post(new AdapterRefreshRunnable(this, 1));
        } catch (Exception unused) {
        }
    }

    public void setCustomList(ArrayList<OrderItem> arrayList) {
        try {
            this.isCustomMode = true;
            ArrayList<OrderItem> arrayList2 = this.items;
            if (arrayList2 != null) {
                arrayList2.clear();
            }
            this.items = arrayList;
            // Same steps as setList but in custom mode, passing 0 rather than 1 to the runnable.
            new Handler().post(new AdapterRefreshRunnable(this, 0));
        } catch (Exception unused) {
        }
    }

    @Override
    public int getItemCount() {
        if (CommonUtil.isEmpty(this.items)) {
            return 0;
        }
        // Caps the count, e.g. a list of 12 reports 10, so only the first ten orders are ever
        // bound.
        return this.items.size() > 10 ? 10 : this.items.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        ArrayList<OrderItem> arrayList = this.items;
        if (arrayList == null) {
            return;
        }
        OrderItem orderItem = arrayList.get(position);
        if (orderItem == null) {
            return;
        }
        if (this.isCustomMode) {
            try {
                holder.contentsLayout.setVisibility(View.GONE);
                holder.customLayout.setVisibility(View.VISIBLE);
                // A single card gets resolution width 320, more than one get 300.
                if (getItemCount() == 1) {
                    DisplayUtils.setResolutionWidth(this.act, holder.customLayout.getLayoutParams(), 320);
                } else {
                    DisplayUtils.setResolutionWidth(this.act, holder.customLayout.getLayoutParams(), 300);
                }
                ImageUtils.displayImage(this.act, orderItem.custom_banner_img, holder.customBanner, R.drawable.placeholder, "800:*");
                // The position tag lets the OrderClickListener find the tapped item; the banner,
                // not the whole row, carries it in this mode.
                holder.customBanner.setTag(Integer.valueOf(position));
                holder.customBanner.setOnClickListener(IMQAOnClickListener.newInstance(new OrderClickListener(this, 0), 171));
            } catch (Exception unused) {
            }
        } else {
            try {
                holder.contentsLayout.setVisibility(View.VISIBLE);
                holder.customLayout.setVisibility(View.GONE);
                // E.g. coName "A" and count 3 give "A상품 3건".
                holder.titleText.setText(orderItem.coName + "상품 " + orderItem.ordOtfProdCount + "건");
                holder.statusText.setText(getStatusMsg(orderItem));
                holder.moveText.setText(getActionLabel(orderItem.ordHistProdStatusCode, orderItem.ordHistStatusMsg,
                        orderItem.isProdReviewWritePossible, orderItem.isProdReviewWrite));
                if (getItemCount() == 1) {
                    DisplayUtils.setResolutionWidth(this.act, holder.contentsLayout.getLayoutParams(), 320);
                } else {
                    DisplayUtils.setResolutionWidth(this.act, holder.contentsLayout.getLayoutParams(), 300);
                }
                ArrayList<OrderItem.ProductImage> imageList = orderItem.onlineProdImageList;
                // Passes the first image's URL when the list has one, else null, with the
                // placeholder drawable.
                ImageUtils.displayImage(this.act,
                        imageList != null && !CommonUtil.isEmpty(imageList) ? orderItem.onlineProdImageList.get(0).imgUrl : null,
                        holder.productImage, R.drawable.placeholder);
                // In normal mode the whole row carries the tag and the click listener.
                holder.itemView.setTag(Integer.valueOf(position));
                holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new OrderClickListener(this, 1), 132));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the root view's XML layout_ attributes are not applied.
        return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mypouch_order, null));
    }

    /**
     * Non-gift orders keep ordHistStatusMsg; gift orders with code OrdReceivedWaiting or
     * OrdReceivedComplete get a fixed label instead, and other gift codes also fall back to
     * ordHistStatusMsg.
     */
    public String getStatusMsg(OrderItem orderItem) {
        String str = orderItem.ordHistStatusMsg;
        if (!orderItem.isGift) {
            return str;
        }
        if ("OrdReceivedWaiting".equals(orderItem.ordStatusCode)) {
            return "배송지입력대기";
        }
        return "OrdReceivedComplete".equals(orderItem.ordStatusCode) ? "배송지입력완료" : str;
    }

    // The review label is shown only for shipped orders that may still be reviewed
    public static String getActionLabel(String ordStatusCode, String statusMsg, boolean isProdReviewWritePossible, boolean isProdReviewWrite) {
        // E.g. ShipComplete with message 구매확정, review possible and not yet written gives 리뷰작성하기;
        // changing any one of these gives 상세보기.
        String label = "상세보기";
        if ("ShipComplete".equals(ordStatusCode) && isProdReviewWritePossible && !isProdReviewWrite && ("배송완료".equals(statusMsg) || "구매확정".equals(statusMsg))) {
            return "리뷰작성하기";
        }
        return label;
    }
}
