/*
 * Chooses one of several orderings by kind, for byte arrays, intro menu items, brand cards,
 * string-to-int map entries, corner items or files. The arguments must have the type that kind
 * casts to, or compare throws.
 */
package app.util.sort

import app.badge.CornerItem
import app.brand.model.BrandCard
import app.home3.IntroMenuItem
import com.alvobex.amorepacificmall.api.request.mashup.CallAppIntro
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import java.io.File

/**
 * kind 값에 따라 서로 다른 정렬 기준을 적용하는 Comparator 클래스
 * @property kind 적용할 정렬 기준의 종류
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                // Kind 0: equal-length arrays compare by the first differing signed byte, so [1,
                // 2] against [1, 5] gives -3; otherwise the shorter array comes first.
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                // 길이가 같으면 바이트 단위로, 다르면 길이로 비교
                if (bytes1.size == bytes2.size) {
                    for (i in bytes1.indices) {
                        if (bytes1[i] != bytes2[i]) {
                            return bytes1[i] - bytes2[i]
                        }
                    }
                    0
                } else {
                    bytes1.size - bytes2.size
                }
            }
            1 -> {
                CallAppIntro.compareMenuOrder(o1 as IntroMenuItem, o2 as IntroMenuItem)
            }
            2 -> {
                val card1 = o1 as BrandCard
                val card2 = o2 as BrandCard
                // 문자 종류를 먼저 비교하고, 같으면 브랜드명 전체를 비교
                var result = 0
                // When the first characters of the two names have different types from
                // BrandSortActivity.getCharType, the result is 1 or -1 by type; when the types
                // match and the names differ, the whole-name compareTo decides. An empty first
                // name gives 0.
                for (i in card1.brandName.indices) {
                    val type1 = BrandSortActivity.getCharType(card1.brandName.substring(i, i + 1))
                    var stopOuter = true
                    for (j in card2.brandName.indices) {
                        val type2 = BrandSortActivity.getCharType(card2.brandName.substring(j, j + 1))
                        when {
                            type1 > type2 -> result = 1
                            type1 < type2 -> result = -1
                            else -> result = card1.brandName.compareTo(card2.brandName)
                        }
                        if (result != 0) {
                            break
                        }
                        stopOuter = false
                    }
                    if (stopOuter) break
                }

                result
            }
            3 -> {
                val vo1 = o1 as Map.Entry<String, Int>
                val vo2 = o2 as Map.Entry<String, Int>
                // Ascending by value: values 3 and 5 give 3 - 5 = -2, so the entry with 3 sorts
                // first. Equal values fall back to descending key order.
                val result = (vo2.value - vo1.value) * -1
                if (result == 0) vo2.key.compareTo(vo1.key) else result
            }
            4 -> {
                val menu_1 = o1 as CornerItem<*>?
                val menu_2 = o2 as CornerItem<*>?
                (menu_1?.order ?: 0).compareTo(menu_2?.order ?: 0)
            }
            5 -> {
                val menu_1 = o1 as CornerItem<*>?
                val menu_2 = o2 as CornerItem<*>?
                (menu_1?.order ?: 0).compareTo(menu_2?.order ?: 0)
            }
            12 -> {
                (o2 as File).lastModified().compareTo((o1 as File).lastModified())
            }
            else -> {
                (o2 as File).name.compareTo((o1 as File).name)
            }
        }
    }
}
