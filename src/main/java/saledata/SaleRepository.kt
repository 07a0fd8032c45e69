/*
 * Hands both sale-tab requests to SaleDataSource and returns its flows unchanged, so callers get
 * the same nullable results, null on failure, and one new request for every collection.
 */
package saledata

import android.content.Context
import app.sale.SaleDataResponse
import app.sale.model.ProductList
import app.valnoren.data.ValnoRenDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Pass-through to SaleDataSource for the sale tab's view model.
 */
class SaleRepository @Inject constructor(
    private val saleDataSource: SaleDataSource,
    private val valnoRenDataSource: ValnoRenDataSource,
) {
    fun requestSaleData(context: Context): Flow<SaleDataResponse?> {
        return saleDataSource.requestSaleData(context)
    }

    fun requestSaleProductData(context: Context, map: Map<String, String>): Flow<ProductList?> {
        return saleDataSource.requestSaleProductData(context, map)
    }
}
