/*
 * Holds one product search response: the matched products, an optional brand card with its brand
 * flags, the keyword and total count, and the filter lists and related keywords. All fields are
 * public, and lists the response does not set stay null.
 */
package app.search3;

import com.alvobex.amorepacificmall.api.response.filter.ProdFilter;

import java.util.List;

import app.sale.model.RecommendProduct;
import app.brand.model.BrandStoryCard;
import app.home3.Category;

public class ProductSearchResult {
	public boolean brandSearch = false;
	public List<RecommendProduct> recommendProducts;
	/**
	 * 검색결과
	 */
	public BrandStoryCard brand;
	public String keyword;
	public int totalCount;
	public boolean pacificShop;
	public boolean closedBrand;

	/**
	 * 필터목록
	 */
	public List<ProdFilter> filters;
	public List<Category> categories;
	public List<String> colorChips;
	public List<String> skinTypes;
	public List<String> skinConcernTypes;
	public List<String> paList;
	public List<String> relatedKeywords;

	public List<RecommendProduct> onlineProducts;
}
