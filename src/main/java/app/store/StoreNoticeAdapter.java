/*
 * Backs a RecyclerView of store notices. setList loads or appends pages of StoreNoticeItem into
 * the shared items list, then posts a runnable built with this adapter to a Handler.
 * onCreateViewHolder inflates item_store_notice into a NoticeViewHolder. onBindViewHolder copies
 * one item's type label, optional image, start date, title and plain text into that holder. The
 * context field is replaced by the parent's context each time a holder is created, and image
 * loading uses it.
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
import com.alvobex.amorepacificmall.api.response.store.StoreNoticeItem;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.feed.ViewClickListener;
import app.util2.AppLog;
import app.util2.CommonUtil;
import app.util2.ImageUtils;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StoreNoticeAdapter extends RecyclerView.Adapter<StoreNoticeAdapter.NoticeViewHolder> {
    /**
     * Page 0 makes this field point at the caller's list itself; later pages append into it. A
     * null list reported here yields zero rows.
     */
    public List<StoreNoticeItem> items = new ArrayList<>();
    public Context context;

    public StoreNoticeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView parent's, so later image loads
        // use the context the rows live in.
        this.context = parent.getContext();
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_notice, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeViewHolder holder, int position) {
        AppLog.error("isScrollUp onBindViewHolder  : " + position);
        // With an empty or missing list nothing is bound, matching getItemCount returning 0.
        if (!CommonUtil.isEmpty(items)) {
            StoreNoticeItem item = items.get(position);
            String noticeType = item.noticeType;

            // Only these three codes set a label; any other code leaves whatever text the recycled
            // holder already shows.
            if ("01".equals(noticeType)) { //알림
                holder.typeText.setText("알림");
            } else if ("02".equals(noticeType)) { //임시휴무
                holder.typeText.setText("임시휴무");
            } else if ("03".equals(noticeType)) { //이벤트
                holder.typeText.setText("이벤트");
            }

            // The image card is shown only when noticeImg contains "http"; otherwise it is set to
            // GONE so a recycled row does not keep an old image visible.
            if (item.noticeImg.contains("http")) {
                holder.cardImage.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(context, item.noticeImg, holder.imageView, "600:*");
            } else {
                holder.cardImage.setVisibility(View.GONE);
            }

            holder.dateText.setText(item.noticeStartDt);

            String title = item.title;
            holder.titleText.setText(title);

            String noticePlainTxt = item.noticePlainTxt;
            holder.msgText.setText(noticePlainTxt);

            // Records the bound adapter position on the row as its tag, next to the click listener
            // built from this adapter.
            holder.contentsLayout.setTag(position);
            holder.contentsLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 28), 88));
        }
    }

    /**
     * Page 0 replaces the list, and any other page appends to it. For example, 10 loaded items
     * plus a page-1 list of 10 gives 20 rows.
     */
    public void setList(List<StoreNoticeItem> list, int page) {
        if (page == 0)
            items = list;
        else
            items.addAll(list);
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // That error is recorded to Crashlytics rather than thrown, so the list is already changed
        // even when no runnable is posted.
        try {
            Handler handler = new Handler();
            handler.post(new androidx.activity.AdapterRefreshRunnable(this, 29));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Looks up the seven row views once per inflated row, so binding can reuse them without
     * searching by id again.
     */
    public final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeText;
        public final TextView dateText;
        public final TextView titleText;
        public final TextView msgText;
        public final LinearLayout contentsLayout;
        public final ImageView imageView;
        public final CardView cardImage;

        public NoticeViewHolder(View v) {
            super(v);
            typeText = v.findViewById(R.id.tv_type);
            dateText = v.findViewById(R.id.tv_date);
            titleText = v.findViewById(R.id.tv_title);
            msgText = v.findViewById(R.id.tv_msg);
            contentsLayout = v.findViewById(R.id.ly_contents);
            imageView = v.findViewById(R.id.iv_img);
            cardImage = v.findViewById(R.id.card_img);
        }
    }

}
