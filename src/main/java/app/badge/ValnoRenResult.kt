/*
 * Result record whose flags and counts, such as the scrap count, are strings, plus a Boolean blind
 * flag; all fields are required.
 */
package app.badge

data class ValnoRenResult (
    val actiYn: String,
    val ecpCmapSrno: String,
    val feedId: String,
    val feedScrapCnt: String,
    val feedTpCd: String,
    val isBlind: Boolean
)
