/*
 * Suspends while the SearchDetailActivity's view model fetches the beauty profile for the given
 * keyword, using the activity's context.
 */
package app.search2

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

suspend fun beautyProfileRequestJob(keyword: String, activity: SearchDetailActivity) =
        activity.viewModel.getBeautyProfile(
                activity.mContext,
                keyword
        )
