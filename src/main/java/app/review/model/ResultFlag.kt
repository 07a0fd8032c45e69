/*
 * Wraps one nullable Boolean result that defaults to false.
 */
package app.review.model

class ResultFlag {
    var result: Boolean? = false
}
