package member.data;

/**
 * 뷰티 포인트 프로파일
 */
public final class BeautyPointProfile {

    public long memberSn;

    public String memberName;

    // 뷰티포인트 정보
    public BeautyGradeInfo beautyPoint;

    public BeautyPointEstimate estimatedBeautyPoint;

    // 퍼시픽포인트 정보
    public PacificPointInfo pacificPoint;

    // 퍼시픽어마운트 정보
    public PacificAmountInfo pacificAmount;

    /**
     * Every field here is a String, including point and remainLottoCount, so parse them before
     * doing arithmetic.
     */
    public final class BeautyGradeInfo {

        // 뷰티포인트 회원번호
        public String membershipNo;

        // 뷰티포인트 잔여로또발행건수
        public String remainLottoCount;

        // 뷰티포인트 잔여 포인트
        public String point;

        // 뷰티포인트 회원코드
        public String membershipCode;

        // 뷰티포인트 회원등급
        public String membershipName;

        // 뷰티포인트 회원등급변경잔여일
        public String gradeUntilDt;
    }

    /**
     * Starts at 0, so an unset estimate reads as zero points.
     */
    public final class BeautyPointEstimate {

        // 뷰티포인트 리뷰 쓰기 최대 적립예상 포인트
        public int maxRewardReviewBeautyPoint = 0;

    }

    public final class PacificPointInfo {

        // 퍼시픽포인트 사용가능포인트
        public long availPoint;

        // 퍼시픽포인트 누적 포인트
        public long savedPoint;

        // 퍼시픽포인트 누적 사용
        public long usedPoint;
    }

    public final class PacificAmountInfo {

        // 퍼시픽어마운트 구매대상누적금액
        public long purchaseCumulativeAmount;

        // 퍼시픽어마운트 구매대상가능금액
        public long purchaseAvailableAmount;

        // 퍼시픽어마운트 잔여금액
        public long remainAmount;
    }
}
