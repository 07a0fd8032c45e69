/*
 * Holds one main content section: a brand story card, its products, a link and display texts. The
 * two subtitles default to empty strings rather than null.
 */
package app.sale.model;

import app.brand.model.BrandStoryCard;

import java.util.List;

/**
 * 메인 컨텐츠 데이터 모델클래스
 */
public final class BrandSection {

    public BrandStoryCard brand;
    public long planDisplay;
    public String brandSn;
    public String backgroundColor;
    public int order;
    public List<Product> products;
    public String linkUrl;
    public String title;
    public String subTitle = "";
    public String subTitle2 = "";
    public String img;

}
