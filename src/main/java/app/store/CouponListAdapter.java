/*
 * RecyclerView adapter that lists store coupons, or shows one empty row when the list is empty.
 * setListData replaces the list, and refreshList marks the coupon at selectedPosition as used.
 * Both post a NotifyAdapterRunnable through a Handler, so the redraw runs after the current
 * message. View type 11 inflates the empty layout and 12 the coupon row.
 * CouponViewHolder.bindCoupon styles each row as active or disabled and attaches a click listener
 * that carries the holder, the coupon and its position.
 */
package app.store;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.review.ReviewClickListener;
import app.store.model.CouponData;
import app.util2.CommonUtil;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {
    public ViewGroup bottomSheet;
    public final Context context;
    /**
     * Cache of the last value getItemCount returned: 0 for a null list, 1 for an empty list,
     * otherwise the number of coupons.
     */
    public int itemCount;
    /**
     * Adapter position of the holder most recently attached to the window. It stays -1 until the
     * first attach.
     */
    public int listPosition = -1;
    /**
     * Null until setListData runs. A null list shows no rows, while an empty list shows one
     * empty-view row.
     */
    public List<CouponData> coupons = null;
    /**
     * Index that refreshList marks as used. It must point inside coupons whenever refreshList
     * runs.
     */
    public int selectedPosition = 0;

    /**
     * One holder type serves both layouts. Any field whose view the inflated layout lacks is null,
     * because findViewById returns null for an absent id.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final CouponListAdapter adapter;
        public final ImageView arrowView;
        public final TextView dateView;
        public final TextView disabledText;
        public final TextView percentView;
        public final TextView placeView;
        public final LinearLayout rightLayout;
        public final TextView titleView;
        /**
         * Original background and text colors, captured once so that a recycled holder can drop
         * the disabled style.
         */
        private final Drawable defaultRightBg;
        private final ColorStateList defaultTitleColors;
        private final ColorStateList defaultPlaceColors;
        private final ColorStateList defaultDateColors;
        private final ColorStateList defaultPercentColors;

        public CouponViewHolder(View view, CouponListAdapter adapter) {
            super(view);
            this.rightLayout = (LinearLayout) view.findViewById(R.id.coupon_right);
            this.titleView = (TextView) view.findViewById(R.id.coupon_title);
            this.percentView = (TextView) view.findViewById(R.id.coupon_percent);
            this.placeView = (TextView) view.findViewById(R.id.coupon_place);
            this.dateView = (TextView) view.findViewById(R.id.coupon_date);
            this.arrowView = (ImageView) view.findViewById(R.id.coupon_arrow);
            this.disabledText = (TextView) view.findViewById(R.id.coupon_disable_txt);
            this.adapter = adapter;
            // Each default is read only if its view exists, so an empty-layout holder gets null
            // defaults instead of throwing.
            this.defaultRightBg = this.rightLayout != null ? this.rightLayout.getBackground() : null;
            this.defaultTitleColors = this.titleView != null ? this.titleView.getTextColors() : null;
            this.defaultPlaceColors = this.placeView != null ? this.placeView.getTextColors() : null;
            this.defaultDateColors = this.dateView != null ? this.dateView.getTextColors() : null;
            this.defaultPercentColors = this.percentView != null ? this.percentView.getTextColors() : null;
        }

        /**
         * Styles one row from a coupon. With null data, as for the empty row, nothing is touched.
         * Expired and used coupons share the disabled look. When both flags are set, expired wins
         * and the out-of-date label is shown instead of the used one.
         */
        public static void bindCoupon(CouponViewHolder holder, Context context, CouponData data, int position) {
            if (data != null) {
                boolean isExpired = data.isExpirationCoupon;
                TextView titleView = holder.titleView;
                TextView percentView = holder.percentView;
                TextView placeView = holder.placeView;
                TextView dateView = holder.dateView;
                ImageView arrowView = holder.arrowView;
                TextView disabledText = holder.disabledText;
                if (isExpired || data.isUsedCoupon) {
                    holder.rightLayout.setBackgroundResource(R.drawable.store_coupon_right_disable_bg);
                    arrowView.setVisibility(View.GONE);
                    disabledText.setVisibility(View.VISIBLE);
                    if (data.isExpirationCoupon) {
                        disabledText.setText(context.getString(R.string.store_coupon_out_of_date));
                    } else {
                        disabledText.setText(context.getString(R.string.store_coupon_used));
                    }
                    // Disabled rows grey all four texts, overriding the colors the holder may have
                    // shown before.
                    titleView.setTextColor(Color.parseColor("#888888"));
                    placeView.setTextColor(Color.parseColor("#888888"));
                    dateView.setTextColor(Color.parseColor("#888888"));
                    percentView.setTextColor(Color.parseColor("#888888"));
                } else {
                    // Puts back the captured defaults, so a holder reused after a disabled coupon
                    // looks active again.
                    holder.rightLayout.setBackground(holder.defaultRightBg);
                    arrowView.setVisibility(View.VISIBLE);
                    disabledText.setVisibility(View.GONE);
                    titleView.setTextColor(holder.defaultTitleColors);
                    placeView.setTextColor(holder.defaultPlaceColors);
                    dateView.setTextColor(holder.defaultDateColors);
                    percentView.setTextColor(holder.defaultPercentColors);
                }
                // Text is replaced only when the new value is non-empty, so an empty field keeps
                // whatever the recycled view showed before.
                if (!TextUtils.isEmpty(data.couponName)) {
                    titleView.setText(data.couponName);
                }
                if (!TextUtils.isEmpty(data.benefitTxt)) {
                    percentView.setText(data.benefitTxt);
                }
                if (!TextUtils.isEmpty(data.storeName)) {
                    placeView.setText(data.storeName);
                }
                // The date line needs both the end date and dday. With dday 5, an active coupon
                // reads the end date plus " 까지(5일 남음)", while a disabled one reads only the end
                // date plus " 까지".
                if (!TextUtils.isEmpty(data.validEndDt) && !TextUtils.isEmpty(data.dday)) {
                    dateView.setText((data.isExpirationCoupon || data.isUsedCoupon) ? data.validEndDt + " 까지" : data.validEndDt + " 까지(" + data.dday + "일 남음)");
                }
                // The row click is wrapped by IMQAOnClickListener around a ReviewClickListener
                // built from the holder, the coupon and the position.
                holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new ReviewClickListener(holder, data, position, 4), 213));
            }
        }

        /**
         * Chooses the layout by view type: 11 inflates the empty layout and any other value the
         * coupon row. Both inflate with attachToRoot false, so RecyclerView adds the view itself.
         */
        public static CouponViewHolder newInstance(ViewGroup parent, int viewType, CouponListAdapter adapter) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 11) {
                view = inflater.inflate(R.layout.empty_layout, parent, false);
            } else {
                view = inflater.inflate(R.layout.layout_store_coupon_list, parent, false);
            }
            return new CouponViewHolder(view, adapter);
        }
    }

    public CouponListAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setBottomSheet(ViewGroup bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public int getItemCount() {
        // Example: three coupons give 3, an empty list gives 1 and a null list gives 0.
        List<CouponData> list = this.coupons;
        if (list != null) {
            // an empty list still shows one row for the empty view
            if (list.size() == 0) {
                this.itemCount = 1;
            } else {
                this.itemCount = this.coupons.size();
            }
        } else {
            this.itemCount = 0;
        }
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 11 marks the empty row and 12 a coupon row. This matches getItemCount, which shows
        // one row for an empty list.
        return CommonUtil.isEmpty(this.coupons) ? 11 : 12;
    }

    @Override
    public void onViewAttachedToWindow(CouponViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can return NO_POSITION, which is -1, while the holder's position is
        // still pending.
        this.listPosition = holder.getAdapterPosition();
    }

    public void setListData(List<CouponData> listData) {
        this.coupons = listData;
        try {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none. The exception is recorded, not rethrown, so the list stays set but is not
            // redrawn.
            new Handler().post(new NotifyAdapterRunnable(this, 0));
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void refreshList() {
        // Marks the selected coupon as used in place, so the next bind shows it disabled. This
        // runs before the try block, so a null list or an out-of-range index throws to the caller.
        this.coupons.get(this.selectedPosition).isUsedCoupon = true;
        try {
            // Type 1 is passed here. NotifyAdapterRunnable handles it like 0 and redraws the whole
            // list.
            new Handler().post(new NotifyAdapterRunnable(this, 1));
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public int getListPosition() {
        return this.listPosition;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CouponViewHolder.newInstance(parent, viewType, this);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // The empty row binds with null data, which leaves its views untouched. Otherwise position
        // indexes coupons directly, which relies on getItemCount returning the list size.
        if (CommonUtil.isEmpty(this.coupons)) {
            CouponViewHolder.bindCoupon(holder, this.context, null, position);
        } else if (!CommonUtil.isEmpty(this.coupons)) {
            CouponViewHolder.bindCoupon(holder, this.context, this.coupons.get(position), position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow the row's place rather than the
        // coupon.
        return position;
    }
}
