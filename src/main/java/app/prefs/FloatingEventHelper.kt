/*
 * Keeps one floating event banner (link, image, sub text and main/category display flags) in
 * preferences through PrefHelper, plus separate "hide today" timestamps for the banner, the event
 * and the PIP. setFloatingEventInfo writes the shared fields. readFloatingEventInfo rebuilds a
 * DisplayCorner from them only when the flag for the requested page is "Y". clearFloatingEventInfo
 * blanks all five keys, so later reads return null. Every method swallows exceptions: getters fall
 * back to null or to hidden (true), and setters silently skip.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import app.data.EventBus
import app.data.MessageItem
import app.sale.model.DisplayCorner

/**
 *
 * 플로팅 이벤트 정보 관련
 *
 */
object FloatingEventHelper {

    /**
     * 플로팅 정보 파징
     */
    private fun readFloatingEventInfo(context: Context, displayPage: String): DisplayCorner? {
        return try {
            // All five keys are read before the page check, each with an empty default, so a built
            // DisplayCorner may carry an empty link or sub text.
            val linkUrl = PrefHelper.getStringPref(context, "SP_KEY_EVENT_FLOATING_LINK_URL", "")
            val imageUrl = PrefHelper.getStringPref(context, "SP_KEY_EVENT_FLOATING_IMAGE_URL", "")
            val subText = PrefHelper.getStringPref(context, "SP_KEY_EVENT_FLOATING_SUB_TEXT", "")
            val displayMain = PrefHelper.getStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_MAIN", "")
            val displayCateFloating =
                PrefHelper.getStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_CATEGORY", "")
            // && binds tighter than ||, so the test reads as (page is "main" and TYPE_MAIN is "Y")
            // or (page is "category" and TYPE_CATEGORY is "Y"). Any other page string gives null.
            // For example, page "category" with TYPE_MAIN "Y" and TYPE_CATEGORY "" returns null.
            if (!TextUtils.isEmpty(displayPage) && displayPage == "main" && displayMain == "Y" || !TextUtils.isEmpty(
                    displayPage
                ) && displayPage == "category" && displayCateFloating == "Y"
            ) {
                val displayCorner = DisplayCorner()
                displayCorner.imgUrl = imageUrl
                displayCorner.subText = subText
                displayCorner.linkUrl = linkUrl
                displayCorner
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 플로팅 정보 초기화
     */
    fun clearFloatingEventInfo(context: Context) {
        try {
            PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_LINK_URL", "")
            PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_IMAGE_URL", "")
            PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_SUB_TEXT", "")
            PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_MAIN", "")
            PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_CATEGORY", "")
        } catch (_: Exception) {
        }
    }

    /**
     * 플로팅 이벤트 정보 얻기
     */
    fun getFloatingEventInfo(context: Context, isMainPage: Boolean): DisplayCorner? {
        // Maps the boolean to the two page names readFloatingEventInfo accepts; false always means
        // "category".
        return try {
            if (isMainPage) {
                readFloatingEventInfo(
                    context,
                    "main"
                )
            } else {
                readFloatingEventInfo(
                    context,
                    "category"
                )
            }
        } catch (_: java.lang.Exception) {
            null
        }
    }

    /**
     * 플로팅 배너 닫기 오늘 하루 체크 여부
     */
    fun getHideFloatingBannerToday(context: Context): Boolean {
        return try {
            val hideTime =
                PrefHelper.getLongPref(context, "SP_KEY_FLOATING_BANNER_TODAY_TIME", 0)
            // DateUtils.isToday compares against the current day in the device time zone, so a
            // hide stored yesterday no longer applies. The default 0 is the epoch, so a never-set
            // key reads as not hidden.
            DateUtils.isToday(hideTime)
        } catch (_: java.lang.Exception) {
            true
        }
    }

    /**
     * 플로팅 PIP 닫기 오늘 하루 체크 여부
     */
    fun getHideFloatingPipToday(context: Context): Boolean {
        return try {
            val hideTime =
                PrefHelper.getLongPref(context, "SP_KEY_EVENT_FLOATING_PIP_TODAY_TIME", 0)
            // This check tests only that a timestamp was ever stored and makes no date comparison,
            // so once set it stays true until the key holds 0 again.
            hideTime > 0
        } catch (_: java.lang.Exception) {
            true
        }
    }

    /**
     * 플로딩 이벤트 오늘 하루 체크 여부
     */
    fun getHideFloatingToday(context: Context): Boolean {
        return try {
            val hideTime =
                PrefHelper.getLongPref(context, "SP_KEY_FLOATING_EVENT_TODAY_TIME", 0)
            // Same day rule as the banner check, but on the event's own key, which
            // setHideFloatingToday writes.
            DateUtils.isToday(hideTime)
        } catch (_: java.lang.Exception) {
            true
        }
    }

    /**
     * 플로팅 이벤트 정보 저장
     */
    fun setFloatingEventInfo(
        context: Context,
        mainItem: DisplayCorner?,
        categoryItem: DisplayCorner?
    ) {
        try {
            // Main takes precedence: it is checked second and overwrites item, while a category
            // flag already set stays "Y". With both images present, main's link, image and sub
            // text are stored with TYPE_MAIN and TYPE_CATEGORY both "Y", so the category page also
            // shows main's content. With only a category image, category's data is stored with
            // TYPE_MAIN "".
            var item = mainItem
            var isMain = ""
            var isCategory = ""
            var isSet = false
            if (categoryItem != null && !TextUtils.isEmpty(categoryItem.imgUrl)) {
                item = categoryItem
                isCategory = "Y"
                isSet = true
            }
            if (mainItem != null && !TextUtils.isEmpty(mainItem.imgUrl)) {
                item = mainItem
                isMain = "Y"
                isSet = true
            }
            // When neither item has an image, nothing is written, so previously stored info and
            // flags are kept rather than cleared.
            if (isSet && item != null && !TextUtils.isEmpty(item.imgUrl)) {
                PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_LINK_URL", item.linkUrl)
                PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_IMAGE_URL", item.imgUrl)
                PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_SUB_TEXT", item.subText)
                PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_MAIN", isMain)
                PrefHelper.setStringPref(context, "SP_KEY_EVENT_FLOATING_TYPE_CATEGORY", isCategory)
            }
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * 플로팅 배너 닫기 오늘 하루
     */
    fun setHideFloatingBannerToday(context: Context) {
        try {
            // Stores the current wall-clock time; getHideFloatingBannerToday looks only at which
            // day it falls on.
            PrefHelper.setLongPref(
                context,
                "SP_KEY_FLOATING_BANNER_TODAY_TIME",
                System.currentTimeMillis()
            )
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * 플로딩 이벤트 오늘 하루
     */
    fun setHideFloatingToday(context: Context) {
        try {
            // The close time is written before the close message is posted on the default
            // EventBus, so the same-day hide state is recorded whether or not any receiver handles
            // the message.
            PrefHelper.setLongPref(
                context,
                "SP_KEY_FLOATING_EVENT_TODAY_TIME",
                System.currentTimeMillis()
            )
            val messageItem = MessageItem("EVENT_ID_CLOSE_FLOATING_EVENT")
            EventBus.getDefault().post(messageItem)
        } catch (_: java.lang.Exception) {
        }
    }

}
