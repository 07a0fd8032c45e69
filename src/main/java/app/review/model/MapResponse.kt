/*
 * Response with a code, a message and a string-to-int map read from the "data" key; all setters
 * are private.
 */
package app.review.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapResponse {
    var code: String? = null
        private set

    var message: String? = null
        private set

    @SerializedName("data")
    @Expose
    var data: Map<String, Int>? = null
        private set
}
