/*
 * Serializable pair of a product flag code and its display name.
 */
package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;

public class FlagInfo implements Serializable {
    public String prodFlagCode;
    public String prodFlagName; // 라벨
}
