/*
 * Handles clicks on a recommendation feed holder by kind. Kind 0 runs ValnoRenRequestCoroutine's
 * request on an IO-dispatcher coroutine, and any other value opens the URL_COMMU web page and
 * sends a home-tab tagging event.
 */
package app.home.view

import android.view.View
import app.config.AppUrls
import app.analytics.TabTagging
import com.alvobex.amorepacificmall.utils.NavigationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommFeedClickListener(val viewHolder: HomeRecommValnoRenViewHolder, val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // Each click creates a fresh CoroutineScope tied to no lifecycle, so the request
                // runs to completion even if the view goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    ValnoRenRequestCoroutine(viewHolder).request()
                }
            }
            else ->{
                NavigationUtils.moveToWebPage(viewHolder.activityContext, AppUrls.URL_COMMU, 19)
                TabTagging.sendHomeTabTagging("MAIN_추천피드_[버튼]뷰티피드더보기", "")
            }
        }
    }
}
