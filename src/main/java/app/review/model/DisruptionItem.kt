/*
 * Item model whose initialize decides whether inputTextBtpDgnsCompId copies btpDgnsCompId or stays
 * empty.
 */
package app.review.model

class DisruptionItem {
    var disrItemSn: Int? = 0

    var disrItemNm: String? = null

    var btpDgnsCompId: String? = null

    var moveBtpDgnsCompId: String? = null

    var isItemSelected = false

    var inputText: String? = ""
    var inputTextBtpDgnsCompId: String? = ""

    fun initialize(tpCd: String?, isMandatory: Boolean?) {
        inputTextBtpDgnsCompId = ""

        // The id is copied only for type codes "08" or "09" with mandatory true; a null mandatory
        // counts as false.
        if (("08" == tpCd || "09" == tpCd) && isMandatory == true) {
            inputTextBtpDgnsCompId = btpDgnsCompId
        }
    }

    fun setToInputText(text: String) {
        this.inputText = text
    }
}
