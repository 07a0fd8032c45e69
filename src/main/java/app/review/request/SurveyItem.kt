/*
 * One survey answer: defaults to an empty component ID and item 1. buildSelected sets a chosen
 * item number and buildSubject sets answer text; each also sets the component ID and leaves the
 * other field at its default.
 */
package app.review.request

class SurveyItem {
    var btpDgnsCompId: String
    var disrItemSn: Int?
    var sbqsRspsTxt: String? = ""

    init {
        btpDgnsCompId = ""
        disrItemSn = 1
    }

    fun buildSelected(btpDgnsCompId: String, disrItemSn: Int) {
        this.btpDgnsCompId = btpDgnsCompId
        this.disrItemSn = disrItemSn
    }

    fun buildSubject(btpDgnsCompId: String, sbqsRspsTxt: String) {
        this.btpDgnsCompId = btpDgnsCompId
        this.sbqsRspsTxt = sbqsRspsTxt
    }
}
