/*
 * Loads mFinalUrl into the fragment's web view once a token refresh ends.
 */
package app.base

import app.util2.TokenManager

class WebLoadCallback(
    private val mFragment: WebTabFragment,
    private val mFinalUrl: String
) : TokenManager.RefreshCallback {

    public override fun onSuccess() {
        // Loads nothing if the view has already been destroyed and binding is null.
        mFragment.binding?.mainTabWebView?.loadUrl(mFinalUrl)
    }

    public override fun onFailure() {
        // A failed refresh still loads the same URL.
        mFragment.binding?.mainTabWebView?.loadUrl(mFinalUrl)
    }
}
