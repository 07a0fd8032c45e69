/*
 * Turns survey answers into a SurveyRequest. buildAnswer adds an entry for the passed answer item,
 * and then collectSelections walks every component in the given list: components with code "08" or
 * "09" contribute typed text, and all other codes contribute selected items. The request carries
 * fixed code fields and the encrypted identifier from UserSessionHelper. checkValidate sets the
 * fill state of one component and reports whether all components are filled. Exceptions are
 * reported to Crashlytics instead of being thrown.
 */
package app.review

import android.text.TextUtils
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyItem
import app.review.request.SurveyRequest
import app.util2.UserSessionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnswerBuilder {
    /**
     * Returns null only when building fails outside the inner catches; a null item just adds no
     * leading entry.
     */
    fun buildAnswer(item: DisruptionItem?, list: List<DisruptionComponent>?): SurveyRequest? {
        try {
            val items: ArrayList<SurveyItem> = ArrayList()
            item?.let {
                try {
                    if(!TextUtils.isEmpty(item.btpDgnsCompId)) {
                        val sn = item.disrItemSn
                        // Only an Int serial number produces an entry; otherwise the item is
                        // skipped.
                        if(sn is Int) {
                            val atomicItem = SurveyItem()
                            atomicItem.buildSelected(item.btpDgnsCompId!!, sn.toInt())
                            items.add(atomicItem)
                        }
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }

            // Entries from the list follow the item's entry in the same array, in component and
            // item order.
            collectSelections(items, list)

            val request = SurveyRequest().apply {
                applClCd = "AMTSTFC"
                btpCustIdntNoClCd = "01"
                encBtpCustIdntNo = UserSessionHelper.getEncryptedIncsNoForBeautyTech()
                dgnsDisrItemList = items
            }
            return request
        } catch (ex: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return null
    }

    /**
     * Sets isFill of the component at index group to doSelect, then returns true only when no
     * component has isFill false. Example: three components with the second unfilled, group 1 and
     * doSelect true give true. A null list gives true.
     */
    fun checkValidate(list: List<DisruptionComponent>?, doSelect: Boolean, group: Int) :Boolean {
        var isValidated = true
        try {
            if(list != null) {
                var index  = 0
                for(component in list) {
                    if(index == group) {
                        component?.isFill = doSelect
                    }

                    if(component?.isFill == false) {
                        isValidated = false
                    }
                    index += 1
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return isValidated
    }
    companion object {
        fun collectSelections(
            items: ArrayList<SurveyItem>,
            list: List<DisruptionComponent>?
        ) {
            list?.let {
                try {
                    for (component in list) {
                        // Components with code "08" or "09" contribute the item's typed text, and
                        // every other code contributes its selected items.
                        val code = component?.btpDgnsDisrTpCd

                        component?.dgnsDisrItemList?.let {
                            for (item in it) {
                                if (code == "08" || code == "09") try {
                                    val inputText = item?.inputText
                                    // Null or empty text, or a null id, adds nothing, so untouched
                                    // text fields are left out of the request.
                                    if (item != null && !inputText.isNullOrEmpty()) {
                                        item.btpDgnsCompId?.let {
                                            val surveyItem = SurveyItem()
                                            surveyItem.buildSubject(it, inputText)
                                            items.add(surveyItem)
                                        }
                                    }
                                } catch (ex: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                                else
                                    try {
                                        if (item != null && item.isItemSelected) {
                                            item.btpDgnsCompId?.let {
                                                val surveyItem = SurveyItem()
                                                surveyItem.buildSelected(
                                                    it,
                                                    item.disrItemSn!!
                                                )
                                                items.add(surveyItem)
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(ex)
                                    }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // An error outside the per-item catches ends the walk, and entries already
                    // added stay in items.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }
}
