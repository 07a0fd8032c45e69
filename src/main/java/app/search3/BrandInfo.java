/*
 * Brand data held by SearchSuggestions and SearchHistoryItem: name, title, image URL and serial
 * number.
 */
package app.search3;

public class BrandInfo {
	public String brandName;
	public String title;
	public String imgUrl;
	public int brandSn;
}
