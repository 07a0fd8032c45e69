/*
 * Binds an EventList section. onBindView records the event count and shows the expand row only
 * when there are more than four events. It then hands the events to a fresh EventExpandAdapter in
 * a vertical list. TOTAL_DATA_SIZE and listSize are public state that stays set after the bind.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import app.feed.EventExpandAdapter;
import app.feed.ViewClickListener;
import app.model2.MenuItem2;
import app.ui.ViewInflater;
import app.event.model.EventList;

import io.ralvotro.mpm.event.IMQAOnClickListener;

/**
 * This month's events, four at first; the expand row (ViewClickListener action 5) shows more.
 */
public final class BrandMoreHolder extends BaseViewHolder<MenuItem2<?>> {
    public EventExpandAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout expandLayout;
    public TextView moreText;
    public ImageView tic;
    /**
     * The number of events in the last bound list; 0 until a bind with data.
     */
    public int TOTAL_DATA_SIZE = 0;
    public int listSize = 0;

    public BrandMoreHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_event_month);
        this.expandLayout = (LinearLayout) this.itemView.findViewById(R.id.expand_btn_layout);
        this.moreText = (TextView) this.itemView.findViewById(R.id.expand_text);
        this.tic = (ImageView) this.itemView.findViewById(R.id.expand_more);
    }

    public static BrandMoreHolder newInstance(ViewGroup viewGroup) {
        return new BrandMoreHolder(ViewInflater.inflate(viewGroup, R.layout.layout_event_in_month, viewGroup, false));
    }

    /**
     * Does nothing; the two-argument form does the binding.
     */
    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2) {
        // A null item or null data returns early and keeps the previous bind's views.
        if (menuItem2 == null || menuItem2.getData() == null) {
            return;
        }
        EventList eventList = (EventList) menuItem2.getData();
        this.TOTAL_DATA_SIZE = eventList.list.size();
        // The adapter shows four at first, so the expand row is offered only past four.
        if (this.TOTAL_DATA_SIZE <= 4) {
            this.expandLayout.setVisibility(View.GONE);
        } else {
            this.expandLayout.setVisibility(View.VISIBLE);
            this.expandLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 5), 76));
        }
        // A new layout manager and adapter are set on every bind, so nothing from the previous
        // item's list carries over.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        this.adapter = new EventExpandAdapter(context);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setListData(eventList.list);
        // Read only after setListData, since it takes the row count of the list the adapter built
        // from these events.
        this.listSize = this.adapter.items.size();
    }
}
