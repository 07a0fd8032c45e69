/*
 * Builds one row of the search autocomplete list, which is either a recommended-brand shortcut or
 * a keyword row. A keyword row is either a history entry, shown with a date on a grey background,
 * or a plain suggestion, and the part that matches the typed text is coloured. newInstance stores
 * the message handler, the typed text and the whole keyword list in static fields that every
 * holder reads while binding and on click. Tapping a keyword row posts a message with the row text
 * and the search type to that handler; brand rows delegate to BrandClickListener.
 */
package app.home.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder;

import app.analytics.EventTracker;
import app.history2.HistoryRepository;
import app.search3.SearchHistoryItem;
import app.util2.AppLog;
import app.util2.CommonUtil;
import app.util2.ImageUtils;
import app.ui.ViewInflater;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 검색 결과 뷰
 *
 */
public final class SearchAutoCompleteViewHolder extends BaseViewHolder<SearchHistoryItem> {

    /* 뷰 리스너 */
    public static SearchActivity.MessageHandler handler;
    /* 키워드 목록 */
    public static List<SearchHistoryItem> keywords;
    /* 검색어 */
    public static String keyword = "";

    /* 브랜드 정보 */
    public LinearLayout brandLayout;
    public ImageView brandImage;
    public TextView brandTitle;
    public TextView brandShortcut;

    /* 키워드 정보 */
    public LinearLayout keywordLayout;
    public TextView keywordText;
    public View keywordContainer;
    public TextView dateText;
    public View dividerLine;


