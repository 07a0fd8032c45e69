/*
 * A queued API call that sends a map of search-curation fields with a fixed "END" argument and
 * drops the reply. Both callbacks are empty, so success and failure alike go unreported.
 */
package app.search

import android.content.Context
import app.api.ApiFactory
import com.alvobex.amorepacificmall.api.APICall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCurationCall(context: Context, data: HashMap<String, String>) :
    APICall(context, false) {
    /**
     * The map is held by reference, so changes the caller makes before run executes are what gets
     * sent.
     */
    private val data: HashMap<String, String>

    init {
        this.data = data
    }

    override fun run() {
        call = ApiFactory.getAmoreMallInstance(6).sendSearchCuration(data, "END")
        // The result of the request is ignored.
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })
    }
}
