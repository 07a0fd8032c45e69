package app.filter

import android.view.View
import app.util2.HangulUtils
import app.util2.ProdFilterHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import java.util.HashMap

/**
 * 상품 목록 API 요청용 필터 맵 빌더
 *
 * - 화면별 필터 맵 생성 메서드를 하나의 클래스로 묶음
 * - ProdFilter 멤버 필드 관리 + setFilterData()로 일괄 설정
 *
 * 사용 방법:
 * 1. setFilterData(List<ProdFilter>, CustomFilterListener) 호출로 필터 데이터 설정
 * 2. 각 화면에서 적절한 getXXXFilterMap() 메서드 호출하여 맵 생성
 */
class FilterMapBuilder {

    /**
     * Receives every filter whose value matches none of the ten known keys, and every filter whose
     * value is null.
     */
    interface CustomFilterListener {
        fun setCustomFilterData(prodFilter: ProdFilter?)
    }

    // ProdFilter 멤버 필드
    @JvmField var sortType: ProdFilter? = null
    @JvmField var brandSns: ProdFilter? = null
    @JvmField var benefits: ProdFilter? = null
    @JvmField var skinConcern: ProdFilter? = null
    @JvmField var ingredients: ProdFilter? = null
    @JvmField var skinType: ProdFilter? = null
    @JvmField var colorChips: ProdFilter? = null
    @JvmField var spfList: ProdFilter? = null
    @JvmField var paList: ProdFilter? = null
    @JvmField var priceList: ProdFilter? = null

    /**
     * 브랜드별 전체 상품 목록 필터 맵 생성
     * - skinConcern -> "skinConcernTypes" 키
     *
     * @param categorySn 카테고리 번호
     * @param offset 페이지 오프셋
     * @param isPacificOnly pacificShop 파라미터 값
     * @return 필터 맵 (HashMap<String, String>)
     */
    fun getBrandProductFilterMap(
            categorySn: Long,
            offset: Int,
            isPacificOnly: Boolean
    ): HashMap<String, String> {
        val filterData = HashMap<String, String>()

        // sortType: 없으면 "NewProd" 기본값
        if (sortType == null) {
            filterData["sortType"] = "NewProd"
        } else {
            filterData["sortType"] = ProdFilterHelper.makeFilterMap(sortType)
        }

        filterData["benefits"] = ProdFilterHelper.makeFilterMap(benefits)

        // skinConcern -> "skinConcernTypes"
        filterData["skinConcernTypes"] = ProdFilterHelper.makeFilterMap(skinConcern)

        filterData["ingredients"] = ProdFilterHelper.makeFilterMap(ingredients)

        filterData["skinTypes"] = ProdFilterHelper.makeFilterMap(skinType)

        filterData["colorChips"] = ProdFilterHelper.makeFilterMap(colorChips)

        filterData["spfList"] = ProdFilterHelper.makeFilterMap(spfList)

        filterData["paList"] = ProdFilterHelper.makeFilterMap(paList)

        // pacificShop + containsFilter
        filterData["pacificShop"] = if (isPacificOnly) "true" else "false"
        // Only the brand map sends containsFilter.
        filterData["containsFilter"] = "true"

        // categorySn > 0 일 때만 포함
        if (categorySn > 0) {
            filterData["categorySn"] = java.lang.String.valueOf(categorySn)
        }

        // offset + limit
        filterData["offset"] = "" + offset
        // The page size is 40 here and 30 in the search maps. The category map sends no limit.
        filterData["limit"] = "40"

        return filterData
    }

    /**
     * 카테고리별 전체 상품 목록 필터 맵 생성
     * - brandSns 사용 -> "brandSns" 키
     * - containsFilter 없음 (BrandProductFilterMap과 차이점)
     * - limit 없음 (BrandProductFilterMap과 차이점)
     *
     * @param categorySn 카테고리 번호
     * @param offset 페이지 오프셋
     * @param isPacificOnly pacificShop 파라미터 값
     * @param shoppingType 쇼핑 타입
     * @return 필터 맵 (HashMap<String, String>)
     */
    fun getCategoryProductFilterMap(
            categorySn: Long,
            offset: Int,
            isPacificOnly: Boolean,
            shoppingType: String?
    ): HashMap<String, String> {
        val filterData = HashMap<String, String>()

        // sortType: 없으면 shoppingType 사용 또는 "Bestselling" 기본값
        if (sortType == null) {
            // shoppingType is used only when no sortType filter was received. A null or empty
            // shoppingType falls back to "Bestselling".
            if (shoppingType != null && !HangulUtils.isEmpty(shoppingType)) {
                filterData["sortType"] = shoppingType
            } else {
                filterData["sortType"] = "Bestselling"
            }
        } else {
            filterData["sortType"] = ProdFilterHelper.makeFilterMap(sortType)
        }

        filterData["brandSns"] = ProdFilterHelper.makeFilterMap(brandSns)

        filterData["benefits"] = ProdFilterHelper.makeFilterMap(benefits)

        // skinConcern -> "skinConcernTypes"
        filterData["skinConcernTypes"] = ProdFilterHelper.makeFilterMap(skinConcern)

        filterData["ingredients"] = ProdFilterHelper.makeFilterMap(ingredients)

        filterData["skinTypes"] = ProdFilterHelper.makeFilterMap(skinType)

        filterData["colorChips"] = ProdFilterHelper.makeFilterMap(colorChips)

        filterData["spfList"] = ProdFilterHelper.makeFilterMap(spfList)

        filterData["paList"] = ProdFilterHelper.makeFilterMap(paList)

        filterData["pacificShop"] = if (isPacificOnly) "true" else "false"

        // categorySn > 0 일 때만 포함
        if (categorySn > 0) {
            filterData["categorySn"] = java.lang.String.valueOf(categorySn)
        }

        // offset only - no limit
        filterData["offset"] = "" + offset

        return filterData
    }

