package app.main.popup

import app.analytics.TabTagging
import app.model2.PopupInfo

/** 팝업 트래킹 람다 */
internal val PopupTrackingLambda: (PopupInfo?) -> Unit = { item ->
    TabTagging.sendHomeTabTagging("MAIN_[팝업]Popup", item?.popupTitle)
}
