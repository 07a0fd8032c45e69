/*
 * Holds one product's image URL, name, price, serial number and code, all fixed at construction
 * and read back only through the getters.
 */
package app.brand.trend;

/**
 * One product in a trending brand's product strip.
 */
public class ProductModel {
    private final String imgUrl;
    private final String prodName;
    /**
     * price and prodSn are int, so neither can hold a value above 2,147,483,647.
     */
    private final int price;
    private final int prodSn;
    private final String prodCode;

    public ProductModel(String imgUrl, String prodName, int price, int prodSn, String prodCode) {
        this.imgUrl = imgUrl;
        this.prodName = prodName;
        this.price = price;
        this.prodSn = prodSn;
        this.prodCode = prodCode;
    }

    public String getImgUrl() { return imgUrl; }
    public String getProdName() { return prodName; }
    public int getPrice() { return price; }
    public int getProdSn() { return prodSn; }
    public String getProdCode() { return prodCode; }
}
