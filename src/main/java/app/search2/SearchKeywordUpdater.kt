/*
 * Rebuilds the search screen's autocomplete rows in the activity's shared mainList from a
 * SearchSuggestions result, with the mode chosen by type. Type 0 adds brand rows at once, starts a
 * background thread running a type 2 instance, attaches a new adapter and shows the result list.
 * Type 2 reads the recent history for the keyword on its own thread. It then appends recent and
 * keyword rows on the UI thread and notifies only the inserted range, so it relies on type 0
 * having set searchAdapter. Type 1 builds brands, recent rows and keywords together on the calling
 * thread. Brand rows are created with 274, recent rows with 275 and their timestamp, and keyword
 * rows with 273.
 */
package app.search2

import app.feed.SearchAutoCompleteAdapter
import android.app.Activity
import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import app.search3.SearchHistoryItem
import app.search3.SearchSuggestions
import app.util2.AppLog

class SearchKeywordUpdater(
    private val activity: SearchActivity,
    private val brandResult: SearchSuggestions,
    private val keyword: String,
    private val type: Int,
) : Runnable {

    /**
     * The swapped parameter order tells this overload apart. It always builds a type 2 updater,
     * which type 0 uses for its background stage.
     */
    constructor(
        brandResult: SearchSuggestions,
        activity: SearchActivity,
        keyword: String,
    ) : this(activity, brandResult, keyword, 2)

    override fun run() {
        when (type) {
            0 -> {
                // ArrayList 초기화
                if (activity.mainList == null || activity.mainList?.isEmpty() == true) {
                    // A null or empty list gets a fresh ArrayList. A non-empty one is cleared in
                    // place, so any adapter still holding that list sees the same object emptied.
                    activity.mainList = ArrayList()
                } else {
                    activity.mainList?.clear()
                }

                // 브랜드
                if (brandResult.brands != null && brandResult.brands.isNotEmpty()) {
                    // Brands go in first, so in type 0 they are the only rows when the adapter is
                    // attached below.
                    for (brand in brandResult.brands) {
                        activity.mainList?.add(SearchHistoryItem(274, brand, "", 0L))
                    }
                }

                // 최근 검색어와 키워드는 별도 쓰레드에서 추가
                val sv = SearchKeywordUpdater(brandResult, activity, keyword)
                // The thread starts before searchAdapter is assigned. If this run() is on the UI
                // thread, the appends the thread posts there cannot run before it returns, and by
                // then searchAdapter is set.
                Thread(sv).start()

                // adapter 설정
                activity.word = activity.searchData?.searchHistoryList
                // Type 0 passes activity.mContext while type 1 passes the activity itself. Both
                // give the adapter the current search bar text.
                activity.searchAdapter = SearchAutoCompleteAdapter(
                    activity.mContext,
                    activity.mainList,
                    activity.binding.headerSearchBarEditText.text.toString(),
                    activity.mHandler,
                )

                activity.binding.searchKeywordResultRecycleView.adapter = activity.searchAdapter
                activity.binding.searchKeywordResultRecycleView.visibility = View.VISIBLE
                activity.binding.searchLayout.visibility = View.GONE
            }

            1 -> {
                try {

                    // ArrayList 초기화
                    if (activity.mainList == null || activity.mainList?.isEmpty() == true) {
                        activity.mainList = ArrayList()
                    } else {
                        activity.mainList?.clear()
                    }

                    // 브랜드
                    if (brandResult.brands != null && brandResult.brands.isNotEmpty()) {
                        for (brand in brandResult.brands) {
                            activity.mainList?.add(SearchHistoryItem(274, brand, "", 0L))
                        }
                    }

                    // 최근 검색어 업데이트
                    val rows = activity.searchData?.getHistory_Keyword_Recent(keyword)
                    // cnt1 counts the brand rows and cnt2 the recent rows. For example, 2 brands
                    // and 3 history rows lead to notifyItemRangeChanged(2, 3) below. If the
                    // history query returns null, cnt2 is null and no range is notified.
                    val cnt1 = activity.mainList?.size
                    val cnt2 = rows?.size

                    if (rows != null) {
                        for (item in rows) {
                            activity.mainList?.add(
                                SearchHistoryItem(
                                    275,
                                    null,
                                    item.keyWord,
                                    item.timestamp,
                                ),
                            )
                        }
                    }

                    // 키워드
                    if (brandResult.keywords != null && brandResult.keywords.isNotEmpty()) {
                        for (temp in brandResult.keywords) {
                            activity.mainList?.add(SearchHistoryItem(273, null, temp, 0L))
                        }
                    }

                    // word is refreshed from searchHistoryList here, as in type 0.
                    activity.word = activity.searchData?.searchHistoryList

                    activity.binding.searchLayout.visibility = View.GONE

                    // Failures while creating or attaching the adapter are dropped silently here,
                    // while the outer catch logs errors raised while building the list.
                    try {
                        activity.searchAdapter = SearchAutoCompleteAdapter(
                            activity,
                            activity.mainList,
                            activity.binding.headerSearchBarEditText.text.toString(),
                            activity.mHandler,
                        )

                        //adapter 설정
                        activity.binding.searchKeywordResultRecycleView.adapter = activity.searchAdapter
                        activity.binding.searchKeywordResultRecycleView.visibility = View.VISIBLE

                        if (cnt1 != null && cnt2 != null) {
                            activity.searchAdapter?.notifyItemRangeChanged(cnt1, cnt2)
                        }
                    } catch (_: Exception) {
                    }
                } catch (e: Exception) {
                    AppLog.e(e)
                }
            }

            else -> {
                // The history query runs on the calling thread, which is the background thread
                // when type 0 starts this. Only the list changes and the notify go through
                // runOnUiThread. mContext must be an Activity, or the cast throws and the error is
                // logged.
                try {
                    // 최근 검색어 업데이트
                    val rows = activity.searchData?.getHistory_Keyword_Recent(keyword)

                    // Recent and keyword rows are appended on the UI thread, and one insert
                    // notify covers every appended row.
                    (activity.mContext as Activity).runOnUiThread {
                        try {
                            // cnt1 is read on the UI thread just before appending, so the inserted
                            // range starts after whatever brand rows type 0 left in the list.
                            val cnt1 = activity.mainList?.size

                            if (rows != null) {
                                for (item in rows) {
                                    activity.mainList?.add(
                                        SearchHistoryItem(
                                            275,
                                            null,
                                            item.keyWord,
                                            item.timestamp,
                                        ),
                                    )
                                }
                            }

                            // 키워드
                            if (brandResult.keywords != null && brandResult.keywords.isNotEmpty()) {
                                for (temp in brandResult.keywords) {
                                    activity.mainList?.add(SearchHistoryItem(273, null, temp, 0L))
                                }
                            }

                            val cnt2 = activity.mainList?.size
                            // For example, with 2 brand rows, 3 recent rows and 4 keywords, cnt1
                            // is 2 and cnt2 is 9, so 7 rows are reported inserted from position 2.
                            // With nothing appended, the count is 0.
                            if (cnt1 != null && cnt2 != null) activity.searchAdapter?.notifyItemRangeInserted(cnt1, cnt2 - cnt1)
                        } catch (e: Exception) {
                            AppLog.e(e)
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e(e)
                }
            }
        }
    }
}