    /**
     * pacificShop 상품 목록 필터 맵 생성
     * - topFix 조건부 로직, containsFilter/offset/limit 없음
     *
     * @param categorySn 카테고리 번호 (0 이하이면 포함 안 됨)
     * @return 필터 맵 (HashMap<String, String>)
     */
    fun getPacificShopFilterMap(categorySn: Long): HashMap<String, String> {
        val filterData = HashMap<String, String>()

        val sortTypeStr: String
        if (sortType == null) {
            sortTypeStr = "NewProd"
        } else {
            // A sortType filter that makeFilterMap turns into null throws here, because topFix
            // needs a non-null string.
            sortTypeStr = ProdFilterHelper.makeFilterMap(sortType)!!
        }

        // topFix: sortType == "NewProd" -> "true", else "false"
        if (sortTypeStr == "NewProd") {
            filterData["topFix"] = "true"
        } else {
            filterData["topFix"] = "false"
        }

        // sortType 항상 설정
        filterData["sortType"] = sortTypeStr

        filterData["brandSns"] = ProdFilterHelper.makeFilterMap(brandSns)

        filterData["benefits"] = ProdFilterHelper.makeFilterMap(benefits)

        // skinConcern -> "skinConcernTypes"
        filterData["skinConcernTypes"] = ProdFilterHelper.makeFilterMap(skinConcern)

        filterData["ingredients"] = ProdFilterHelper.makeFilterMap(ingredients)

        filterData["skinTypes"] = ProdFilterHelper.makeFilterMap(skinType)

        filterData["colorChips"] = ProdFilterHelper.makeFilterMap(colorChips)

        filterData["spfList"] = ProdFilterHelper.makeFilterMap(spfList)

        filterData["paList"] = ProdFilterHelper.makeFilterMap(paList)

        // categorySn > 0 일 때만 포함
        if (categorySn > 0) {
            filterData["categorySn"] = java.lang.String.valueOf(categorySn)
        }

        // pacificShop 항상 "true"
        filterData["pacificShop"] = "true"

        return filterData
    }

    /**
     * 검색 - 브랜드 상품 목록 필터 맵 생성
     * - brandSns 조건부: brandSn이 있으면 그 값, 없으면 brandSns 필터 값
     * - keyword NOT NULL 처리: ?: ""
     * - keyword 항상 포함
     *
     * @param categorySn 카테고리 번호
     * @param offset 페이지 오프셋
     * @param isPacificOnly pacificShop 파라미터 값
     * @param brandSn 브랜드 번호 (null이 아니면 우선, null이면 brandSns 필터 값)
     * @param keyword 검색 키워드 (null 허용)
     * @return 필터 맵 (HashMap<String, String>)
     */
    fun getSearchBrandProductFilterMap(
            categorySn: Long,
            offset: Int,
            isPacificOnly: Boolean,
            brandSn: Long?,
            keyword: String?
    ): HashMap<String, String> {
        val filterData = HashMap<String, String>()

        // sort: 없으면 "RANKING" 기본값 ("sort" 키)
        if (sortType == null) {
            filterData["sort"] = "RANKING"
        } else {
            filterData["sort"] = ProdFilterHelper.makeFilterMap(sortType)
        }

        // brandSns 조건부: brandSn 우선, 없으면 brandSns 필터 값
        if (brandSn == null) {
            filterData["brandSns"] = ProdFilterHelper.makeFilterMap(brandSns)
        } else {
            filterData["brandSns"] = brandSn.toString()
        }

        filterData["benefits"] = ProdFilterHelper.makeFilterMap(benefits)

        // skinConcern -> "skinConcernTypes"
        filterData["skinConcernTypes"] = ProdFilterHelper.makeFilterMap(skinConcern)

        filterData["ingredients"] = ProdFilterHelper.makeFilterMap(ingredients)

        filterData["skinTypes"] = ProdFilterHelper.makeFilterMap(skinType)

        filterData["colorChips"] = ProdFilterHelper.makeFilterMap(colorChips)

        filterData["spfList"] = ProdFilterHelper.makeFilterMap(spfList)

        filterData["paList"] = ProdFilterHelper.makeFilterMap(paList)

        filterData["pacificShop"] = if (isPacificOnly) "true" else "false"

        // categorySn > 0 일 때만 포함
        if (categorySn > 0) {
            filterData["categorySn"] = java.lang.String.valueOf(categorySn)
        }

        // keyword NOT NULL 처리
        filterData["keyword"] = keyword ?: ""

        // offset + limit
        filterData["offset"] = "" + offset
        filterData["limit"] = "30"

        return filterData
    }

