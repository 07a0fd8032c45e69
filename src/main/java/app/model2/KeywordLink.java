/*
 * Holds one keyword link's title, target code, URL and newWindowYn strings plus three long values.
 */
package app.model2;

/**
 * 키워드 링크 정보
 */
public final class KeywordLink {

    public long keywordLinkSn;

    public String keywordLinkTitle;

    public String linkTgtCode;

    public String linkUrl;

    public String newWindowYn;

    public long onlineProdSn;

    public long planDisplaySn;
}
