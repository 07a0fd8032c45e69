/*
 * Lists autocomplete results for a search keyword, or a single empty-state row when there are
 * none. The item count, the view type and the bind step all check the same list. A null or empty
 * list gives one row of type 2, and otherwise each item gets a type-1 row. Both holder kinds
 * receive the activity's message handler.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.api.response.search.SearchKeywordItem;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;

import app.home.section.BaseViewHolder;
import app.home.section.EmptyStateViewHolder;
import app.home.section.SearchAutoCompleteViewHolder;
import app.search3.SearchHistoryItem;
import app.util2.CommonUtil;

import java.util.List;

public final class SearchAutoCompleteAdapter extends
		RecyclerView.Adapter<BaseViewHolder> {
	public final Context context;
	public final List<SearchHistoryItem> items;
	public final SearchActivity.MessageHandler listener;
	public final String searchKeyword;

	public SearchAutoCompleteAdapter(Context context,
			final List<SearchHistoryItem> items, String searchKeyword,
			final SearchActivity.MessageHandler listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.searchKeyword = searchKeyword;
	}

	@Override
	public int getItemCount() {
		final List<SearchHistoryItem> items = this.items;

		// Zero items still yield one row, the empty state, while five items yield five rows.
		return CommonUtil.isEmpty(items) ? 1 : items.size();
	}

	// 1: result list, 2: empty state
	@Override
	public int getItemViewType(int position) {
		final List<SearchHistoryItem> items = this.items;

		if (items == null || items.size() == 0) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		final Context context = this.context;
		final List<SearchHistoryItem> items = this.items;

		// Result rows receive the item, its position and the total count; the empty row is bound
		// with a new, blank SearchKeywordItem.
		if (items != null && items.size() != 0)
			holder.onBindView(context, items.get(position), position,
					items.size());
		else
			holder.onBindView(context, new SearchKeywordItem());
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final SearchActivity.MessageHandler listener = this.listener;

		if (viewType == 2)
			return EmptyStateViewHolder.newInstance(parent, listener, 2);

		// The autocomplete holder also receives the typed keyword and the full item list.
		return SearchAutoCompleteViewHolder.newInstance(parent, listener,
				1, searchKeyword,
				items);
	}
}
