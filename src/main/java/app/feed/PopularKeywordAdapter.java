/*
 * Fills a list of popular search keywords, one row per RankKeyword, showing its rank, its text and
 * a trend icon chosen from its status. Rows are recycled through convertView. Each row's keyword
 * area carries its position as a tag and a click listener wrapped by IMQAOnClickListener.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.search3.RankKeyword;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class PopularKeywordAdapter extends BaseAdapter {
	public static final int DEFAULT_TYPE = 0;

	public final List<RankKeyword> keywords;
	public final LayoutInflater inflater;

	public PopularKeywordAdapter(Context context, List<RankKeyword> keywords) {
		this.keywords = keywords;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the keyword, so callers must look the keyword up
		// in keywords.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates a fresh row only when there is no recycled view to reuse; the view lookups
		// below still run on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.item_rolling_popular, null);
		
		final View ly_keyword = convertView
				.findViewById(R.id.ly_keyword);
		final TextView tv_popular_number = (TextView) convertView
				.findViewById(R.id.tv_popular_number);
		final TextView tv_popular_keyword = (TextView) convertView
				.findViewById(R.id.tv_popular_keyword);
		final ImageView iv_popular_icon = (ImageView) convertView
				.findViewById(R.id.iv_popular_icon);
		
		final List<RankKeyword> keywords = this.keywords;
		
		tv_popular_number.setText(String.valueOf(keywords.get(position).rank));
        tv_popular_keyword.setText(keywords.get(position).keyword);
        
        // Status is compared ignoring case; a null or unrecognised status falls through to the
        // stay icon.
        if ("NEW".equalsIgnoreCase(keywords.get(position).status)) 
        	iv_popular_icon.setImageResource(R.drawable.ic_rank_new);
        else if("DOWN".equalsIgnoreCase(keywords.get(position).status))
        	iv_popular_icon.setImageResource(R.drawable.ic_rank_down);
        else if("UP".equalsIgnoreCase(keywords.get(position).status))
        	iv_popular_icon.setImageResource(R.drawable.ic_rank_up);
        else
        	iv_popular_icon.setImageResource(R.drawable.ic_rank_stay);
		
		// The tag is reset on every bind because a recycled row may previously have shown another
		// position.
		ly_keyword.setTag(position);
		ly_keyword.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 2), 72));
		
		return convertView;
	    }
	}
