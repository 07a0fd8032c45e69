/*
 * Serializable item holding one date-and-time string, read and written through getMakeTime and
 * setMakeTime.
 */
package com.alvobex.amorepacificmall.api.response.search;

import java.io.Serializable;

public class SearchFamousBottomObjectItem implements Serializable {

    private String MakeTime;    // 날짜 및 시간

    public String getMakeTime() {
        return MakeTime;
    }

    public void setMakeTime(String makeTime) {
        MakeTime = makeTime;
    }
}
