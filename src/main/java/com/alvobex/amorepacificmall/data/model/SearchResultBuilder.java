/*
 * Wraps an enum of search-entry sources, each with a fixed numeric index and a display label.
 * getSearchTypeByIndex maps a stored index back to its constant.
 */
package com.alvobex.amorepacificmall.data.model;

public class SearchResultBuilder
{
public enum SearchType
{
  RecentSearch(0, "최근검색어"),
  PopularSearch(1, "인기검색어"),
  SuggestSearch(2, "추천검색어"),
  RiseSearch(3, "급상승상품"),
  HistorySearch(4, "검색이력"),
  SelfSearch(5, "직접입력");

  public final int index;
  public final String label;

  SearchType(final int index, String label)
  {
    this.index = index;
    this.label = label;
  }

  /**
   * Indexes outside 0–5 skip the scan. For example, -1 or 7 returns SelfSearch, as does any
   * in-range index that has no match.
   */
  public static SearchType getSearchTypeByIndex(int targetIndex)
  {
    if (targetIndex >= 0 && targetIndex <= 5)
    {
      for (SearchType label : values())
      {
        if (targetIndex == label.getIndex()) return label;
      }
    }

    return SearchType.SelfSearch;
  }

  public int getIndex()
  {
    return index;
  }

  public String getName()
  {
    return label;
  }

}
}
