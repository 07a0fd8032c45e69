/*
 * Gives typed access to values kept in the app's preference store through PrefHelper: login state,
 * membership names and dates, point and count figures, and a few UI flags. Each method reads or
 * writes one fixed key, and most reads pass a default that is returned when the key holds nothing.
 * The class keeps no state beyond the injected Context. Most values are only read here. The screen
 * type, the login-change status and the bottom-layer flag are also written here.
 */
package member.prefs

import android.content.Context
import app.prefs.PrefHelper
import javax.inject.Inject

class AppPreferences @Inject constructor(
    val context: Context,
) {

    fun setCurrentScreenType(screenType: String?) {
        // A null screenType is passed on to PrefHelper unchanged.
        PrefHelper.setStringPref(context, "CURRENT_SCREEN_TYPE", screenType)
    }

    fun isAutoLogin(): Boolean {
        return PrefHelper.getBooleanPref(context, "is_auto_login", false)
    }

    /**
     * Reads the same key that setLoginChangeStatus writes, so it returns false until that setter
     * has run.
     */
    fun isLoginChangeStatus(): Boolean {
        return PrefHelper.getBooleanPref(context, "is_login_change_status", false)
    }

    fun setLoginChangeStatus(status: Boolean) {
        PrefHelper.setBooleanPref(context, "is_login_change_status", status)
    }

    fun getEmployeeGroup(): String {
        return PrefHelper.getStringPref(context, "EMPLOYEE_GROUP_NAME", "예시회사")
    }

    // 임직원 계정 여부
    fun isEmployee(): Boolean {
        return PrefHelper.getBooleanPref(context, "employee_account", false)
    }

    fun getAmoreMemberShipName(): String {
        return PrefHelper.getStringPref(context, "AMORE_MEMBERSHIP_NAME", "A 등급")
    }

    fun getBeautyPointMemberShipName(): String {
        return PrefHelper.getStringPref(context, "BEAUTY_POINT_MEMBERSHIP_NAME", "FAMILY")
    }


    fun getBeautyPointMemberShipDate(): String {
        // Returns an empty string when no date is stored.
        return PrefHelper.getStringPref(context, "BEAUTY_POINT_UNTIL_DATE", "")
    }

    fun isMainNoticePopupRemember(): String {
        // No default is passed here, so the result for a missing key comes from PrefHelper's own
        // overload rather than from this class.
        return PrefHelper.getStringPref(context, "main_notice_popup_remember_date")
    }

    // 쿠폰 갯수
    fun getCouponCnt(): Long {
        return PrefHelper.getLongPref(context, "AMOREMALL_COUPON_CNT", 0)
    }

    // 선물권 갯수
    fun getGiftCardCnt(): Long {
        return PrefHelper.getLongPref(context, "AMOREMALL_GIFT_CARD_CNT", 0)
    }

    // 예치금
    fun getDepositCnt(): Long {
        return PrefHelper.getLongPref(context, "AMOREMALL_DEPOSIT_CNT", 0)
    }

    // 적립금
    fun getPacificShopPoint(): Long {
        return PrefHelper.getLongPref(context, "PACIFICSHOP_AVAIL_POINT", 0)
    }

    // 다운로드 쿠폰 갯수
    fun getCouponDownCnt(): Long {
        return PrefHelper.getLongPref(context, "AMOREMALL_COUPON_DOWN_CNT", 0)
    }

    // MemberSn
    fun getMemberSn(): Long {
        // Returns -1 when no member serial is stored under the key.
        return PrefHelper.getLongPref(context, "member_sn", -1)
    }

    //플러스 멤버십 가입 여부
    fun getPlusMembershipJoin(): String {
        // Returns "NONE" when no join state is stored.
        return PrefHelper.getStringPref(
            context,
            "PLUS_MEMBERSHIP_IS_JOIN",
            "NONE"
        )
    }

    fun getPlusMembershipEndDate(): String {
        return PrefHelper.getStringPref(context, "PLUS_MEMBERSHIP_END_DATE")
    }

    //카트수량
    fun getCartCount(): String {
        // Unlike the other reads, this call passes no Context.
        return PrefHelper.getStringPref("cart_cnt")
    }

    fun setBottomLayerIsShown(isShown: Boolean) {
        // Shares its key with isShownBottomLayer, which reports false until this has stored a
        // value.
        PrefHelper.setBooleanPref(context, "EVENT_ID_BOTTOM_LAYER_ISSHOW", isShown)
    }

    fun isShownBottomLayer(): Boolean {
        return PrefHelper.getBooleanPref(context, "EVENT_ID_BOTTOM_LAYER_ISSHOW", false)
    }

    fun isLogin(): Boolean {
        return PrefHelper.getBooleanPref(context, "is_login", false)
    }

    fun getUseWpay(): Boolean {
        return PrefHelper.getBooleanPref(context, "AMOREMALL_USE_WPAY", false)
    }

    // 뷰티포인트
    fun getBeautyPointLottoCnt(): String {
        // This count is kept as text, so the missing-key default is the string "0" rather than a
        // number.
        return PrefHelper.getStringPref(context, "BEAUTY_POINT_LOTTO_COUNT", "0")
    }

    // 뷰티포인트
    fun getBeautyPointReviewPoint(): Int {
        // Any exception thrown while reading is swallowed and 0 is returned, the same as the
        // missing-key default.
        return try {
            PrefHelper.getIntPref(context, "BEAUTY_POINT_ESTIMATED_REVIEW_POINT", 0)
        } catch (e: Exception) {
            0
        }
    }

    // 뷰티포인트
    fun getUserBeautyPoint(): String {
        return PrefHelper.getStringPref(context, "mBeautyPoint", "0")
    }
}
