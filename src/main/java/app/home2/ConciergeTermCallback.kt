/*
 * Passes a successful concierge terms response to the fragment's responseCallConciergeGetTerm,
 * together with the terms map given at construction.
 */
package app.home2

import app.api.ApiCallback
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import app.review.model.ConciergeTermsResponse

internal class ConciergeTermCallback(
    private val fragment: HomeTabFragmentNew,
    private val terms: HashMap<String?, String?>,
) : ApiCallback<ConciergeTermsResponse> {

    override fun onResponse(response: ConciergeTermsResponse) {
        fragment.responseCallConciergeGetTerm(terms, response)
    }

    /**
     * Failures are dropped, so the fragment gets no call when the request fails.
     */
    override fun onFailure() {
    }
}
