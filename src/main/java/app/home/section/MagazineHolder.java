/*
 * Lists magazine entries vertically inside a home row, with an expand button shown only when the
 * reported total is above three. The constructor only looks up views, and each onBindView builds a
 * fresh layout manager and adapter from the bound data. Unlike the other holders here, newInstance
 * does not set mContext; the context passed to onBindView is kept in the context field and used
 * for the adapter.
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
import app.feed.MagazineListAdapter;
import app.feed.ViewClickListener;
import app.model2.MenuItem2;
import app.ui.ViewInflater;
import app.event.model.MagazineItem;
import app.event.model.MagazineList;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class MagazineHolder extends BaseViewHolder<MenuItem2<?>> {
    public Context context;
    public MagazineListAdapter adapter;
    public ImageView expandIcon;
    public LinearLayout expandLayout;
    public TextView expandText;
    public RecyclerView recyclerView;
    public int totalCount = 0;

    public MagazineHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_magazine);
        this.expandLayout = (LinearLayout) this.itemView.findViewById(R.id.expand_btn_layout);
        this.expandText = (TextView) this.itemView.findViewById(R.id.expand_text);
        this.expandIcon = (ImageView) this.itemView.findViewById(R.id.expand_more);
    }

    public static MagazineHolder newInstance(ViewGroup viewGroup) {
        return new MagazineHolder(ViewInflater.inflate(viewGroup, R.layout.layout_event_magazine, viewGroup, false));
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2) {
        this.context = context;
        // A null payload leaves the row as it was last bound.
        if (menuItem2.getData() != null) {
            MagazineList magazineList = (MagazineList) menuItem2.getData();
            this.totalCount = magazineList.totalCount;
            List<MagazineItem> list = magazineList.list;
            // With a total of 3 or fewer there is no button; with 4 or more the button is shown
            // and wired to ViewClickListener with this holder and action 6, wrapped by
            // IMQAOnClickListener.
            if (this.totalCount <= 3) {
                this.expandLayout.setVisibility(View.GONE);
            } else {
                this.expandLayout.setVisibility(View.VISIBLE);
                this.expandLayout.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 6), 77));
            }
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
            // A new adapter is created on each bind, so nothing carries over from an earlier bind.
            this.adapter = new MagazineListAdapter(this.context);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.setListData(list);
        }
    }
}