    /**
     * 검색 - 상품 목록 필터 맵 생성
     * - SearchBrandProductFilterMap과 차이점: brandSns 항상 필터 값 사용, brandSn 파라미터 없음
     *
     * @param categorySn 카테고리 번호
     * @param offset 페이지 오프셋
     * @param isPacificOnly pacificShop 파라미터 값
     * @param keyword 검색 키워드 (null 허용)
     * @return 필터 맵 (HashMap<String, String>)
     */
    fun getSearchProductFilterMap(
            categorySn: Long,
            offset: Int,
            isPacificOnly: Boolean,
            keyword: String?
    ): HashMap<String, String> {
        val filterData = HashMap<String, String>()

        // sort: 없으면 "RANKING" 기본값
        if (sortType == null) {
            filterData["sort"] = "RANKING"
        } else {
            filterData["sort"] = ProdFilterHelper.makeFilterMap(sortType)
        }

        // brandSns 항상 포함
        filterData["brandSns"] = ProdFilterHelper.makeFilterMap(brandSns)

        filterData["benefits"] = ProdFilterHelper.makeFilterMap(benefits)

        // skinConcern -> "skinConcernTypes"
        filterData["skinConcernTypes"] = ProdFilterHelper.makeFilterMap(skinConcern)

        filterData["ingredients"] = ProdFilterHelper.makeFilterMap(ingredients)

        filterData["skinTypes"] = ProdFilterHelper.makeFilterMap(skinType)

        filterData["colorChips"] = ProdFilterHelper.makeFilterMap(colorChips)

        filterData["spfList"] = ProdFilterHelper.makeFilterMap(spfList)

        filterData["paList"] = ProdFilterHelper.makeFilterMap(paList)

        filterData["pacificShop"] = if (isPacificOnly) "true" else "false"

        // categorySn > 0 일 때만 포함
        if (categorySn > 0) {
            filterData["categorySn"] = java.lang.String.valueOf(categorySn)
        }

        // keyword NOT NULL 처리
        filterData["keyword"] = keyword ?: ""

        // offset + limit
        filterData["offset"] = "" + offset
        filterData["limit"] = "30"

        return filterData
    }

    /**
     * 필터 데이터 설정
     * - 필터 값에 따라 해당 멤버 필드에 저장
     * - 알 수 없는 필터는 CustomFilterListener로 위임
     *
     * @param data 받은 필터 리스트 (null 가능)
     * @param listener 커스텀 필터 콜백 (null 가능)
     */
    fun setFilterData(data: List<ProdFilter>?, listener: CustomFilterListener?) {
        // 모든 멤버 필드 null 초기화
        sortType = null
        brandSns = null
        benefits = null
        skinConcern = null
        ingredients = null
        skinType = null
        colorChips = null
        spfList = null
        paList = null
        priceList = null

        if (data.isNullOrEmpty()) {
            return
        }

        // If two filters share a value, the later one overwrites the earlier.
        for (filter in data) {
            try {
                val filterValue = filter.value
                if (filterValue != null) {
                    when (filterValue) {
                        "sortType" -> {
                            sortType = filter
                        }
                        "brandSns" -> {
                            brandSns = filter
                        }
                        "benefits" -> {
                            benefits = filter
                        }
                        "skinConcernTypes" -> {
                            skinConcern = filter
                        }
                        "ingredients" -> {
                            ingredients = filter
                        }
                        "skinTypes" -> {
                            skinType = filter
                        }
                        "colorChips" -> {
                            colorChips = filter
                        }
                        "spfList" -> {
                            spfList = filter
                        }
                        "paList" -> {
                            paList = filter
                        }
                        "priceList" -> {
                            priceList = filter
                        }
                        else -> {
                            // Unknown filter value - delegate to CustomFilterListener
                            if (listener != null) {
                                listener.setCustomFilterData(filter)
                            }
                        }
                    }
                } else {
                    // filterValue is null - delegate as custom filter
                    if (listener != null) {
                        listener.setCustomFilterData(filter)
                    }
                }
            } catch (e: Exception) {
                // A failure on one filter is reported, and the loop goes on with the next filter.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * 필터 데이터 유무에 따라 view 표시/숨김
     *
     * @param data ProdFilter 데이터 (null 가능)
     * @param view 대상 view (null 가능)
     */
    fun setFilterVisibility(data: ProdFilter?, view: View?) {
        // Whether the view is shown is decided by ProdFilterHelper, based only on whether data is
        // empty.
        val isEmpty = ProdFilterHelper.isEmpty(data)
        ProdFilterHelper.setFilterVisibleAndGone(isEmpty, view)
    }
}
