package app.sale.model;

import app.model2.ListItem;

/**
 * 추천 상품카드 모델이 사용하는 클래스.
 * {@link #dataType} 으로 아이템 종류를 구분하고, {@link #extendData} 에 추가 데이터를 담는다.
 */
public final class RecommendProduct extends Product {
    /**
     * 추천 상품 리스트에 있는 일반 상품 아이템을 의미한다.
     */
    public static final String TYPE_DATA = "type_list_data";
    /**
     * 추천 데이터 아이템을 의미한다.
     */
    public static final String TYPE_RECOMMEND_DATA = "type_list_recommend_data";
    public String recommendFlag;
    public String unitProdName;
    public String unitProdColorCode;
    /**
     * New instances default to TYPE_DATA; set TYPE_RECOMMEND_DATA for recommendation rows.
     */
    private String dataType = TYPE_DATA;
    /**
     * extendData stays null until set.
     */
    private ListItem<?> extendData;

    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Any string is accepted; it is not checked against the two TYPE constants.
     */
    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public ListItem<?> getExtendData() {
        return extendData;
    }

    public void setExtendData(final ListItem<?> extendData) {
        this.extendData = extendData;
    }
}
