/*
 * One search history entry: a type code, a brand, a keyword and a time value.
 */
package app.search3;

public class SearchHistoryItem {
    /**
     * Codes for the type field; they only need to be distinct from each other.
     */
    public static final int SEARCH_TYPE_KEYWORD = 0x111;
    public static final int SEARCH_TYPE_BRAND = 0x112;
    public static final int SEARCH_TYPE_HISTORY = 0x113;
    public int type;
    public BrandInfo brand;
    public String keyword;
    public long time;

    public SearchHistoryItem(int type, BrandInfo brand, String keyword, long time) {
        this.type = type;
        this.brand = brand;
        this.keyword = keyword;
        this.time = time;
    }
}
