/*
 * Serializable M+N promotion data: a type code, the base and free quantities, and a target flag
 * held as a String.
 */
package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;

/**
 * 프로모션- M+N
 */
public class MPlusNPromoInfo implements Serializable {
    public String typeCode;
    public int    baseOrdQty; // 구매수량
    public int    freeAwardQty; // 증정수량
    public String targetYN;
}
