/*
 * Component model that counts as mandatory only when qustRspsMandYn is exactly "Y". initialize
 * passes the type code and that flag to each item, then resets isFill.
 */
package app.review.model

class DisruptionComponent {
    var qustMaxRspsCnt: Int? = 1

    var btpDgnsDisrTpCd: String? = null

    var btpDgnsCompDisrId: String? = null

    var dgnsDisrItemList: List<DisruptionItem>? = null

    var disrCompNm: String? = null

    var qustRspsMandYn: String? = null

    var isFill: Boolean = true

    val isMandatory: Boolean
        get() = ("Y" == qustRspsMandYn)

    private fun checkFill(isFill: Boolean): Boolean {
        var nowFill: Boolean = isFill
        if (!this.isMandatory) {
            nowFill = true
        }

        this.isFill = nowFill
        return nowFill
    }

    /**
     * Returns false for mandatory components and true for optional ones; for example,
     * qustRspsMandYn "N" or null yields true.
     */
    fun initialize(): Boolean {
        dgnsDisrItemList?.let { list ->
            list.forEach { disrItem ->
                disrItem?.initialize(btpDgnsDisrTpCd, this.isMandatory)
            }
        }

        return checkFill(false)
    }
}
