/*
 * Suggestion lists for a search: matching keyword strings and brands.
 */
package app.search3;

import java.util.List;

public class SearchSuggestions {
	public List<String> keywords;
	public List<BrandInfo> brands;
}
