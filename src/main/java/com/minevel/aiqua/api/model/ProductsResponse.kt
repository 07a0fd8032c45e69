/*
 * Holds one page of recommended products along with its paging counts.
 */
package com.minevel.aiqua.api.model

class ProductsResponse(
    val items: List<Product> = listOf(),
    val message: String = "",
    val scenarioId: String = "",
    val modelId: String = "",
    val recId: String = "",
    val expType: String = "normal",
    val totalItem: Int = 0,
    val perPage: Int = 0,
    val pageNum: Int = 0
) {
    /**
     * Not a constructor parameter, so callers set it after building the response; it starts false.
     */
    var hasNextPage: Boolean = false
}
