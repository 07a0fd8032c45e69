/*
 * Holds one event's data as public fields with no logic: title, status, image and thumbnail URLs,
 * participant counts and dates for each phase, all strings except regularEventSn.
 */
package app.model2;

/**
 * 이벤트 조회
 */
public final class EventInfo {

    public String title;

    public int regularEventSn;

    public String status;

    public String bestReviewNoticeDt;

    public String startDt;

    public String endDt;

    public String imgUrl;

    public String thumbnailUrl;

    public String requestEndDt;

    public String requestStartDt;

    public String reviewRegistEndDt;

    public String reviewRegistStartDt;

    public String participatedPossibleCnt;

    public String winnerNoticeExpectedDt;

    public String participatedPersonnelCnt;

}
