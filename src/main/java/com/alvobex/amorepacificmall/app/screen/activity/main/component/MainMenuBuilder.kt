/*
 * Keeps shared state for the main screen's tab menu in a companion object: the filtered tab list,
 * on-air live data, the main-popup flag and home tagging flags. initMainTabList builds gMainList
 * from intro menus, dropping the LIVE tab when PipUtils reports live is unsupported and appending
 * a pacificShop tab if none came in. The position lookups, the hot-mark update and the screen-view
 * tagging then read that list by index. The flag set by onFinishCheckMainPopup gates
 * makeFloatingPipWindow, which acts only while that flag is false.
 */
package com.alvobex.amorepacificmall.app.screen.activity.main.component

import android.app.Activity

import app.analytics.ScreenTracker

import app.brand.BeautyLive
import app.brand.BeautyLiveOnAir

import app.data.EventBus
import app.data.MessageItem

import app.home3.MainHeader
import app.home3.IntroMenuItem

import app.sale.model.BroadcastInfo

import app.scheduling.PipWindowHolder

import app.util2.CommonUtil

import com.alvobex.amorepacificmall.api.request.mashup.CallAppIntro
import com.alvobex.amorepacificmall.app.screen.activity.webview.PipUtils
import com.alvobex.amorepacificmall.common.GlobalVariable

import app.ui.ViewInflater

import com.google.firebase.crashlytics.FirebaseCrashlytics

