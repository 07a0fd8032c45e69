package app.sale.model;

import java.util.List;

public final class DisplayCorner {

    public String subText; //서브텍스트
    public String imgUrl; //이미지 경로
    public long displayCornerContentsSn;
    public String linkUrl; //링크연결 경로
    public String backgroundColor; //배경색상코드
    public String text; //컨텐츠명
    public boolean newWindow; //새창여부(true/false)
    /**
     * products may be null when not set; check it before iterating the cards.
     */
    public List<Product> products; //코너 배너별 상품카드

}
