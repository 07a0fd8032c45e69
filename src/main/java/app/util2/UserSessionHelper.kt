/*
 * Keeps the signed-in member's state in shared preferences: it copies profile, point and
 * membership values from server models after login or refresh, and wipes them on logout. The save
 * methods copy only the non-null parts of a model into named keys. clearLoginData and
 * resetPointPrefs write empty, zero or sentinel values back to the same keys, so a key added on
 * one side needs a matching reset on the other. Every logout entry point goes through
 * setLogoutData, which clears the data and then refreshes the cart count, notices, event-bus
 * listeners and widgets. The object also produces an AES-encrypted, Base64 form of the stored
 * incsNo and masks user IDs for display.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import analytics.tracking.AnalyticsTracker
import app.data.EventBus
import app.data.MessageItem
import app.model2.MemberInfo
import app.prefs.PrefHelper
import app.renbemex.RenbeMexAlarmScheduler
import app.widget.WidgetUpdater
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import member.data.BeautyPointProfile
import member.data.MemberProfile
import app.ui.ViewInflater

/**
 * Holds no fields of its own; all session state lives in PrefHelper keys and GlobalVariable, so
 * methods can be called from any screen without setup.
 */
object UserSessionHelper {

    /**
     * Returns true only when memberInfo is non-null and every write below finishes. A null
     * memberInfo, or an exception (recorded to Crashlytics), gives false, and keys written before
     * the failure stay written.
     */
    @JvmStatic
    fun saveUserInfo(context: Context?, memberInfo: MemberInfo?): Boolean {
        var employeeState = false
        try {
            //직원여부
            if (memberInfo != null) {
                var isEmployee = false
                var isEmployeeShow = false
                // An empty field leaves the flag false; otherwise only "Y" in any letter case
                // counts as true, so "y" gives true and "N" or "1" give false.
                if (!TextUtils.isEmpty(memberInfo.employeeYn)) {
                    isEmployee = memberInfo.employeeYn.equals("Y", true)
                }
                if (!TextUtils.isEmpty(memberInfo.employeeShopDisplayYn)) {
                    isEmployeeShow = memberInfo.employeeShopDisplayYn.equals("Y", true)
                }
                PrefHelper.setUserIdPref(context, memberInfo.memberId)
                PrefHelper.setUserNamePref(context, memberInfo.memberName)
                // enablePacificShop and isPacificShopAvailable read this flag together with the
                // two employee flags written next.
                PrefHelper.setBooleanPref(context, "is_login", true)
                PrefHelper.setBooleanPref(context, "employee_account", isEmployee)
                PrefHelper.setBooleanPref(context, "show_pacificshop", isEmployeeShow)
                PrefHelper.setStringPref(context, "LOGIN_TYPE", "BT")

                PrefHelper.setStringPref(context, "incsNo", memberInfo.incsNo)
                PrefHelper.setStringPref(context, "levelCode", memberInfo.memberLevelName)
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_PHONE_NO", memberInfo.phoneNumber)
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_DAY", memberInfo.memberDOB)
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_YY", memberInfo.getBirth(0))
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_MM", memberInfo.getBirth(1))
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_DD", memberInfo.getBirth(2))
                PrefHelper.setStringPref(context, "KEY_SAVE_USER_GENDER", memberInfo.genderCode)

                // plus 멤버쉽 가입 여부
                if (memberInfo.paidMembership != null) {
                    PrefHelper.setBooleanPref(context, "PLUS_MEMBERSHIP_JOIN_YN", memberInfo.getPaidMembership(memberInfo.paidMembership.expireDateTime))
                } else {
                    PrefHelper.setBooleanPref(context, "PLUS_MEMBERSHIP_JOIN_YN", false)
                }

                // 멤버쉽 등급명
                if (memberInfo.beautyPoint != null && !HangulUtils.isEmpty(memberInfo.beautyPoint.gradeCode)) {
                    PrefHelper.setStringPref(context, "BEAUTY_POINT_MEMBERSHIP_NAME", CommonUtil.getBeautyPointCodeToLevelName(memberInfo.beautyPoint.gradeCode))
                }

                // Reached only after every write above has succeeded.
                employeeState = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return employeeState
    }

    /**
     * Copies point balances from the profile. Each part (beautyPoint, pacificPoint, pacificAmount)
     * is written only when non-null; otherwise its old keys keep their values. Exceptions are
     * swallowed without being recorded, so a failure part way leaves a mix of new and old values.
     */
    fun saveTelviRixPoint(context: Context, pointProfile: BeautyPointProfile?) {
        //미용포드 포인트
        try {
            pointProfile?.apply {
                if (beautyPoint != null) {
                    val point = beautyPoint!!.point
                    // A failure in these two writes is ignored, so the grade, card number and date
                    // keys below are still attempted.
                    try {
                        PrefHelper.setStringPref(context, "mBeautyPoint", point)         // 멤버쉽 등급 Point
                        PrefHelper.setStringPref(context, "WIDGET_BEAUTY_POINT", point)
                    } catch (ne: Exception) {
                    }

                    val levelCode = beautyPoint!!.membershipCode
                    PrefHelper.setStringPref(context, "BEAUTY_POINT_MEMBERSHIP_NAME", CommonUtil.getBeautyPointCodeToLevelName(levelCode))

                    val cardNo = beautyPoint!!.membershipNo
                    PrefHelper.setStringPref(context, "WIDGET_CARD_NUMBER", cardNo)

                    val pointEndDate = beautyPoint!!.gradeUntilDt
                    PrefHelper.setStringPref(context, "BEAUTY_POINT_UNTIL_DATE", pointEndDate)
                    PrefHelper.setStringPref(context, "BEAUTY_POINT_LOTTO_COUNT", beautyPoint!!.remainLottoCount)
                    // A missing estimate stores 0 rather than leaving the previous number.
                    PrefHelper.setIntPref(context, "BEAUTY_POINT_ESTIMATED_REVIEW_POINT", estimatedBeautyPoint?.maxRewardReviewBeautyPoint ?: 0)
                }

                if (pacificPoint != null) {
                    PrefHelper.setLongPref(context, "PACIFICSHOP_AVAIL_POINT", pacificPoint!!.availPoint)
                    PrefHelper.setLongPref(context, "PACIFICSHOP_USED_POINT", pacificPoint!!.usedPoint)
                    PrefHelper.setLongPref(context, "PACIFICSHOP_SAVED_POINT", pacificPoint!!.savedPoint)
                }

                if (pacificAmount != null) {
                    PrefHelper.setLongPref(context, "PACIFICSHOP_PURCHASE_AVAIL_POINT", pacificAmount!!.purchaseAvailableAmount)
                    PrefHelper.setLongPref(context, "PACIFICSHOP_PURCHASE_CUMULATIVE_POINT", pacificAmount!!.purchaseCumulativeAmount)
                    PrefHelper.setLongPref(context, "PACIFICSHOP_REMAIN_AMOUNT_POINT", pacificAmount!!.remainAmount)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The values used here are "SIGN_UP", "NOT_SIGN" and "NONE". This is a separate key from the
     * boolean PLUS_MEMBERSHIP_JOIN_YN that saveUserInfo writes.
     */
    fun setPlusMembershipJoin(context: Context, authFlag: String?) {
        PrefHelper.setStringPref(context, "PLUS_MEMBERSHIP_IS_JOIN", authFlag)
    }

    /**
     * Copies the name and the mall-side membership, coupon, gift card, deposit, employee group and
     * plus-membership values. A section whose object is null is skipped, except plus membership,
     * which then resets to "NONE". Any exception ends the copy silently.
     */
    fun saveTelviRixLevel(context: Context, profile: MemberProfile?) {
        //미용포드 포인트
        try {
            profile?.apply {
                val name = profile!!.memberName
                // An empty name keeps the stored name instead of blanking it.
                if (!HangulUtils.isEmpty(name)) {
                    PrefHelper.setUserNamePref(context, name)
                }

                if (amoremall != null) {
                    PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_NAME", amoremall!!.membershipName)          //멤버쉽 등급
                    PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_UNTIL_DATE", amoremall!!.membershipUntilDt)   //멤버쉽 등급만료일
                    PrefHelper.setBooleanPref(context, "AMOREMALL_USE_WPAY", amoremall!!.useWPay)
                }

                if (coupon != null) {
                    // Each coupon count has its own try, so a failure on one still lets the other
                    // be written.
                    try {
                        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_CNT", coupon!!.availCount) //사용가능 쿠폰 수량
                    } catch (ne: Exception) {
                    }
                    try {
                        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_DOWN_CNT", coupon!!.downloadableCount) //다운 가능 수량
                    } catch (ne: Exception) {
                    }
                }

                if (giftCard != null) {
                    PrefHelper.setLongPref(context, "AMOREMALL_GIFT_CARD_CNT", giftCard!!.balance) //상품권 보유금액
                }

                if (deposit != null) {
                    PrefHelper.setLongPref(context, "AMOREMALL_DEPOSIT_CNT", deposit!!.balance) //예치금 보유금액
                }

                if (employee != null) {
                    PrefHelper.setStringPref(context, "EMPLOYEE_GROUP_NAME", employee!!.employeeGroup) //임직원그룹명
                }

                if (membershipPlus != null) {
                    if (membershipPlus!!.join) {
                        setPlusMembershipJoin(context, "SIGN_UP") //멤버쉽 플러스 가입
                    } else {
                        setPlusMembershipJoin(context, "NOT_SIGN") //비가입
                    }
                    PrefHelper.setStringPref(context, "PLUS_MEMBERSHIP_END_DATE", membershipPlus!!.endDt)
                } else {
                    // With no plus-membership object, PLUS_MEMBERSHIP_END_DATE keeps whatever was
                    // stored before.
                    setPlusMembershipJoin(context, "NONE") //초기진입상태
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same copy as saveTelviRixLevel, except that it does not write AMOREMALL_USE_WPAY and leaves
     * both plus-membership keys untouched.
     */
    fun saveTelviRixLevel2(context: Context, profile: MemberProfile?) {
        //미용포드 포인트
        try {
            profile?.apply {
                val name = profile!!.memberName
                if (!HangulUtils.isEmpty(name)) {
                    PrefHelper.setUserNamePref(context, name)
                }

                if (amoremall != null) {
                    PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_NAME", amoremall!!.membershipName)          //멤버쉽 등급
                    PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_UNTIL_DATE", amoremall!!.membershipUntilDt)   //멤버쉽 등급만료일
                }

                if (coupon != null) {
                    try {
                        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_CNT", coupon!!.availCount) //사용가능 쿠폰 수량
                    } catch (ne: Exception) {
                    }
                    try {
                        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_DOWN_CNT", coupon!!.downloadableCount) //다운 가능 수량
                    } catch (ne: Exception) {
                    }
                }

                if (giftCard != null) {
                    PrefHelper.setLongPref(context, "AMOREMALL_GIFT_CARD_CNT", giftCard!!.balance) //상품권 보유금액
                }

                if (deposit != null) {
                    PrefHelper.setLongPref(context, "AMOREMALL_DEPOSIT_CNT", deposit!!.balance) //예치금 보유금액
                }

                if (employee != null) {
                    PrefHelper.setStringPref(context, "EMPLOYEE_GROUP_NAME", employee!!.employeeGroup) //임직원그룹명
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logging(test: String?) {
    }

    @JvmStatic
    fun logging2(test: String?) {
    }

    @JvmStatic
    fun logging3(test: String?) {
    }

    /**
     * A null context does nothing. Steps run in order, and an exception stops the sequence at that
     * step, so later keys, including is_login, keep their old values; the exception is recorded.
     */
    fun clearLoginData(context: Context?) {
        if (context == null) return
        try {
            CookieHelper.clearCookie(context)
            PrefHelper.setUserNamePref(context, "")
            PrefHelper.setUserIdPref(context, "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_PHONE_NO", "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_DAY", "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_YY", "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_MM", "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_BIRTH_DD", "")
            PrefHelper.setStringPref(context, "KEY_SAVE_USER_GENDER", "")
            PrefHelper.setStringPref(context, "EMPLOYEE_GROUP_NAME", "")
            PrefHelper.setStringPref(context, "PLUS_MEMBERSHIP_END_DATE", "")
            // Matches the "NONE" state that saveTelviRixLevel writes when no plus-membership
            // object is present.
            setPlusMembershipJoin(context, "NONE")
            resetPointPrefs(context)
            PrefHelper.setStringPref(context, "LOGIN_TYPE", "NONE")
            // -1 serves as the "no member" and "no cart" value for these long keys.
            PrefHelper.setLongPref(context, "member_sn", -1.toLong())
            PrefHelper.setLongPref(context, "cart_sn", -1.toLong())
            PrefHelper.setBooleanPref(context, "employee_account", false)
            PrefHelper.setBooleanPref(context, "show_pacificshop", false)

            PrefHelper.setStringPref(context, "levelCode", "")

            //삭제할 Pref...
            PrefHelper.setStringPref(context, "incsNo", "")

            PrefHelper.setStringPref(context, "WIDGET_CARD_NUMBER", "")
            PrefHelper.setStringPref(context, "WIDGET_BEAUTY_POINT", "")
            PrefHelper.setBooleanPref(context, "PLUS_MEMBERSHIP_JOIN_YN", false)
            PrefHelper.setBooleanPref(context, "is_login", false)
            // The in-memory tokens are cleared along with the stored keys.
            GlobalVariable.setAccessToken("")
            GlobalVariable.setAccessExpireDate("")
            GlobalVariable.setOneApToken("")
            AnalyticsTracker.resetUserData(context)
            //로그아웃시 검사결과 데이터 초기화
            RenbeMexAlarmScheduler(context).initialAlarmData()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns "" when no incsNo is stored and null if encryption throws (the exception is
     * recorded). Otherwise it returns the Base64 ciphertext made by getEncryptedBase64.
     */
    @JvmStatic
    fun getEncryptedIncsNo() : String? {
        val incsNo: String? = PrefHelper.getStringPref("incsNo")
        var result : String? = null
        if (HangulUtils.isEmpty(incsNo)) {
            result = ""
        }else{
            try {
                // The key is used as its UTF-8 bytes, which must be 16, 24 or 32 bytes long for
                // AES; any other length makes cipher init throw, and the result stays null.
                val key = GlobalApplication.getContext().getString(R.string.amorestore_aes_key)
                result = getEncryptedBase64 (incsNo!!,key)
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return result
    }

    /**
     * Works the same way as getEncryptedIncsNo, but it reads the number through getIncsNo and uses
     * a different key resource, so the two methods give different output for the same incsNo.
     */
    @JvmStatic
    fun getEncryptedIncsNoForBeautyTech() : String? {
        val incsNo: String = getIncsNo()
        var result : String? = null
        if (HangulUtils.isEmpty(incsNo)) {
            result = ""
        }else{
            try {
                val key = GlobalApplication.getContext().getString(R.string.appreview_aes_key)
                result = getEncryptedBase64 (incsNo,key)
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return result
    }

    /**
     * Example: a ten-character ASCII incsNo gives 10 bytes, which pad to 16 bytes of ciphertext
     * and then 24 Base64 characters; the DEFAULT flag also appends a line break.
     */
    private fun getEncryptedBase64(plainText: String,key : String): String {
        try {
            val data = plainText.toByteArray(Charsets.UTF_8)
            val keyData = key.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(getEncryptedBytes(data, keyData), Base64.DEFAULT)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // The exception is rethrown wrapped, so both callers land in their own catch and
            // return null.
            throw RuntimeException(e)
        }

    }

    /**
     * PKCS5 padding always adds between 1 and 16 bytes, so output length is the next multiple of
     * 16 above the input length: 15 bytes in gives 16 out, 16 bytes in gives 32 out.
     */
    private fun getEncryptedBytes(dataBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        //16바이트의 빈 값을 생성
        val ivParameterSpec = IvParameterSpec(ByteArray(16))
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val cipher: Cipher
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
            return cipher.doFinal(dataBytes)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw RuntimeException(e)
        }

    }

    @JvmStatic
    fun getIncsNo() : String {
        return PrefHelper.getStringPref("incsNo")
    }

    /**
     * IDs longer than four characters keep their first four and mask the rest, so "abcdefg"
     * becomes "abcd***". Shorter IDs mask only the last character, so "abcd" becomes "abc*" and
     * "ab" becomes "a*".
     */
    @JvmStatic
    fun getStarUserID(userID: String): String {
        var id = userID
        if (id.length > 4) {
            try {
                // keep the first four characters, mask the rest
                val front = id.substring(0, 4)
                val starData = id.substring(4)
                val returnValue = StringBuilder()
                for (i in starData.indices) {
                    returnValue.append("*")
                }
                id = front + returnValue
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            // replaceRange returns a CharSequence, so it is converted back to a String.
            id = id.replaceRange(id.length - 1, id.length, "*").toString()
        }

        return id
    }

    /**
     * Unlike setLogoutData, this sets is_login_change_status to false, and it posts no events and
     * refreshes no cart or widget after clearing.
     */
    @JvmStatic
    fun resetSavePrefData(context: Context?) {
        try {
            PrefHelper.setBooleanPref(context, "is_login_change_status", false)
            clearLoginData(context)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JvmStatic
    fun setBridgeLogoutData() {
        setLogoutData()
    }

    /**
     * Same as a bridge logout, plus a close-webview event for listeners on the default EventBus.
     */
    @JvmStatic
    fun setChangeServerLogout() {
        setLogoutData()
        ViewInflater.postEvent("ACTION_CLOSE_WEBVIEW", EventBus.getDefault())
    }

    /**
     * The event posted after clearing depends on the caller: BrixPipWebActivity gets a player
     * refresh, MainActivity gets a fragment close, and any other context, null included, gets the
     * generic webview close.
     */
    @JvmStatic
    fun setLogout(context: Context?) {
        setLogoutData()

        if (context is BrixPipWebActivity) {
            EventBus.getDefault().post(MessageItem("EVENT_ID_REFRESH_PLAYER", ""))
        } else if (context is MainActivity) {
            ViewInflater.postEvent("EVENT_ID_CLOSE_WEBVIEW_FRAGMENT", EventBus.getDefault())
        } else {
            ViewInflater.postEvent("ACTION_CLOSE_WEBVIEW", EventBus.getDefault())
        }
    }

    /**
     * Uses the application context from GlobalApplication, so it needs no caller context. The cart
     * count, notices, login-change event and widget refresh run after clearLoginData, so anything
     * they read from prefs already holds the cleared values. An exception skips the remaining
     * steps and is recorded.
     */
    @JvmStatic
    fun setLogoutData() {
        try {
            val context = GlobalApplication.getContext()
            PrefHelper.setBooleanPref(context, "is_login_change_status", true)
            clearLoginData(context)
            GlobalVariable.setNonmemberCartId("")
            CartManager.updateCartNumber(context)
            FooterNoticeHelper.getRollingNoticeList(context)
            EventBus.getDefault().post(MessageItem("EVENT_ID_CHANGE_LOGIN"))
            WidgetUpdater.updateWidget(context)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Resets the keys written by saveTelviRixPoint and saveTelviRixLevel. String point keys become
     * "0" rather than empty, and long and int keys become 0. There is no try here, so a throw goes
     * to the caller, which clearLoginData catches.
     */
    fun resetPointPrefs(context: Context?) {
        //-- 기프트 카드 , 예치금 , 쿠폰 삭제
        PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_NAME", "")                  //멤버십 명
        PrefHelper.setStringPref(context, "AMORE_MEMBERSHIP_UNTIL_DATE", "") //멤버쉽 등급만료일
        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_CNT", 0)                 //사용가능 쿠폰 수량
        PrefHelper.setLongPref(context, "AMOREMALL_COUPON_DOWN_CNT", 0)       // 쿠폰 다운로드 갯수
        PrefHelper.setLongPref(context, "AMOREMALL_GIFT_CARD_CNT", 0)             //상품권 보유금액
        PrefHelper.setLongPref(context, "AMOREMALL_DEPOSIT_CNT", 0)                 //예치금 보유금액

        PrefHelper.setLongPref(context, "PACIFICSHOP_AVAIL_POINT", 0)
        PrefHelper.setStringPref(context, "mBeautyPoint", "0")
        PrefHelper.setStringPref(context, "BEAUTY_POINT_MEMBERSHIP_NAME", "")
        PrefHelper.setStringPref(context, "WIDGET_CARD_NUMBER", "")

        PrefHelper.setLongPref(context, "PACIFICSHOP_USED_POINT", 0)
        PrefHelper.setLongPref(context, "PACIFICSHOP_SAVED_POINT", 0)

        PrefHelper.setLongPref(context, "PACIFICSHOP_PURCHASE_AVAIL_POINT", 0)
        PrefHelper.setLongPref(context, "PACIFICSHOP_PURCHASE_CUMULATIVE_POINT", 0)
        PrefHelper.setLongPref(context, "PACIFICSHOP_REMAIN_AMOUNT_POINT", 0)

        PrefHelper.setStringPref(context, "BEAUTY_POINT_UNTIL_DATE", "")
        PrefHelper.setStringPref(context, "BEAUTY_POINT_LOTTO_COUNT", "0")
        PrefHelper.setIntPref(context, "BEAUTY_POINT_ESTIMATED_REVIEW_POINT", 0)
    }

    /**
     * Returns false right away when not logged in, without reading the employee flags; otherwise
     * its result is the same as isPacificShopAvailable.
     */
    fun enablePacificShop(context: Context?): Boolean {
        val isLogin = PrefHelper.getBooleanPref(context, "is_login", false)
        if (!isLogin) return false
        val isEmployee = PrefHelper.getBooleanPref(context, "employee_account", false)
        val isEmployeeShow = PrefHelper.getBooleanPref(context, "show_pacificshop", false)
        return isEmployee && isEmployeeShow
    }

    /**
     * 퍼시픽쇼핑몰 활성화 여부 체크하는 함수
     * @param context context
     * @description
     * - true : 로그인 상태 이면서 * 임직원인 경우 활성화
     * - 그외 : 비활성화
     */
    fun isPacificShopAvailable(context: Context?): Boolean {
        val isLogin = PrefHelper.getBooleanPref(context, "is_login", false)
        val isEmployee = PrefHelper.getBooleanPref(context, "employee_account", false)
        val isEmployeeShow = PrefHelper.getBooleanPref(context, "show_pacificshop", false)
        // True only when all three stored flags are true; any missing key counts as false.
        return isLogin && isEmployee && isEmployeeShow
    }
}
