/*
 * Passes each search request straight to the injected SearchDataSource with no caching or
 * transformation; each method's return type is inferred from the data source call.
 */
package app.search2

import android.content.Context
import javax.inject.Inject

class SearchRepository @Inject constructor(private val searchDataSource: SearchDataSource) {
    fun getBeautyProfile(context: Context, memberSn: String) = searchDataSource.getBeautyProfile(context, memberSn)
    fun getKeywordShortcut(context: Context, keyword: String) = searchDataSource.getKeywordShortcut(context, keyword)
    fun getPopularList(context: Context) = searchDataSource.getPopularList(context)
    fun getRecommendProduct(context: Context, keyword: String) = searchDataSource.getRecommendProduct(context, keyword)
    fun getSearchKeywordAutoComplete(context: Context, keyword: String) = searchDataSource.getSearchKeywordAutoComplete(context, keyword)
    /**
     * The query map is passed through as given, so its keys and values are whatever the caller
     * built.
     */
    fun getSearchProduct(context: Context, queryMap: HashMap<String, String>) = searchDataSource.getSearchProduct(context, queryMap)
}
