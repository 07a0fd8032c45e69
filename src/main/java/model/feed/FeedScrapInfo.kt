/*
 * Mutable, all-nullable holder for a customer number, feed id and scrap flag.
 */
package model.feed

class FeedScrapInfo(
    var ecpCustNo: Long? = null,
    var feedId: String? = null,
    var scrapYn: String? = null
)
