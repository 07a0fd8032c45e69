/*
 * Collects the view model's sale data and sale product flows while the fragment's lifecycle is at
 * least CREATED, and passes each non-null value to the matching response handler.
 */
package app.sale

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private suspend fun SaleTabFragment.sale() =
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Each collector runs in its own child coroutine because collecting suspends and would
        // keep the second flow from being read.
        launch {
            viewModel.saleList.collectLatest { response ->
                response?.let {
                    responseSaleData(it)
                }
            }
        }
        launch {
            viewModel.saleProductList.collectLatest { productList ->
                productList?.let {
                    responseSaleProductData(it)
                }
            }
        }
    }
