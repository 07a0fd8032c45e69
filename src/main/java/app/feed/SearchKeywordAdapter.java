/*
 * Lists saved search keywords, capped at ten rows, each with a text label and a delete icon. Every
 * click goes to the one listener passed in, so the clicked view and its tag are all that listener
 * has to tell a keyword tap from a delete tap.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtil;

import com.alvobex.amorepacificmall.R;

import java.util.List;

import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

public final class SearchKeywordAdapter extends RecyclerView.Adapter<SearchKeywordAdapter.SearchKeywordViewHolder> {
    public final Context context;
    public final List<SearchHistoryItem> keywords;
    public final View.OnClickListener clickListener;

    public SearchKeywordAdapter(Context context, List<SearchHistoryItem> keywords, View.OnClickListener clickListener) {
        this.context = context;
        this.keywords = keywords;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (CommonUtil.isEmpty(keywords)) return 0;
        // Null or empty gives no rows. With 15 entries, only positions 0 to 9, the first ten, are
        // shown.
        return keywords.size() > 10 ? 10 : keywords.size();
    }

    @Override
    public void onBindViewHolder(SearchKeywordViewHolder holder, int position) {
        final String keyword = keywords.get(position).getKeyWord();
        final int id = keywords.get(position).getId();
        holder.tv_keyword.setText(keyword);
        // The label's tag is the keyword String and the delete icon's tag is the Integer id, so
        // the shared listener can also tell them apart by tag type.
        holder.tv_keyword.setTag(keyword);
        holder.tv_keyword.setOnClickListener(clickListener);
        holder.iv_del.setTag(id);
        holder.iv_del.setOnClickListener(clickListener);
    }

    @Override
    public SearchKeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchKeywordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_keyword, parent, false));
    }

    public final class SearchKeywordViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_keyword;
        public ImageView iv_del;

        public SearchKeywordViewHolder(View itemView) {
            super(itemView);
            tv_keyword = itemView.findViewById(R.id.tv_keyword);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
