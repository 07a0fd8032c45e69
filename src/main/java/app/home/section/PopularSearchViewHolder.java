/*
 * Shows one popular-search ranking row with the rank number, the keyword and an icon for its
 * movement, and makes the whole row clickable. The message handler passed to newInstance is kept
 * in a static field, so every holder shares the handler from the latest call.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;

import app.feed.ViewClickListener;
import app.search3.RankKeyword;
import app.ui.ViewInflater;

import io.ralvotro.mpm.event.IMQAOnClickListener;

/**
 * 인기 검색어 아이템
 *
 */
public final class PopularSearchViewHolder extends BaseViewHolder<RankKeyword> {

    /* 뷰 리스너 */
    public static SearchActivity.MessageHandler searchListener;
    /* 전체 뷰 */
    public View container;
    /* 인기 순위 */
    public TextView rankText;
    /* 인기 검색어 */
    public TextView keywordText;
    /* 상태 이미지 */
    public ImageView statusImage;


    /**
     * 생성자
     *
     */
    public PopularSearchViewHolder(View view) {
        super(view);


        container = view.findViewById(R.id.search_popular_relative_layout);
        rankText = (TextView) view.findViewById(R.id.search_filter_popular_num_view_holder_text_view);
        keywordText = (TextView) view.findViewById(R.id.search_filter_popular_content_text_view);
        statusImage = (ImageView) view.findViewById(R.id.search_filter_popular_growth_image_view);
    }

    /**
     * 뷰홀더 생성자
     */
    public static PopularSearchViewHolder newInstance(ViewGroup parent, SearchActivity.MessageHandler msgHandler) {
        View view = ViewInflater.inflate(parent, R.layout.layout_popular_search_view_holder, parent, false);
        // Both values are stored before the holder is built. Because they are static, each new
        // call replaces them for all holders.
        mContext = parent.getContext();
        searchListener = msgHandler;
        return new PopularSearchViewHolder(view);
    }

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, RankKeyword data, boolean isTag, int position) {}

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, RankKeyword data) {
        rankText.setText(String.valueOf(data.rank));
        keywordText.setText(data.keyword);
        // Status matching ignores case and is null-safe: "up" picks the up icon, while null or any
        // other value such as "SAME" falls through to the stay icon.
        if("NEW".equalsIgnoreCase(data.status)){
            statusImage.setImageResource(R.drawable.ic_rank_new);
        } else if("DOWN".equalsIgnoreCase(data.status)) {
            statusImage.setImageResource(R.drawable.ic_rank_down);
        } else if("UP".equalsIgnoreCase(data.status)) {
            statusImage.setImageResource(R.drawable.ic_rank_up);
        } else {
            statusImage.setImageResource(R.drawable.ic_rank_stay);
        }
        // A new listener is set on every bind and replaces the one left by the row this view
        // showed before.
        container.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 7), 65));
    }

}
