/*
 * Sends one search curation event per call. It wraps the CurationPageView parameters for the
 * keyword in a SearchCurationCall, adds that call to the shared ApiCallQueue and then invokes
 * runNext.
 */
package curation.tracking

import app.api.ApiCallQueue
import app.search.SearchCurationCall
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * description    : 추천 검색 추적 사용 클래스
 *
 */
class CurationTracker {
    fun sendSearchCuration(keyword: String?) {
        // Any exception from building or queuing the call is recorded to Crashlytics and is not
        // rethrown, so callers never see a failure.
        try {
            ApiCallQueue.getInstance().addCall(
                SearchCurationCall(GlobalApplication.getContext(), CurationPageView(keyword).generate())
            )
            ApiCallQueue.getInstance().runNext()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
