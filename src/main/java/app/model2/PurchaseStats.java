package app.model2;

/**
 * 온라인 상품별 누적 구매 조회
 */
public final class PurchaseStats {

    /**
     * A long here, while MemberInfo.incsNo is a String.
     */
    public long incsNo;

    public long onlineProdSn;

    public int purchaseAmount;

    public int purchaseCount;

    public int purchaseNetAmount;

    public int purchaseQuantity;

}
