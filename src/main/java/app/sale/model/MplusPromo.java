/*
 * Holds an M+n offer: product keys, base and free quantities, name and image.
 */
package app.sale.model;

/**
 * M+n 행사 정보 모델
 */
public final class MplusPromo {

    public long promoProdSn;
    public long prodSn;
    public int baseOrdQty;
    public int freeAwardQty;
    public String prodName;
    public String imgUrl;

}
