/*
 * All work happens in init, so callers read newItemWidthPx and columnCount right after
 * construction and nothing recomputes them later. If getScreenWidth throws, columnCount stays 0
 * and newItemWidthPx equals the clamped input width.
 */
package app.home.view

import android.content.Context
import app.util2.AppLog
import app.util2.DisplayUtils

/**
 * 화면 너비에서 좌우 마진을 뺀 공간에 들어가는 컬럼 수를 계산하고, 3열일 때 남는 너비를 아이템 너비에 나눠 더한다 (값은 모두 px).
 * screenMarginPx 화면 좌우 마진, itemWidth 아이템 너비, spacingPx 아이템 간격
 */
class ItemWidthCalculator(context: Context, screenMarginPx: Int, itemWidth: Int, spacingPx: Int) {
    var newItemWidthPx = 0
    private var itemWidthPx = itemWidth
    var columnCount = 0

    init {
        // Clamping to at least 1 keeps the divisor nonzero when spacing is 0.
        if (itemWidthPx <= 0) itemWidthPx = 1
        newItemWidthPx = itemWidthPx
        try {
            val screenWidthPx = DisplayUtils.getScreenWidth(context)
            // Adding one spacing back reflects n items having n-1 gaps, so n columns fit when
            // n*(item+spacing) <= width - 2*margin + spacing.
            val itemTotalWidthPx = (screenWidthPx - screenMarginPx * 2 + spacingPx)
            val itemWidthIncludedSpacing = (itemWidthPx + spacingPx)
            columnCount = itemTotalWidthPx / itemWidthIncludedSpacing
            AppLog.error("아이템계산", "screenWidthPx=$screenWidthPx, screenMarginPx=$screenMarginPx, itemWidthPx=$itemWidthPx " +
                    "spacingPx=$spacingPx")
            AppLog.info("아이템계산", "itemTotalWidthPx=$itemTotalWidthPx, columnCount=$columnCount")
            AppLog.info("아이템계산", "totalSpacing=${spacingPx * (columnCount - 1)}")
            if(columnCount != 3) {
                AppLog.error("아이템계산", "컬럼 갯수가 3개가 아니어서 return")
            } else {
                val rest = itemTotalWidthPx - itemWidthIncludedSpacing * columnCount
                // Example: screen 1080, margin 40, item 300 and spacing 20 give 1020 / 320 = 3
                // columns, rest 60, so each item grows by 20 to 320; integer division drops any
                // leftover under 3 px.
                newItemWidthPx = itemWidthPx + (rest / columnCount)
                AppLog.info("아이템계산", "rest=$rest, itemWidthPlus=${rest / columnCount}")
                AppLog.debug("아이템계산", "itemWidthPx=$itemWidthPx --> newItemWidthPx=$newItemWidthPx")
            }
        } catch (e: Exception){
        }

    }
}
