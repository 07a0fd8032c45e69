/*
 * Holds one notice's foNoticeSn int and foNoticeTitle string.
 */
package app.model2;

/**
 * 공지사항 데이터
 */
public final class Notice {

    public int foNoticeSn;

    public String foNoticeTitle;

}
