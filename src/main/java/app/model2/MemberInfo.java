/*
 * Holds a member's profile as public fields and derives display values from them: a birth-date
 * part, a joined birthday, a name with fallbacks, a paid-membership check and a preferred phone
 * number.
 */
package app.model2;

import android.text.TextUtils;

import app.util.date.DateUtil;
import app.util2.HangulUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 회원 기본 정보
 */
public final class MemberInfo {

    public Address address;

    public String dobDay;

    public String dobMonth;

    public String dobYear;

    public String emailAddress;

    public String employeeNo;

    public String employeeShopDisplayYN;

    public String employeeShopDisplayYn;

    public String employeeYn;

    public String genderCode;

    public String incsNo;

    public List<Object> memberAddAttr = new ArrayList<>();

    public String memberDOB;

    public String memberId;

    public String memberLevelName;

    public String memberName;

    public List<Object> memberReceiveAgrees = new ArrayList<>();

    public String memberSignupDt;

    public String memberSn;

    public List<Object> memberTermsAgrees = new ArrayList<>();

    public PhoneNumber phoneNo1;

    public PhoneNumber phoneNo2;

    public String phoneNumber;

    public String posMemberIdentifier;

    public List<Object> SNSIf;

    public String signupRecommendMemberId;

    public String solarLunarCode;

    public MemberName name;

    public PaidMembership paidMembership;

    public List<Object> memberMembership = new ArrayList<>();

    public int activityPoint;

    public BeautyPoint beautyPoint;

    /**
     * 생년월일
     */
    public String getBirth(int index) {
        // Splits memberDOB on '-' and returns the part at index, e.g. "1990-05-21" with 1 gives
        // "05"; an empty date, a bad index or any exception gives "".
        try {
            String text = "";

            if (!HangulUtils.isEmpty(memberDOB)) {
                String[] memberBirthDatas = memberDOB.split("-");
                text = memberBirthDatas[index];
            }

            return text;

        } catch (Exception e) {
            return "";
        }
    }

    public String getBirthDay() {
        // Joins the parts unchecked, so a null part shows as "null", e.g. "null-05-21".
        return dobYear + "-" + dobMonth + "-" + dobDay;
    }


    public String getName() {
        // Returns the first non-empty of name1 to name4, e.g. only name2 "B" set gives "B";
        // memberId when name is null or all four are empty.
        if (name == null) {
            return memberId;
        }

        if (!TextUtils.isEmpty(name.name1)) {
            return name.name1;

        } else if (!TextUtils.isEmpty(name.name2)) {
            return name.name2;

        } else if (!TextUtils.isEmpty(name.name3)) {
            return name.name3;

        } else if (!TextUtils.isEmpty(name.name4)) {
            return name.name4;

        } else {
            return memberId;
        }
    }

    /**
     * Uses only the argument, not the paidMembership field. True while now, as yyyyMMddHHmmss,
     * sorts at or before the converted expiry; the string compare needs both in the same
     * fixed-width form. Empty input or an exception gives false.
     */
    public boolean getPaidMembership(String expireDatetime) {

        try {
            if (!HangulUtils.isEmpty(expireDatetime)) {
                String nowDatetime = DateUtil.getToday("yyyyMMddHHmmss");

                int result = nowDatetime.compareTo(DateUtil.convertDateType(expireDatetime));

                return result <= 0;

            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 전화번호 추출
     */
    public String getPhoneNumber() {
        // Prefers phoneNo1, then phoneNo2, skipping a null holder or empty number; "" if neither
        // has one.
        if (phoneNo1 != null && !TextUtils.isEmpty(phoneNo1.phoneNo)) {
            return phoneNo1.phoneNo;
        }

        if (phoneNo2 != null && !TextUtils.isEmpty(phoneNo2.phoneNo)) {
            return phoneNo2.phoneNo;
        }

        return "";
    }

    /**
     * Inner, not static, so creating one needs an enclosing MemberInfo.
     */
    public final class BeautyPoint {

        public String gradeCode;

        public String gradeName;
    }
}
