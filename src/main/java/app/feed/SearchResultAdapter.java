/*
 * Shows up to ten RankKeyword entries as popular-search rows. Each row is created by
 * PopularSearchViewHolder with the activity's MessageHandler and bound by passing the context and
 * the keyword object to the holder's onBindView.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.section.BaseViewHolder;
import app.home.section.PopularSearchViewHolder;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;
import app.search3.RankKeyword;
import app.util2.CommonUtil;

import java.util.List;

public final class SearchResultAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<RankKeyword> items;
    public final Context context;
    public final SearchActivity.MessageHandler listener;


    public SearchResultAdapter(Context context, List<RankKeyword> items, String keyword, SearchActivity.MessageHandler listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }


    // At most 10 keywords are shown.
    @Override
    public int getItemCount() {
        // Fifteen items give 10 rows and four give 4, so items past index 9 are never bound.
        return CommonUtil.isEmpty(items) ? 0 : (items.size() > 10 ? 10 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = this.items.get(position);
        holder.onBindView(this.context, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PopularSearchViewHolder.newInstance(parent, this.listener);
    }
}