class MainMenuBuilder
{
    companion object
    {
        const val TAG = "MainMenuBuilder"

        // Shared mutable list whose indices are what getTabPosition returns and what
        // sendGNBScreenViewTagging reads, so it must be rebuilt through initMainTabList before
        // those calls mean anything.
        @JvmField
        var gMainList: ArrayList<IntroMenuItem> = arrayListOf()
        // When non-null, makeFloatingPipWindow hands this to PipWindowHolder.make.
        @JvmField
        var checkOnAirLiveData: BeautyLive? = null
        @JvmField
        var onAirData: BroadcastInfo? = null
        @JvmField
        var onAirDataNew: BeautyLiveOnAir? = null

        // While false, isNextMainPopup returns true and makeFloatingPipWindow is allowed to act.
        @JvmField
        var mainPopupChecked = false

        @JvmField
        var FlagMainHomeCategoryRankingTagging = false
        @JvmField
        var FlagMainHomeCategoryRankingRandom = false
        @JvmField
        var FlagMainHomeProductBannerTagging = false

        // Linear search for the first entry whose displayMenuId equals menuId; for [main, live,
        // pacificShop] and "live" it returns 1. A null menuId, an empty list, no match or an
        // exception all give 0, which cannot be told apart from a match on the first entry.
        @JvmStatic
        fun getTabPosition(menuId: String?): Int
        {
            try
            {
                if (gMainList.size == 0)
                {
                    return 0
                }

                for (i in gMainList.indices)
                {
                    if (menuId != null && gMainList[i]?.displayMenuId != null && menuId == gMainList[i]?.displayMenuId)
                    {
                        return i
                    }
                }
            }
            catch (e: Exception)
            {
                return 0
            }
            return 0
        }

        // Returns 1 when the first entry's id is "live" ignoring case, e.g. "LIVE", and 0
        // otherwise or when the list is empty.
        @JvmStatic
        fun getDefaultTabPosition(): Int
        {
            if (CommonUtil.isEmpty(gMainList))
            {
                return 0
            }

            try
            {
                val firstMenu = gMainList[0]
                return if ("live".equals(firstMenu?.displayMenuId, true)) 1 else 0
            }
            catch (e: Exception)
            {
                return 0
            }
        }

        @Suppress("UNNECESSARY_SAFE_CALL")
        @JvmStatic
        fun initMainTabList(menus: ArrayList<IntroMenuItem>)
        {
            try
            {
                // Clearing first means menus must not be gMainList itself, or the loop would see
                // an empty list.
                gMainList.clear()

                var flagPacificShop = false

                for (menu in menus)
                {
                    try
                    {
                        // An entry whose check or add throws is skipped silently by the inner
                        // catch, so the list keeps every other entry.
                        if (!PipUtils.isSupportLive() && CallAppIntro.HomeTabType.LIVE.code == menu?.displayMenuId)
                        { //LIVE 탭 제거
                            continue
                        }

                        // Duplicate ids are all kept; the flag only records that at least one
                        // pacificShop entry arrived.
                        if ("pacificShop" == menu?.displayMenuId) flagPacificShop = true
                        gMainList.add(menu)
                    }
                    catch (e: Exception)
                    {
                    }
                }

                // Example: menus [main, live] with live unsupported become [main, pacificShop].
                if (!flagPacificShop)
                {
                    val tabShop = IntroMenuItem()
                    tabShop.displayMenuId = "pacificShop"
                    tabShop.menuTitle = "퍼시픽샵"
                    gMainList.add(tabShop)
                }

            }
            catch (e: Exception)
            {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Because pacificShop is already present after a first build, rerunning does not add it
        // twice, and a LIVE tab dropped earlier cannot come back.
        @JvmStatic
        fun reload()
        {
            // initMainTabList clears gMainList before reading the menus, so it gets a copy
            initMainTabList(ArrayList(gMainList))
        }

        // Turns the random ranking flag on and resets both tagging flags to false.
        fun initRandomIndex()
        {
            FlagMainHomeCategoryRankingRandom = true
            FlagMainHomeCategoryRankingTagging = false
            FlagMainHomeProductBannerTagging = false
        }

        fun isNextMainPopup(): Boolean
        {
            return mainPopupChecked.not()
        }

        // Stores the result, then posts a "main_popup_check" message so subscribers can react; a
        // failure while posting is swallowed.
        fun onFinishCheckMainPopup(checked: Boolean)
        {
            try
            {
                mainPopupChecked = checked

                EventBus.getDefault().post(MessageItem("main_popup_check"))
            }
            catch (e: Exception)
            {

            }
        }

        // A non-empty imgUrl in the first entry becomes headerLogoUrl and one in the second
        // becomes headerLogoUrl_white; null or empty URLs, or a null or empty list, leave the
        // previous values in place.
        @JvmStatic
        fun makeCustomLogos(mTabLogoList: ArrayList<MainHeader.CornerContent>?)
        {
            try
            {
                if (mTabLogoList == null || mTabLogoList.isEmpty()) return

                val imgUrl = mTabLogoList[0].imgUrl
                if (imgUrl != null && !imgUrl.isEmpty())
                {
                    GlobalVariable.headerLogoUrl =
                        mTabLogoList[0].imgUrl
                }

                if (mTabLogoList.size > 1)
                {
                    val imgUrl1 = mTabLogoList[1].imgUrl
                    if (imgUrl1 != null && !imgUrl1.isEmpty())
                    {
                        GlobalVariable.headerLogoUrl_white =
                            mTabLogoList[1].imgUrl
                    }
                }
            }
            catch (e: Exception)
            {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Does nothing unless isNextMainPopup is true and checkOnAirLiveData is set; then the main
        // screen makes the window and any other caller dismisses it.
        @JvmStatic
        fun makeFloatingPipWindow(activity: Activity?, isMain: Boolean)
        {
            try
            {
                if (isNextMainPopup())
                {
                    checkOnAirLiveData?.let()
                    {
                        if (isMain)
                        {
                            PipWindowHolder.make(activity, it)
                        }
                        else
                        {
                            PipWindowHolder.dismiss()
                        }
                    }
                }
            }
            catch (e: Exception)
            {

            }
        }

        // This and makeHotMarkLiveTabNew both delegate to displayHotMarkLiveTab, so they behave
        // the same.
        @JvmStatic
        fun makeHotMarkLiveTab(isOn: Boolean?)
        {
            displayHotMarkLiveTab(isOn)
        }

        @JvmStatic
        fun makeHotMarkLiveTabNew(isOn: Boolean?)
        {
            displayHotMarkLiveTab(isOn)
        }

        // Sets the hot mark of the first "live" tab and refreshes the tab strip when it changes
        private fun displayHotMarkLiveTab(isOn: Boolean?)
        {
            gMainList.firstOrNull()
            {
                // This match is case-sensitive, unlike the one in getDefaultTabPosition.
                it?.displayMenuId != null && ("live" == it.displayMenuId)
            }?.let()
            {
                // A null isOn counts as off and yields "N".
                val hotMarkYn = if (isOn == true) "Y" else "N"
                // The refresh event is sent only on a change, so repeating the same value does not
                // redraw the tab strip.
                if (it.hotMarkYn != hotMarkYn)
                {
                    it.hotMarkYn = hotMarkYn
                    ViewInflater.sendEvent("EVENT_ID_REFRESH_TAB_STRIP", EventBus.getDefault())
                }
            }
        }

        @JvmStatic
        fun sendGNBScreenViewTagging(p_position: Int)
        {
            try
            {
                if (gMainList.isNotEmpty())
                {
                    // A position outside the list throws, which the catch swallows, so no screen
                    // view is sent.
                    val item = gMainList[p_position]
                    if (item != null)
                    {
                        val menuId = item.displayMenuId
                        val menuNM = item.menuTitle

                        if (menuId != null)
                        {
                            // Ids not listed here send nothing; for Beauty1 and Beauty2 the title
                            // is part of the screen name, and a null title is written as "null" by
                            // the string template.
                            when (menuId)
                            {
                                "main" -> ScreenTracker.sendScreenView("MAIN", "MAIN")
                                "brandMain" -> ScreenTracker.sendScreenView("GNB_브랜드", "BRAND")
                                "giftRecommend" -> ScreenTracker.sendScreenView("GNB_선물하기", "PRODUCT_LIST")
                                "rank" -> ScreenTracker.sendScreenView("GNB_BEST", "PRODUCT_LIST")
                                "new" -> ScreenTracker.sendScreenView("GNB_신상", "PRODUCT_LIST")
                                "bigSale" -> ScreenTracker.sendScreenView("GNB_세일", "PRODUCT_LIST")
                                "event" -> ScreenTracker.sendScreenView("GNB_이벤트", "EVENT_LIST")
                                "live" -> ScreenTracker.sendScreenView("GNB_LIVE", "LIVE_LIST")
                                "Beauty1" -> ScreenTracker.sendScreenView("GNB_상시메뉴1_$menuNM", "EVENT_DETAIL")
                                "Beauty2" -> ScreenTracker.sendScreenView("GNB_상시메뉴2_$menuNM", "EVENT_DETAIL")
                                "pacificShop" -> ScreenTracker.sendScreenView("GNB_퍼시픽샵", "PRODUCT_LIST")
                            }
                        }
                    }
                }
            }
            catch (e: Exception)
            {

            }
        }
    }
}
