package app.model2;

/**
 * 회원의 유료 멤버십 여부 데이터
 */
public final class PaidMembership {

    /**
     * Pass this to MemberInfo.getPaidMembership; null or empty counts as not active.
     */
    public String expireDateTime;

}
