package com.minevel.aiqua.api.request

/**
 * A recommendation query: how many items to return, and what the query is about (its subclass).
 */
sealed class Request(val numOfReturn: Int)

class PopularTagsRequest(numOfReturn: Int) : Request(numOfReturn)

class ProductToTagsRequest(val productId: String, numOfReturn: Int) : Request(numOfReturn)

class TagToTagsRequest(val tagName: String, numOfReturn: Int) : Request(numOfReturn)

class UserToTagsRequest(val userId: String, numOfReturn: Int) : Request(numOfReturn)

/** One page (from 0) of the products for [tags]; a negative [seed] asks for no fixed order. */
class TagsToProductsRequest(
    val tags: ArrayList<String>,
    numOfReturn: Int,
    val requestedPage: Int = 0,
    val seed: Int = -1
) : Request(numOfReturn)
