/*
 * Holds a banner's title, subtitle and image URL as plain strings.
 */
package app.model2;

/**
 * 배너 데이터
 */
public final class Banner {

    public String title;

    public String subTitle;

    public String imgUrl;

}
