package member.data;

/**
 * 멤버 프로파일
 */
public final class MemberProfile {

    public long memberSn;

    public String memberName;

    // 멤버십 정보
    public MemberMembershipInfo amoremall;

    // 멤버십 플러스 정보
    public MemberPlusInfo membershipPlus;

    // 임직원 정보
    public MemberEmployeeInfo employee;

    // 적립금 정보
    public MemberDepositInfo deposit;

    // 상품권 정보
    public MemberGiftCardInfo giftCard;

    // 쿠폰 정보
    public MemberCouponInfo coupon;

    /**
     * These inner classes are not static, so each instance needs an enclosing MemberProfile.
     */
    public final class MemberMembershipInfo {

        // 페이 멤버 여부
        public boolean isPayMember;

        // 페이 멤버십 가입/유지 대상 여부
        public boolean isPayMemberAvailable;

        // TRUE: W페이로 가입, FALSE: W페이 외로 가입
        public boolean useWPay;

        // 페이 만료 예상일
        // Format: yyyy-MM-dd
        // Required isPayMember is false
        public String payMemberExpireExpectedDt;

        // 멤버십 등급
        public String membershipName;

        // 멤버십 만료일
        public String membershipUntilDt;

        // 다음 레벨 기준 금액
        public long nextMemberLevelAmount;

        // 다음 레벨 이름
        public String nextMemberLevelName;
    }

    /**
     * episodeNo is an int and cannot hold null; when never set it stays 0.
     */
    public final class MemberPlusInfo {

        // 멤버십 플러스 가입 여부
        public boolean join;

        // 멤버십 플러스 만료일
        public String endDt;

        // 구독기간 (플러스 최초 가입 시 1이고, 해지시점 nullable, 재가입 시 이전 플러스 최초 가입 구독기간에서 1 더하기)
        public int episodeNo;
    }

    public final class MemberEmployeeInfo {

        // 임직원 구독 대상 임직원 그룹 ID
        public long employeeGroupNo;

        // 임직원 그룹명 (만료일)
        public String employeeGroup;

        // 임직원 혜택관 ID
        public long employeeGroupBenefitNo;

        // 임직원 혜택관 구독권 상품명
        public String employeeGroupBenefit;
    }

    public final class MemberDepositInfo {

        // 적립금 : 결제수단으로 사용 가능한 적립금
        public long balance;
    }

    public final class MemberGiftCardInfo {

        // 상품권 : 결제수단으로 사용 가능한 상품권
        public long balance;
    }

    public final class MemberCouponInfo {

        public long availCount;
        /**
         * An explicit 0 matches the default for long, so an unset count reads as zero.
         */
        public long downloadableCount = 0;
    }
}
