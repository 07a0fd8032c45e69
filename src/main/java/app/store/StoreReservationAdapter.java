/*
 * Backs a RecyclerView of store reservation services. setList replaces or appends pages of
 * StoreService into items, then posts a NotifyAdapterRunnable built with this adapter to a
 * Handler. onCreateViewHolder inflates item_store_reservation into a ReservationViewHolder.
 * onBindViewHolder fills a row with name, summary, optional image, experience time and person
 * counts. Waiting details appear only for type "01" services with capacity.
 */
package app.store;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.feed.ViewClickListener;
import app.store.model.StoreService;
import app.util2.CommonUtil;
import app.util2.HangulUtils;
import app.util2.ImageUtils;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StoreReservationAdapter extends RecyclerView.Adapter<StoreReservationAdapter.ReservationViewHolder> {
    /**
     * Page 0 makes this field the caller's list, which may be null. getItemCount then reports 0
     * rows.
     */
    public List<StoreService> items = new ArrayList<>();
    public Context context;

    public StoreReservationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ReservationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_reservation, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * Page 0 replaces the list even with null. Later pages skip a null list and create an empty
     * list first if items is null, so 0 items plus a page-1 list of 5 gives 5 rows.
     */
    public void setList(List<StoreService> list, int page) {
        if (page == 0)
            items = list;
        else if (list != null) {
            if (items == null)
                items = new ArrayList<>();
            items.addAll(list);
        }
        // new Handler() needs a Looper on the calling thread. A failure here is recorded to
        // Crashlytics after items has already been changed.
        try {
            Handler handler = new Handler();
            handler.post(new NotifyAdapterRunnable(this, 0));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ReservationViewHolder holder, int position) {
        if (!CommonUtil.isEmpty(items)) {
            StoreService item = items.get(position);

            holder.titleText.setText(item.serviceName);

            String serviceSummary = item.serviceSummary;
            holder.msgText.setText(serviceSummary);

            // The image card shows only when serviceImg is non-empty and contains "http".
            // Otherwise it is hidden so a recycled row shows no stale image.
            if (!HangulUtils.isEmpty(item.serviceImg) && item.serviceImg.contains("http")) {
                ImageUtils.displayImage(context, item.serviceImg, holder.imageView, "600:*");
                holder.cardImage.setVisibility(View.VISIBLE);
            } else
                holder.cardImage.setVisibility(View.GONE);

            String experienceTime = item.experienceTime;
            holder.timeText.setText(experienceTime);

            // Type "01" with a positive personsCnt shows the waiting area. For example, personsCnt
            // 10 and reservationCnt 4 display 10 as the maximum and 4 as the count.
            if ("01".equals(item.serviceType) && item.personsCnt > 0) {
                holder.waitLayout.setVisibility(View.VISIBLE);

                String maxPersonCount = String.valueOf(item.personsCnt);
                holder.maxPersonText.setText(maxPersonCount);
                holder.personCountText.setText(String.valueOf(item.reservationCnt));

                // The waiting badge appears only when someone is waiting. With waitingCnt 0 it is
                // hidden, so a recycled row drops its old badge.
                if (item.waitingCnt > 0) {
                    holder.waitBadgeLayout.setVisibility(View.VISIBLE);

                    String waitingCount = String.valueOf(item.waitingCnt);
                    holder.waitText.setText(waitingCount);
                } else {
                    holder.waitBadgeLayout.setVisibility(View.GONE);
                }
            } else {
                // For other services, or a capacity of 0 or less, the count view shows personsCnt
                // itself and the waiting area is hidden.
                holder.personCountText.setText(String.valueOf(item.personsCnt));
                holder.waitLayout.setVisibility(View.GONE);
            }

            // Records the bound adapter position on the row as its tag, next to the click listener
            // built from this adapter.
            holder.contentsLayout.setTag(position);
            holder.contentsLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 29), 97));
        }
    }

    public final class ReservationViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView msgText;
        public final TextView maxPersonText;
        public final TextView waitText;
        public final TextView timeText;
        public final TextView personCountText;
        public final LinearLayout contentsLayout;
        public final View waitLayout;
        public final ImageView imageView;
        public final CardView cardImage;
        public final View waitBadgeLayout;

        public ReservationViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.tv_title);
            msgText = v.findViewById(R.id.tv_msg);
            maxPersonText = v.findViewById(R.id.tv_person_max);
            waitText = v.findViewById(R.id.tv_person_wait);
            timeText = v.findViewById(R.id.tv_time);
            personCountText = v.findViewById(R.id.tv_personCnt);
            contentsLayout = v.findViewById(R.id.ly_contents);
            waitLayout = v.findViewById(R.id.ly_wait);
            waitBadgeLayout = v.findViewById(R.id.ly_wait_1);
            imageView = v.findViewById(R.id.iv_img);
            cardImage = v.findViewById(R.id.card_img);
        }
    }

}
