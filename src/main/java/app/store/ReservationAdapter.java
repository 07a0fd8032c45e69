/*
 * Binds a list of StoreService entries to rows of item_store_home_reservation, each showing an
 * image, name, summary and experience time. setList swaps in a new list and defers the refresh to
 * a Handler post. onCreateViewHolder stores the parent's context, which onBindViewHolder then uses
 * for image loading. Each row's content layout carries its position as a tag for the shared click
 * listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.bumptech.glide.Glide;

import app.feed.ViewClickListener;
import app.store.model.StoreService;
import app.util2.ImageUtils;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

public final class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder> {

    /**
     * Overwritten with the parent's context each time a holder is created, so binding uses the
     * RecyclerView's context rather than the one passed to the constructor.
     */
    public Context context;
    /**
     * May be null: getItemCount then reports 0, so no bind runs against it.
     */
    public List<StoreService> items;

    public ReservationAdapter(Context context, List<StoreService> items) {
        new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    public final class ReservationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iv_img;
        public final TextView tv_title;
        public final TextView tv_msg;
        public final TextView tv_time;
        public final LinearLayout ly_contents;

        public ReservationViewHolder(View itemView) {
            super(itemView);

            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ly_contents = itemView.findViewById(R.id.ly_contents);
        }
    }

    /**
     * The reference is replaced at once, but the refresh runs later on the calling thread's
     * message loop. Creating a Handler on a thread without a Looper throws; that exception is
     * recorded to Crashlytics instead of crashing.
     */
    public void setList(List<StoreService> list) {
        items = list;
        try {
            Handler handler = new Handler();
            handler.post(new androidx.activity.AdapterRefreshRunnable(this, 27));
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(ReservationViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so items is non-null and the index
        // is in range here.
        StoreService item = items.get(position);

        // Images load only for values containing "http". Otherwise the recycled row's image is cleared
        // and its pending load cancelled.
        if (item.serviceImg.contains("http")) {
            ImageUtils.displayImage(context, item.serviceImg, holder.iv_img);
        } else {
            Glide.with(context).clear(holder.iv_img);
        }

        holder.tv_title.setText(item.serviceName);
        holder.tv_msg.setText(item.serviceSummary);
        holder.tv_time.setText(item.experienceTime);

        // the row position is read back by the click listener
        holder.ly_contents.setTag(position);
        holder.ly_contents.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 26), 67));
    }

    @Override
    public ReservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshes the stored context before inflation so later binds load images with it.
        context = parent.getContext();

        ReservationViewHolder viewHolder = new ReservationViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_reservation, parent, false));

        return viewHolder;
    }
}