    /**
     * 생성자
     *
     */
    public SearchAutoCompleteViewHolder(View view) {
        super(view);

        // The shared context must be an Activity at this point, otherwise the cast throws from the
        // constructor.
        new HistoryRepository(((Activity) mContext).getApplication());

        keywordLayout = (LinearLayout) itemView.findViewById(R.id.ly_search_keyword);
        brandLayout = (LinearLayout) itemView.findViewById(R.id.ly_search_brand);
        keywordText = (TextView) itemView.findViewById(R.id.search_keyword_result_normal_text_view);
        brandImage = (ImageView) itemView.findViewById(R.id.search_keyword_brand_normal_image_view);
        brandTitle = (TextView) itemView.findViewById(R.id.search_keyword_brand_title_text_view);
        brandShortcut = (TextView) itemView.findViewById(R.id.search_keyword_brand_short_cut_text_view);
        keywordContainer = itemView.findViewById(R.id.ly_keyword);
        dateText = itemView.findViewById(R.id.tv_date);
        dividerLine = itemView.findViewById(R.id.v_line);

        try{
            for(SearchHistoryItem dataItem:keywords){
                if(dataItem != null){
                    int type = dataItem.type;
                }
            }
        }catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }



    }

    /**
     * Formats a millisecond time as a two-digit month and a two-digit day joined by a dot, using
     * the default locale and time zone. If formatting fails, the empty string is returned.
     */
    public static String convertDateFormat(long timeMillis) {
        String sendDate = "";
        try{
            Timestamp ts = new Timestamp(timeMillis);
            SimpleDateFormat sdformat = new SimpleDateFormat("MM.dd");
            sendDate = sdformat.format(ts);
        }catch (Exception e){
            AppLog.error(e);
        }
        return sendDate;
    }

    /**
     * 뷰홀더 생성자
     */
    public static SearchAutoCompleteViewHolder newInstance(ViewGroup parent, SearchActivity.MessageHandler msgHandler, int layoutType, String keywordInput, List<SearchHistoryItem> keywordList) {
        View view = ViewInflater.inflate(parent, R.layout.layout_search_keyword_result_normal_view_holder, parent, false);
        // The statics are set before the constructor runs, because the constructor reads the
        // context and the keyword list.
        mContext = parent.getContext();
        handler = msgHandler;
        keywords = keywordList;
        keyword = keywordInput;
        return new SearchAutoCompleteViewHolder(view);
    }

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, SearchHistoryItem data, boolean isTag, int position) {}

    /**
     * 뷰 바인딩
     */
    @Override
    public void onBindView(Context context, SearchHistoryItem data) {}

    @Override
    public void onBindView(Context context, SearchHistoryItem data, int listType, int position) {
        // The base class binding runs first. A null item then leaves the row as it was.
        super.onBindView(context, data, listType, position);

        if(data == null) {
            return;
        }

        // Items of type 274 are drawn as a brand row, so the keyword part and the divider are
        // hidden.
        if(data.type == 274) {
            brandLayout.setVisibility(View.VISIBLE);
            keywordLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);

            // An empty image URL or brand name skips that update. A click on the row opens the
            // brand page through BrandClickListener.
            if(!TextUtils.isEmpty(data.brand.imgUrl)) {
                ImageUtils.displayRoundImage(mContext, data.brand.imgUrl, brandImage);
            }
            if(!TextUtils.isEmpty(data.brand.brandName)) {
                brandTitle.setText("추천브랜드");
                brandShortcut.setText(data.brand.brandName + " 브랜드관");
            }
            brandLayout.setOnClickListener(new BrandClickListener(data));
        } else {
            brandLayout.setVisibility(View.GONE);
            keywordLayout.setVisibility(View.VISIBLE);

            /* 히스토리 구분 */
            if(data.type == 275){
                // History entries, type 275, get their date and a grey background. The else branch
                // resets both, because a recycled view may still hold a history row's values.
                dateText.setText(convertDateFormat(data.time));
                keywordContainer.setBackgroundColor(Color.parseColor("#f5f6f8"));
            }else{
                dateText.setText("");
                keywordContainer.setBackgroundColor(Color.TRANSPARENT);
            }

            if (TextUtils.isEmpty(data.keyword)) {
                dividerLine.setVisibility(View.GONE);
            } else {
                if (!data.keyword.contains(keyword)) {
                    keywordText.setText(data.keyword);
                } else {
                    SpannableStringBuilder fewStr = new SpannableStringBuilder(data.keyword);
                    try {
                        // Only the first occurrence is coloured. For a row "lip tint" and typed
                        // text "tint", indexOf gives 4 and the span covers 4 to 8.
                        int start = data.keyword.indexOf(keyword);
                        if (start > -1 && start + keyword.length() <= data.keyword.length())
                            fewStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.search_filter_keyword_front_text_color)), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    keywordText.setText(fewStr);
                }


                // The divider shows unless the list is non-empty and this row's keyword equals the
                // last list item's non-empty keyword. For keywords [a, b, c], binding c hides it,
                // while binding a or b shows it.
                if (CommonUtil.isEmpty(keywords) || TextUtils.isEmpty(keywords.get(keywords.size() - 1).keyword) || !keywords.get(keywords.size() - 1).keyword.equals(data.keyword)) {
                    dividerLine.setVisibility(View.VISIBLE);
                } else {
                    dividerLine.setVisibility(View.GONE);
                }
            }
        }

        // This listener is set on every bind, including brand rows, where the keyword layout is
        // hidden.
        keywordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/adapter/viewholder/SearchAutoCompleteViewHolder$2","onClick");
                // The text is read back from the view, so it is the shown keyword without the
                // colour span. This local variable hides the static typed text.
                String keyword = keywordText.getText().toString();
                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = keyword;
                try{

                    // History rows report the history search type in arg1; every other row reports
                    // the suggestion type.
                    if(data.type == 275){
                        EventTracker.sendApClick("검색", "검색", "검색_입력창_자동완성",  "이전검색어_"+keyword);
                        msg.arg1 = SearchResultBuilder.SearchType.HistorySearch.getIndex();
                    }else{
                        EventTracker.sendApClick("검색", "검색", "검색_입력창_자동완성",  "자동완성_"+keyword);
                        msg.arg1 = SearchResultBuilder.SearchType.SuggestSearch.getIndex();
                    }
                    // The handler is read at click time, so the handler from the latest
                    // newInstance call is used. No message is sent when it is null.
                    Handler messageHandler = handler;
                    if(messageHandler != null) {
                        messageHandler.sendMessage(msg);
                    }
                } catch(Exception e) {
                    AppLog.error(e);
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/viewholder/SearchAutoCompleteViewHolder$2","onClick");
            }
        });

    }

}
